/*
 * Lists the users the account follows, each row with a remind toggle, backed by
 * StartedRemindViewModel. initView wires the adapter and list into the view model, loads page 0,
 * and routes row clicks: the action button toggles the user's notice flag through the view model,
 * and the avatar opens that user's profile. The refresh layout's animation is finished from the
 * view model's refreshStateEvent.
 */
package com.calvafen.atlas.tv.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;


import com.torlavex.tv.data.UserInfoBeen;
import com.calvafen.atlas.common.base.BaseActivity;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.ActivityStartedRemindBinding;
import com.calvafen.atlas.tv.personal.adapter.StartedRemindAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StartedRemindActivity extends BaseActivity<ActivityStartedRemindBinding, StartedRemindViewModel> {

    public StartedRemindAdapter adapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_started_remind;
    }

    @Override
    public int initVariableId() {
        return 57;
    }

    /**
     * No extras are put on the intent, because the screen needs nothing from its caller.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, StartedRemindActivity.class);
        return intent;
    }

    @Override
    public void initView() {
        super.initView();
        binding.titleView.setTitle(getString(R.string.started_remind_title));
        binding.titleView.setLeftImage(R.drawable.ac_back);
        // setupRefresh and bindViews both come before loadUsers(0). The first registers the
        // refreshStateEvent observer, and without the second the load's success path skips the
        // list.
        setupRefresh();
        adapter = new StartedRemindAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        viewModel.bindViews(adapter, binding.recyclerView);
        viewModel.loadUsers(0);

        adapter.setListener(new StartedRemindAdapter.RemindActionListener() {
            @Override
            public void onItemAction(int viewId, UserInfoBeen user, int position) {
                switch (viewId) {
                    case R.id.tvAction:
                        // position is passed along so that only that row is refreshed once the
                        // server accepts the change.
                        viewModel.toggleNotice(user.getUid(), user, position);
                        break;
                    case R.id.ivAvatar:
                        startActivity(OtherActivity.newIntent(StartedRemindActivity.this, user.getUid()));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public final void setupRefresh() {
        SmartRefreshLayout refreshLayout = binding.refreshLayout;
        // Content input is blocked while a refresh runs, and over-scroll bounce and drag are both
        // turned off.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setRefreshFooter(null);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        // 0 is posted after page 0 loads. Any other value takes the second branch, and
        // setNoMoreData(true) runs in both cases.
        viewModel.refreshStateEvent.observe(this, integer -> {
            if (integer == 0) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
            refreshLayout.setNoMoreData(true);
        });
    }
}
