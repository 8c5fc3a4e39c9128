/*
 * Shows the user's top-up records. initView sets the title, attaches a TopUpRecordAdapter with an
 * EmptyView to the RecyclerView, hands both to the view model, starts the first load at offset 0
 * and then configures the pull-to-refresh layout. The view model reports finished loads through
 * loadState, which setupRefresh observes to end the refresh or load-more animation.
 */
package com.calvafen.atlas.tv.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;


import com.calvafen.atlas.common.base.BaseActivity;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.ActivityTopUpRecordsBinding;
import com.calvafen.atlas.tv.personal.adapter.TopUpRecordAdapter;
import com.calvafen.atlas.tv.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Record的list详情页面
 */

public class TopUpRecordsActivity extends BaseActivity<ActivityTopUpRecordsBinding, TopUpRecordsViewModel> {
    public TopUpRecordAdapter adapter;

    /**
     * Builds an explicit intent that opens this screen; it carries no extras.
     */
    public static Intent createIntent (Context context) {
        return new Intent(context, TopUpRecordsActivity.class);
    }

    @Override
    public int initContentView (Bundle savedInstanceState) {
        return R.layout.activity_top_up_records;
    }

    @Override
    public int initVariableId () {
        return 64;
    }

    /**
     * 初始化刷新
     */
    public final void setupRefresh () {
        final SmartRefreshLayout refreshLayout = binding.refreshLayout;
        // Content is disabled while a refresh runs, so the list cannot be used in the middle of a
        // reload.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setRefreshFooter(null);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        // A loadState of 0 calls finishRefresh() and any other value finishLoadMore().
        // setNoMoreData(true) is called in both cases.
        viewModel.loadState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged (@Nullable Integer state) {
                // The view model posts 0 only after a first-page (offset 0) load succeeds, so this
                // branch ends a pull-to-refresh.
                if (state == 0) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                refreshLayout.setNoMoreData(true);
            }
        });
    }

    @Override
    public void initView () {
        super.initView();
        binding.titleView.setTitle(getString(R.string.text_topup_records));
        binding.titleView.setLeftImage(R.drawable.icon_back);
        adapter = new TopUpRecordAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // The empty view is sized to match the parent in both directions before the adapter
        // receives it.
        View emptyView = new EmptyView(this);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(emptyView);
        // bindViews must run before loadRecords, because the success callback drops any response
        // while the adapter or list is null.
        viewModel.bindViews(adapter, binding.recyclerView);
        // The first page starts at offset 0, which replaces the adapter's items instead of
        // appending to them.
        viewModel.loadRecords(0);
        setupRefresh();
    }
}
