/*
 * A LinearLayout that inflates a RecyclerView and asks a listener for another page when scrolling
 * stops or starts near the end of the list. onScrolled records the last visible position from
 * whichever layout manager is attached, and onScrollStateChanged compares it with the adapter's
 * item count. The load flag and offset gate each request: firing one clears load, so no further
 * page is asked for until setLoad(true) is called again.
 */
package com.calvafen.atlas.tv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.ViewRecycleBinding;
import com.calvafen.atlas.tv.widget.adapter.BaseRecycleAdapter;

public class BaseRecycleView extends LinearLayout {
    /**
     * Binding for view_recycle, created in init; all RecyclerView access goes through its
     * recyclerView.
     */
    public ViewRecycleBinding binding;

    public LoadingListener loadingListener;

  public   interface LoadingListener {


         void onLoadMore(int page);

    }


    /**
     * Kept so the scroll listener can read the item count; while it is null no paging is
     * attempted.
     */
    public BaseRecycleAdapter adapter;


    public BaseRecycleView(Context context) {
        super(context);
        init(context);
    }


    public void init(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_recycle, this, true);

        initScrollListener();

    }

    public RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    public void setAdapter(BaseRecycleAdapter adapterImpl) {
        this.adapter = adapterImpl;
        binding.recyclerView.setAdapter(adapterImpl);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        binding.recyclerView.setLayoutManager(layoutManager);
    }

    public void setLoad(boolean isLoad) {
        load = isLoad;
    }

    /**
     * Starts true; the scroll listener sets it false when it fires a request, and only setLoad
     * turns it back on.
     */
    public boolean load = true;

    public void setLoadingLisenter(LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    /**
     * Passed to onLoadMore as the page; while it is 0 no request is made, even past the threshold.
     */
    public int offset;

    public void setOffset(int i) {
        offset = i;
    }

    /**
     * Called from init right after inflation, so both constructors attach one scroll listener each
     * time they run.
     */
    public final void initScrollListener() {
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Last visible adapter position minus one, refreshed on each onScrolled; it stays 0
            // until the first scroll.
            public int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        int itemCount = adapter == null ? 0 : adapter.getItems().size();
                        // Request the next page once the list is near its end
                        if (adapter != null && itemCount >= 20 && load) {
                            // The limit is itemCount minus 6: with 20 items the stored value must
                            // be 15 or more, so the raw last visible position must be at least 16;
                            // with 40 items it must reach 36.
                            if (lastVisiblePosition > itemCount - (20 - 14)  ) {


                                if (offset != 0){
                                    // Cleared before the callback so a later idle or drag event
                                    // cannot ask for the same page again.
                                    load = false;
                                    loadingListener.onLoadMore(offset);
                                }


                            }
                        }

                        break;

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                if (layoutManager instanceof LinearLayoutManager) {

                    lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    lastVisiblePosition -= 1;
                } else if (layoutManager instanceof GridLayoutManager) {
                    lastVisiblePosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    lastVisiblePosition -= 1;
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    int[] lastPositions = ((StaggeredGridLayoutManager) layoutManager)
                            .findLastVisibleItemPositions(null);
                    // Staggered grids report one last position per span; only the final span's
                    // entry is used.
                    lastVisiblePosition = lastPositions[lastPositions.length - 1];
                    lastVisiblePosition -= 1;
                }


            }
        });
    }

    public BaseRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }



}
