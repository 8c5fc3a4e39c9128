/*
 * Data binding adapters let layout XML attach an adapter, a layout manager and item decorations to
 * a RecyclerView. The adapter and layoutManager bindings ignore null values, while both decoration
 * bindings append a new decoration on every invocation. OnScrollListener pushes the adapter's item
 * count into loadMoreSubject whenever the last item is visible.
 */
package com.calvafen.atlas.common.binding.viewadapter.recyclerview;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.atlas.common.binding.command.ImageSource;

import io.reactivex.subjects.PublishSubject;

public class ViewAdapter {


    /**
     * 绑定Adapter
     */
    @BindingAdapter("adapter")
    public static void bindAdapter(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        if (null != adapter) {
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * 绑定LayoutManager
     */
    @BindingAdapter("layoutManager")
    public static void bindLayoutManager(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        if (null != layoutManager) {
            recyclerView.setLayoutManager(layoutManager);
        }
    }

    @BindingAdapter("lineManager")
    public static void bindLineManager(RecyclerView recyclerView, LineManagerFactory creator) {
        // Each call appends one more decoration and keeps earlier ones, so re-binding stacks them;
        // creator must be non-null.
        recyclerView.addItemDecoration(creator.create(recyclerView));
    }


    @BindingAdapter("itemDecoration")
    public static void bindItemDecoration(RecyclerView recyclerView, RecyclerView.ItemDecoration itemDecoration) {
        recyclerView.addItemDecoration(itemDecoration);
    }

    public static class OnScrollListener extends RecyclerView.OnScrollListener {

        public ImageSource<Integer> loadMoreListener;
        public PublishSubject<Integer> loadMoreSubject;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // The cast assumes a LinearLayoutManager or a subclass such as GridLayoutManager; any
            // other manager throws ClassCastException.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int visibleItemCount = linearLayoutManager.getChildCount();
            int totalItemCount = linearLayoutManager.getItemCount();
            int pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition();
            // The end counts as reached when the first visible position plus the visible child
            // count covers the total: first 15, 5 visible and 20 items gives 20 >= 20. This fires
            // on every scroll callback while the condition holds, so subscribers may receive the
            // same count repeatedly.
            if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                if (loadMoreSubject != null) {
                    // Emits the adapter's current item count, not a position.
                    loadMoreSubject.onNext(recyclerView.getAdapter().getItemCount());
                }
            }
        }
    }
}
