/*
 * Base adapter for a RecyclerView list of data-bound rows with an optional header, footer and
 * empty-state view. View types are 0 for the header, 1 for the footer, 2 for an item and 3 for the
 * empty view. getItemCount and getItemViewType work from the same row layout, and onBindViewHolder
 * shifts the position past the header before calling bindItem. Subclasses supply createBinding for
 * row views and bindItem to fill them.
 */
package com.calvafen.atlas.tv.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecycleAdapter<T,V extends ViewDataBinding> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public View headerView;
    public View footerView;
    public View emptyView;
    /**
     * Holds only the binding that onCreateViewHolder created most recently; each holder keeps its
     * own.
     */
    public V binding;
    public List<T> items;

    public class BindingViewHolder extends RecyclerView.ViewHolder {

        /**
         * Null in header, footer and empty holders, which onBindViewHolder never binds.
         */
        public V binding;

        public BindingViewHolder(View itemView) {
            super(itemView);
            if (itemView == headerView) return;
            if (itemView == footerView) return;
            if (itemView == emptyView) return;
        }

        public BindingViewHolder(V binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Keeps the caller's list and sends no change notification.
     */
    public void setItems(List<T> t){
        this.items = t;
    }

    public void setHeaderView(View headerView) {
        // The header sits at position 0, so replacing it is reported as a removal and an insertion
        // there.
        if (this.headerView != null) {
            notifyItemRemoved(0);
        }
        this.headerView = headerView;
        if (headerView != null) {
            notifyItemInserted(0);
        }
    }

    public abstract V createBinding(ViewGroup parent);

    public abstract void bindItem(List<T> items, int position, V binding);

    public BaseRecycleAdapter(Context context) {
        this.context = context;
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a header, a footer and 3 items give 5 rows, with position 0 type 0, position 4
        // type 1 and positions 1 to 3 type 2. With a header, an empty list and an empty view,
        // position 1 is type 3.
        if (headerView == null && footerView == null&& emptyView == null) {
            return 2;
        } else if (position == 0 && headerView != null) {
            return 0;
        } else if (position == getItemCount() - 1 && footerView != null) {
            return 1;
        }else if((getItems() == null || getItems().size() == 0) && emptyView != null){
            return 3;
        }else {
            return 2;
        }


    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Takes effect only if the layout manager is set before the adapter is attached.
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The header and footer span the whole grid row; items and the empty view take
                    // one column.
                    return (getItemViewType(position) == 0 || getItemViewType(position) == 1) ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (headerView != null) {
            count++;
        }
        if (footerView != null) {
            count++;
        }
        // Any item replaces the empty view, which is then not counted.
        if(items != null && items.size()>0){
            return count+ items.size();
        }

        if(emptyView != null){
            return count + 1;
        }

        return count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 2) {
            if (headerView != null) {
                // Turns the adapter position into a list index; with a header, position 1 becomes
                // items[0].
                position--;
            }
            bindItem(items, position, ((BindingViewHolder) holder).binding);
        } else if (getItemViewType(position) == 0) {

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (headerView != null && viewType == 0) {
            return new BindingViewHolder(headerView);
        }
        if (footerView != null && viewType == 1) {
            return new BindingViewHolder(footerView);
        }

        if(emptyView != null && viewType == 3){
            return new BindingViewHolder(emptyView);
        }
        // Each new item holder gets a fresh binding from the subclass.
        binding = createBinding(parent);
        return new BindingViewHolder(binding);

    }

    public void setEmptyView(View emptyView) {
        // Sends no notification; the view is used from the next count and type lookups.
        this.emptyView = emptyView;
    }
}
