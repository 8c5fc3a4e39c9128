/*
 * Hosts a VideoPagerFragment and tracks, through EventBus, the feed item and author currently in
 * view. initParam registers for events and creates the child fragment, initView puts it into
 * content_layout, and onDestroy unregisters. Feed-item events record the selected feed and its
 * author. A user-page event opens OtherActivity for the user carried in the event, or else for the
 * tracked author, unless that user is the signed-in one. onHiddenChanged posts a POEventLifeCycle
 * that reports the fragment's visibility.
 */
package com.calvafen.atlas.tv.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.util.UserSession;

import com.torlavex.tv.data.FeedsEntity;
import com.torlavex.tv.data.UserInfoBeen;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.common.base.BaseFragment;
import com.calvafen.atlas.common.base.BaseViewModel;
import com.calvafen.atlas.common.utils.Logger;
import com.calvafen.atlas.tv.databinding.FragmentHomeBinding;
import com.calvafen.atlas.tv.home.feed.VideoPagerFragment;
import com.calvafen.atlas.tv.personal.OtherActivity;
import com.calvafen.atlas.tv.po.event.POEventLifeCycle;
import com.calvafen.atlas.tv.po.event.POFeedsEntityItemEvent;
import com.calvafen.atlas.tv.po.event.POSwitchPagerEvent;
import com.calvafen.atlas.tv.po.event.POToUserInfoPage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment  extends BaseFragment<FragmentHomeBinding, BaseViewModel> {

    public VideoPagerFragment videoPagerFragment;

    //    当前选中的条目
    public FeedsEntity selectedFeed;

    //    当前选中的用户
    public UserInfoBeen userInfo;

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_home;
    }

    @Override
    public void initParam() {
        super.initParam();
        // This registration pairs with the unregister call in onDestroy; events posted before it
        // are not received here.
        EventBus.getDefault().register(this);

        // initView hands this instance to the fragment transaction, so it must already exist when
        // initView runs.
        videoPagerFragment = new VideoPagerFragment();
    }

    @Override
    public void initView() {
        super.initView();
        FragmentManager fm = this.getChildFragmentManager();
        // commitAllowingStateLoss does not throw if the state has already been saved, but in that
        // case the transaction may not survive a restore.
        fm.beginTransaction().replace(R.id.content_layout, videoPagerFragment).commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventToolbarState(POSwitchPagerEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFeedsEntity(POFeedsEntityItemEvent event) {
        if (event == null) {
            return;
        }
        // An event with no feed sets selectedFeed to null and returns early, so userInfo keeps the
        // previous author.
        selectedFeed = event.feedsEntity;
        if (selectedFeed == null) {
            return;
        }
        userInfo = selectedFeed.getAuthor();
    }

    /**
     * 跳转到用户个人页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventToUserInfoPage(POToUserInfoPage event) {
        if (event == null) {
            return;
        }
        // A user carried in the event takes precedence over the tracked author.
        UserInfoBeen target = userInfo;
        if (event.userInfoBeen != null) {
            target = event.userInfoBeen;
        }

        // No author yet (no event user and no feed selected): nothing to open.
        if (target == null) {
            return;
        }
        //如果是本人点击自己，就不要跳了
        if (target.getUid().equals(UserSession.getInstance().getUid2())) {
            return;
        }
        startActivity(OtherActivity.newIntent(getContext(), target.getUid()));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Exceptions from super or from posting are caught and printed, so a visibility change
        // does not propagate an error.
        try {
            super.onHiddenChanged(hidden);
            Logger.e("HomeFragment", "onHiddenChanged: " + hidden);
            if (hidden) {
                POEventLifeCycle event = new POEventLifeCycle();
                // lifeCycle 2 goes with isHidden true and 1 with false, giving subscribers both
                // forms of the same state.
                event.lifeCycle = 2;
                event.isHidden = true;
                EventBus.getDefault().post(event);
            } else {
                POEventLifeCycle event = new POEventLifeCycle();
                event.lifeCycle = 1;
                event.isHidden = false;
                EventBus.getDefault().post(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // This override only logs; the lifecycle handling is left to super.
        Logger.e("HomeFragment", "onPause ");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.e("HomeFragment", "onResume ");
    }
}
