/*
 * Holds the data binding for a row view, created by DataBindingUtil.bind in the constructor, so
 * the inflated layout must be a data binding layout.
 */
package com.calvafen.atlas.tv.im.common;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BaseRecycleViewHolder<BVH extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public BVH binding;

    public BaseRecycleViewHolder(View view) {
        super(view);
        binding = DataBindingUtil.bind(view);
    }

}
