/*
 * Shows two lists of applications, calls in applyList inside loadMoreLayout and friends in
 * historyList inside refreshLayout, with only one of them visible at a time. The adapters are
 * built in initView and handed to the view model in initData, and then the friend list starts
 * loading. UI state LiveData chooses the visible list and ends refresh or load-more gestures. It
 * also marks a list as having no more data.
 */
package com.calvafen.atlas.tv.im.activity;

import com.calvafen.atlas.tv.R;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.atlas.common.base.BaseActivity;
import com.calvafen.atlas.tv.databinding.ActivityChatApplyBinding;
import com.calvafen.atlas.tv.im.adapter.ApplyCallAdapter;
import com.calvafen.atlas.tv.im.adapter.ApplyFriendAdapter;
import com.calvafen.atlas.tv.im.viewModel.ChatApplyViewModel;

public class ChatApplyActivity extends BaseActivity<ActivityChatApplyBinding,ChatApplyViewModel>{

    public ApplyCallAdapter callAdapter;
    public ApplyFriendAdapter friendAdapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_chat_apply;
    }

    @Override
    public int initVariableId() {
        return 15;
    }

    @Override
    public void initData() {
        super.initData();
        // Relies on initView having created both adapters before this runs; the friend list loads
        // first.
        viewModel.setAdapters(callAdapter,friendAdapter);
        viewModel.startFriendLoad();
    }

    @Override
    public void initView() {
        super.initView();
        binding.titleView.setTitle(R.string.chat_apply_title);
        callAdapter = new ApplyCallAdapter(null);
        friendAdapter = new ApplyFriendAdapter(null);
        binding.applyList.setAdapter(callAdapter);
        binding.historyList.setAdapter(friendAdapter);
        LinearLayoutManager friendLayoutManager = new LinearLayoutManager(this);
        friendLayoutManager.setOrientation(RecyclerView.VERTICAL);
        LinearLayoutManager callLayoutManager = new LinearLayoutManager(this);
        callLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.historyList.setLayoutManager(friendLayoutManager);
        binding.applyList.setLayoutManager(callLayoutManager);
        // The screen starts in the refreshing state, and later tab changes overwrite it.
        binding.setRefreshing(true);
        binding.refreshLayout.setDisableContentWhenRefresh(true);
        binding.loadMoreLayout.setDisableContentWhenRefresh(true);
        binding.loadMoreLayout.setEnableOverScrollBounce(false);
        binding.loadMoreLayout.setEnableOverScrollDrag(false);
        binding.refreshLayout.setEnableOverScrollBounce(false);
        binding.refreshLayout.setEnableOverScrollDrag(false);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uiState.tabFriendSelected.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean updated) {
                // This reads the LiveData value again rather than the argument: false shows the
                // call list, true shows the friend list.
                if (!viewModel.uiState.tabFriendSelected.getValue()) {
                    binding.loadMoreLayout.setVisibility(View.VISIBLE);
                    binding.refreshLayout.setVisibility(View.GONE);
                } else {
                    binding.loadMoreLayout.setVisibility(View.GONE);
                    binding.refreshLayout.setVisibility(View.VISIBLE);
                }
                // The binding's refreshing flag is set to the tab value that was just emitted.
                binding.setRefreshing(updated);
            }
        });
        viewModel.uiState.callLoadState.observe(this, integer -> {
            // 0 ends a refresh; any other value ends a load-more.
            if (integer == 0) {
                binding.loadMoreLayout.finishRefresh();
            } else {
                binding.loadMoreLayout.finishLoadMore();
            }
        });
        viewModel.uiState.callHasMore.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean updated) {
                // hasMore is inverted, so false marks the call list as having no more data.
                binding.loadMoreLayout.setNoMoreData(!updated);
            }
        });

        viewModel.uiState.friendLoadState.observe(this, integer -> {
            // Same rule as the call list: 0 ends the refresh, and anything else ends the load-more
            // of the friend layout.
            if (integer == 0) {
                binding.refreshLayout.finishRefresh();
            } else {
                binding.refreshLayout.finishLoadMore();
            }
        });
        viewModel.uiState.friendHasMore.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean updated) {
                binding.refreshLayout.setNoMoreData(!updated);
            }
        });
    }
}
