/*
 * Generic single-layout adapter: subclasses supply one layout id and fill a data-binding object
 * for each row. Each holder carries its row's binding. On bind, bindItem fills it and the pending
 * bindings are then flushed.
 */
package com.calvafen.atlas.tv.im.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.tv.im.common.BaseRecycleViewHolder;
import com.calvafen.atlas.tv.im.common.BaseRecyclerViewAdapter;

import java.util.List;

public abstract class BaseDataBindingRecyclerViewAdapter<T, BVH extends ViewDataBinding>
        extends BaseRecyclerViewAdapter<T, BaseRecycleViewHolder<BVH>> {

    public abstract int getLayoutId();

    public abstract void bindItem(BVH binding, int position);

    public BaseDataBindingRecyclerViewAdapter(List<T> data) {
        super(data);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecycleViewHolder<BVH> holder, int position) {
        bindItem(holder.binding, position);
        // Flushes the binding at once, so the row shows the new item's values before it is
        // measured and drawn rather than on the next frame.
        holder.binding.executePendingBindings();
    }

    @NonNull
    @Override
    public BaseRecycleViewHolder<BVH> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return new BaseRecycleViewHolder<BVH>(view);
    }
}
