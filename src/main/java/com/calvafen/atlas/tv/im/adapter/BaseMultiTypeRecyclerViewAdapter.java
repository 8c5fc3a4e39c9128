/*
 * Base for adapters with several row layouts: subclasses map each view type to a layout id and
 * bind rows themselves. onCreateViewHolder looks up the layout for the requested view type.
 * onBindViewHolder calls bindItem and then flushes the binding.
 */
package com.calvafen.atlas.tv.im.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.calvafen.atlas.tv.im.common.BaseRecycleViewHolder;
import com.calvafen.atlas.tv.im.common.BaseRecyclerViewAdapter;

import java.util.List;
import java.util.Map;

public abstract  class BaseMultiTypeRecyclerViewAdapter<T>
        extends BaseRecyclerViewAdapter<T, BaseRecycleViewHolder>{

    public abstract Map<Integer,Integer> getLayoutMap();
    public abstract void bindItem(BaseRecycleViewHolder holder, int position);

    public BaseMultiTypeRecyclerViewAdapter(List<T> data) {
        super(data);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecycleViewHolder holder, int position) {
        bindItem(holder, position);
        // Executes pending bindings right after bindItem so the row is current before it is drawn.
        holder.binding.executePendingBindings();
    }

    @NonNull
    @Override
    public BaseRecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A view type missing from the map yields null. It is replaced by 0 so that unboxing it
        // for inflate does not throw a NullPointerException.
        Integer layoutId = getLayoutMap().get(viewType);
        if (layoutId == null) {
            layoutId = 0;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new BaseRecycleViewHolder(view);
    }
}
