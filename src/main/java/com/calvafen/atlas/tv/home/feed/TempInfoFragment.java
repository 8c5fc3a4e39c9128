/*
 * Shows another user's profile: a header view with the user's info, follow state and number of
 * works above a three-column grid of that user's videos, all fed by TempInfoViewModel. initView
 * reads the "bool" and "uid" arguments set by newInstance, builds the adapter and header, and
 * observes three LiveData fields that push server results into the header. Fetching starts only
 * when the flag is true and setClickListener was called before initView. Tapping a video opens
 * PlayListActivity with the whole list and the tapped index, while the header's follow and connect
 * actions go back to the view model.
 */
package com.calvafen.atlas.tv.home.feed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import app.util.ClickThrottle;
import app.util.TimeUtils;

import com.torlavex.tv.data.FeedsEntity;
import com.torlavex.tv.data.SameCityVideoListEntity;
import com.torlavex.tv.data.UserInfoBeen;
import com.calvafen.atlas.common.base.BaseFragment;
import com.calvafen.atlas.common.utils.ToastUtils;
import com.calvafen.atlas.common.widget.ActionSheetDialog;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.FragmentTempinfoBinding;
import com.calvafen.atlas.tv.personal.adapter.TempInfoAdapter;
import com.calvafen.atlas.tv.play.PlayListActivity;
import com.calvafen.atlas.tv.recycle.SpacesItemDecoration;
import com.calvafen.atlas.tv.widget.OtherPersonalHeaderView;

import java.io.Serializable;
import java.util.List;

public class TempInfoFragment extends BaseFragment<FragmentTempinfoBinding, TempInfoViewModel> {

    public View.OnClickListener clickListener;
    /**
     * Both values travel as fragment arguments and are read back in initView: the boolean becomes
     * clickEnabled and the uid names the user whose profile and videos are fetched.
     */
    public static TempInfoFragment newInstance(boolean bool, String uid) {
        TempInfoFragment fragment = new TempInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("bool", bool);
        bundle.putString("uid", uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    public boolean clickEnabled;
    public String uid;
    /**
     * Has effect only when called before initView, which checks the listener once.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        return R.layout.fragment_tempinfo;
    }

    @Override
    public int initVariableId() {
        return 61;
    }

    @Override
    public void initView() {
        super.initView();
        clickEnabled = getArguments().getBoolean("bool");
        uid = getArguments().getString("uid");
        // Data is only loaded here when a click listener was supplied; otherwise the left image swallows clicks
        if (clickEnabled && clickListener != null) {
            binding.leftImage.setOnClickListener(clickListener);
            loadData(uid);
        } else {
            binding.leftImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        // setupAdapter creates headerView and adapter, so it must run before the observers and
        // adapter.setListener below, which use them.
        setupAdapter();

        viewModel.statusLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Any value other than "1", including the "0" published after a failed follow,
                // shows the not-following state.
                if (s.equals("1")) {
                    headerView.setFollow(true);
                } else {
                    headerView.setFollow(false);
                }
            }
        });

        viewModel.userLiveData.observe(this, new Observer<UserInfoBeen>() {
            @Override
            public void onChanged(UserInfoBeen userInfoBeen) {
                // Kept so header taps can act on the loaded user's uid; it stays null until the
                // first result arrives, and the header actions ignore taps until then.
                userInfo = userInfoBeen;
                if (headerView != null) {
                    headerView.setUserData(userInfoBeen);
                }

            }
        });



        adapter.setListener(new TempInfoAdapter.TempInfoClickListener() {
            @Override
            public void onItemClick(int position, List<FeedsEntity> feedsEntities) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The list is cast to Serializable for the Bundle, so the adapter must hand over a
                // serializable list type such as ArrayList.
                bundle.putSerializable("videolistData", (Serializable) feedsEntities);
                bundle.putInt("videoListStartPosition", position);
                viewModel.startActivity(PlayListActivity.class, intent, bundle);
            }
        });

        viewModel.videoListLiveData.observe(this, new Observer<SameCityVideoListEntity>() {
            @Override
            public void onChanged(SameCityVideoListEntity listEntity) {
                if (headerView != null) {
                    // Shows the total the server reports for this user, not how many videos have
                    // been loaded so far.
                    headerView.setWorks(listEntity.getTotal() + "");
                }
            }
        });

        binding.rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionSheetDialog.createReport(getActivity(), new ActionSheetDialog.OnReportListener() {
                    @Override
                    public void onReport(String type) {
                        // Every report type gets the same toast.
                        ToastUtils.showToast(TempInfoFragment.this.getContext().getString(R.string.toast_report_other_ahead));
                    }
                }).show();
            }
        });
    }

    public TempInfoAdapter adapter;
    public OtherPersonalHeaderView headerView;
    public void setupAdapter() {
        headerView = new OtherPersonalHeaderView(getContext());
        adapter = new TempInfoAdapter(getContext());
        // Binding first lets the view model write loaded videos into this adapter and register
        // itself as the list's load-more listener.
        viewModel.bindViews(adapter, binding.recyclerView);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));

        binding.recyclerView.setAdapter(adapter);
        // The spacing is 1dp converted to pixels for the screen density, and the trailing 3 is the
        // same value as the grid span.
        binding.recyclerView.getRecyclerView().addItemDecoration(SpacesItemDecoration.create(TimeUtils.dp2px(getContext(),1f), 0, 3));
        adapter.setHeaderView(headerView);

        headerView.setClickLisenter(new OtherPersonalHeaderView.OnHeaderActionListener() {
            @Override
            public void onTabClick(int type) {
                // Taps are ignored until userInfo has loaded or when ClickThrottle.isRapidTap
                // returns true; type 1 follows and any other type cancels the follow.
                if (userInfo != null && !ClickThrottle.isRapidTap()) {
                    if (type == 1) {
                        viewModel.followUser(userInfo.getUid());
                    } else {
                        viewModel.cancelFollow(userInfo.getUid());
                    }
                }
            }

            @Override
            public void onEditClick() {
                if (userInfo != null && !ClickThrottle.isRapidTap()) {
                    // The same guard applies here; the view model then checks friend status before
                    // opening the connection screen.
                    viewModel.connect(userInfo);
                }
            }
        });
    }
    public UserInfoBeen userInfo;
    /**
     * Requests the profile and the first page of videos at offset 0, which replaces any items the
     * adapter already holds.
     */
    public void loadData(String uid) {
        viewModel.loadUserInfo(uid, headerView);
        viewModel.loadVideos(uid, 0);
    }
}
