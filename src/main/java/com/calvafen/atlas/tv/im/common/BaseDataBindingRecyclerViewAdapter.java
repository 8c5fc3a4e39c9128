/*
 * Base RecyclerView adapter for data binding rows. onCreateViewHolder inflates the one layout from
 * getLayoutId and wraps it in a binding holder, and onBindViewHolder passes that binding to
 * bindItem. viewType is ignored, so all rows share one layout.
 */
package com.calvafen.atlas.tv.im.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import java.util.List;

/**
 * data binding 的recyclerView 适配器
 * @param <BVH> xxxxBinding
 */
public abstract class BaseDataBindingRecyclerViewAdapter<T, BVH extends ViewDataBinding> extends BaseRecyclerViewAdapter<T, BaseRecycleViewHolder<BVH>> {

    public BaseDataBindingRecyclerViewAdapter(List<T> items) {
        super(items);
    }

    public abstract void bindItem(BVH vh, int position);

    public abstract int getLayoutId();

    @Override
    public void onBindViewHolder(@NonNull BaseRecycleViewHolder<BVH> holder, int position) {
        bindItem(holder.binding, position);
        // Applies the values set in bindItem now rather than on a later frame, so a recycled row
        // does not briefly show its old item.
        holder.binding.executePendingBindings();
    }

    @NonNull
    @Override
    public BaseRecycleViewHolder<BVH> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(getLayoutId(), parent, false);
        return new BaseRecycleViewHolder<>(view);
    }

}
