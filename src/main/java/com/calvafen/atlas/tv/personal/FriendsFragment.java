/*
 * Shows one paged list of users, with an empty view when it has no items: friends for type 0 and
 * followers for any other type. The type comes from the arguments set by newInstance. initView
 * hands the adapter and recycler view to FriendsViewModel.bindList before asking for the first
 * page. The view model's refreshEvent then tells this fragment when to close the refresh layout's
 * indicators.
 */
package com.calvafen.atlas.tv.personal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;


import com.torlavex.tv.data.UserInfoBeen;
import com.calvafen.atlas.common.base.BaseFragment;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.ActivityFriendsBinding;
import com.calvafen.atlas.tv.personal.adapter.FriendListAdapter;
import com.calvafen.atlas.tv.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FriendsFragment extends BaseFragment<ActivityFriendsBinding, FriendsViewModel> {

    public int tabType;
    public FriendListAdapter adapter;

    /**
     * Stores the list type in the arguments, so it is still there when the framework recreates the
     * fragment; initView reads it back.
     */
    public static FriendsFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        FriendsFragment fragment = new FriendsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.activity_friends;
    }

    @Override
    public int initVariableId() {
        return 29;
    }

    @Override
    public void initView() {
        super.initView();
        tabType = getArguments().getInt("type");
        adapter = new FriendListAdapter(getContext());
        adapter.setListType(tabType);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);

        View emptyView = new EmptyView(getContext());
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(emptyView);

        // Must run before the first load, because the view model drops any result that arrives
        // while it has no adapter or recycler view.
        viewModel.bindList(tabType, adapter, binding.recyclerView);
        if (tabType == 0) {
            viewModel.loadFriends(0);
        } else {
            viewModel.loadFollowers(0);
        }

        adapter.setListener(new FriendListAdapter.FriendActionListener() {
            @Override
            public void onItemAction(int action, UserInfoBeen data, int pos) {
                // Only a tap on the header image is handled; it opens that user's page by uid.
                if (action == R.id.image_header) {
                    startActivity(OtherActivity.newIntent(getContext(), data.getUid()));
                }
            }
        });
        SmartRefreshLayout smartRefreshLayout = binding.refreshLayout;
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        // No footer is installed, and over-scroll bounce and drag are turned off.
        smartRefreshLayout.setRefreshFooter(null);
        smartRefreshLayout.setEnableOverScrollBounce(false);
        smartRefreshLayout.setEnableOverScrollDrag(false);
        viewModel.refreshEvent.observe(this, new androidx.lifecycle.Observer<Integer>() {
            @Override
            public void onChanged(Integer state) {
                // State 0 comes from a first-page load and closes the pull-to-refresh indicator;
                // any other value closes the load-more indicator. In both cases the layout is then
                // marked as having no more data.
                if (state.intValue() == 0) {
                    smartRefreshLayout.finishRefresh();
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
                smartRefreshLayout.setNoMoreData(true);
            }
        });
    }

}
