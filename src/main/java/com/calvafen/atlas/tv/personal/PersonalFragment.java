/*
 * Builds the personal tab: it shows the session user's details, a three-column grid filled by
 * loadSameCityVideos for the session's uid2, and rows and events that open bill, authentication,
 * VIP, level, feedback, diamond-exchange and friend screens. initView ties view-model events to
 * navigation and to switching between the info panel (tab 1) and the grid (tab 2), then loads
 * data. User details are rebound on each resume and when the view model reports loaded info.
 * EventBus registration in initView is paired with unregistration in onDestroy, and a
 * publish-complete event reloads the grid.
 */
package com.calvafen.atlas.tv.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import app.image.ImageLoader;
import app.net.ApiUrls;
import app.util.TimeUtils;
import app.util.UrlBuilder;
import app.util.UserSession;

import com.torlavex.tv.data.FeedsEntity;
import com.torlavex.tv.data.SameCityVideoListEntity;
import com.torlavex.tv.data.UserInfoBeen;
import com.google.android.material.appbar.AppBarLayout;
import com.calvafen.atlas.common.base.BaseFragment;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.FragmentPersonalBinding;
import com.calvafen.atlas.tv.personal.adapter.TempInfoAdapter;
import com.calvafen.atlas.tv.play.PlayListActivity;
import com.calvafen.atlas.tv.po.event.POPublishComplete;
import com.calvafen.atlas.tv.recycle.SpacesItemDecoration;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName: PersonalFragment
 */
public class PersonalFragment extends BaseFragment<FragmentPersonalBinding, PersonalViewModel>
        implements PersonalViewModel.OnUserInfoListener {

    /**
     * Refreshed from UserSession in initView and onResume.
     */
    public UserInfoBeen userInfo;
    public TempInfoAdapter tempInfoAdapter;


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_personal;
    }

    @Override
    public int initVariableId() {
        return 7;
    }

    public void initRecyclerView() {
        tempInfoAdapter = new TempInfoAdapter(getContext());
        binding.recycleView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.recycleView.setAdapter(tempInfoAdapter);
        binding.recycleView.getRecyclerView().addItemDecoration(SpacesItemDecoration.create(TimeUtils.dp2px(getContext(), 1.0F), 0, 3));
    }

    @Override
    public void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        viewModel.loadUserInfo();
        viewModel.setUserInfoListener(this);
        userInfo = UserSession.getInstance().getUser();
        // Starts on tab 1, the info panel.
        switchTab(1);

        viewModel.cacheClearedEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Tab 1 shows the scroll view and hides the grid; the share event below does the
                // reverse for tab 2.
                binding.scrollView.setVisibility(View.VISIBLE);
                binding.recycleView.setVisibility(View.GONE);
                switchTab(1);
            }
        });

        viewModel.shareEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                binding.scrollView.setVisibility(View.GONE);
                binding.recycleView.setVisibility(View.VISIBLE);
                switchTab(2);
            }
        });

        viewModel.tabEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String pos) {
                // The event string is parsed as the page index for FriendAndFocusActivity, so it
                // must hold a decimal integer; the nickname is taken from the session user at that
                // moment.
                startActivity(FriendAndFocusActivity.createIntent(getContext(), Integer.parseInt(pos), UserSession.getInstance().getUser().getNickname()));
            }
        });

        viewModel.messageEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String pos) {
                // Each page URL is ApiUrls.getH5Url plus a page path, built with the language
                // code. It is opened with isToken true so the session token is sent as a cookie.
                String url = UrlBuilder.buildUrl(ApiUrls.getH5Url() + "vip.php", UrlBuilder.getLanguageCode());
                Intent intent = OneWebViewActivity.getCollingIntent(getContext(), getString(R.string.personal_vip),url,true);
                startActivity(intent);
            }
        });
        // refresh calls this fragment's onResume directly, so user info is bound during setup as
        // well as on each real resume.
        refresh();
        // Asks for page 0 for the session's uid2; the total arrives later through sameCityVideos.
        viewModel.loadSameCityVideos(UserSession.getInstance().getUid2(),0);
        // Must run before bindViews and setListener below, which both use the adapter it creates.
        initRecyclerView();
        viewModel.bindViews(tempInfoAdapter,binding.recycleView);
        // The bill and real-name rows have no view-model command; they open their screens here.
        binding.getRoot().findViewById(R.id.personal_bill_row).setOnClickListener(v -> startActivity(new Intent(getContext(), MyBillActivity.class)));
        binding.getRoot().findViewById(R.id.personal_auth_row).setOnClickListener(v -> startActivity(new Intent(getContext(), AuthenticationActivity.class)));
        tempInfoAdapter.setListener(new TempInfoAdapter.TempInfoClickListener() {
            @Override
            public void onItemClick(int position, List<FeedsEntity> videoList) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The cast needs the adapter to pass a serializable List such as ArrayList.
                bundle.putSerializable("videolistData", (Serializable) videoList);
                bundle.putInt("videoListStartPosition", position);
                // The clicked position goes along so the play list starts at that item.
                viewModel.startActivity(PlayListActivity.class,intent,bundle);
            }
        });

        viewModel.feedbackEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String pos) {
                String url = UrlBuilder.buildUrl(ApiUrls.getH5Url() + "personal_level.php", UrlBuilder.getLanguageCode());
                Intent intent = OneWebViewActivity.getCollingIntent(getContext(), getString(R.string.personal_level),url,true);
                startActivity(intent);
            }
        });
        viewModel.followEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String pos) {
                startActivity(DiamondExchangeActivity.newIntent(getContext()));
            }
        });
        viewModel.favoriteEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String pos) {
                String url = UrlBuilder.buildUrl(ApiUrls.getH5Url() + "app_h5/app_feedback1.html", UrlBuilder.getLanguageCode());
                Intent intent = OneWebViewActivity.getCollingIntent(getContext(), getString(R.string.feedback_page_title),url,true);
                startActivity(intent);
            }
        });
        viewModel.sameCityVideos.observe(this, new Observer<SameCityVideoListEntity>() {
            @Override
            public void onChanged(SameCityVideoListEntity sameCityVideoListEntity) {
                // The total is inserted into the works label, so a total of 12 fills the format
                // with 12.
                binding.labelText2.setText(getContext().getString(R.string.personal_works_format,""+sameCityVideoListEntity.getTotal()));
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public void onDestroy() {
        // Unregistered before super so no event arrives during teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(POPublishComplete event) {
        // Skips the reload once the fragment's context is gone.
        if (isContextAlive()){
            viewModel.loadSameCityVideos(UserSession.getInstance().getUid2(),0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        userInfo = UserSession.getInstance().getUser();
        bindUserInfo(userInfo);
    }

    /**
     * Tab 1 also sets the app bar offset back to 0 so a collapsed header shows again. Other values
     * only change colours and dividers; a value other than 1 or 2 leaves both labels in the normal
     * colour and both dividers hidden.
     */
    public void switchTab(int pos) {
        if (pos == 1) {
            ViewGroup.LayoutParams layoutParams = binding.appBar.getLayoutParams();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) layoutParams;
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior behavior1 = (AppBarLayout.Behavior) behavior;
                if (behavior1.getTopAndBottomOffset() != 0) {
                    behavior1.setTopAndBottomOffset(0);
                }
            }
        }
        binding.labelText.setTextColor(pos == 1 ? ContextCompat.getColor(getContext(), R.color.tab_text_selected) : ContextCompat.getColor(getContext(), R.color.tab_text_normal));
        binding.labelText2.setTextColor(pos == 2 ? ContextCompat.getColor(getContext(), R.color.tab_text_selected) : ContextCompat.getColor(getContext(), R.color.tab_text_normal));
        binding.dividerLine.setVisibility(pos == 1 ? View.VISIBLE : View.GONE);
        binding.dividerLine2.setVisibility(pos == 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the data-bound user, then fills by hand the views the binding does not cover: avatar,
     * id text, friends, followings and diamonds.
     */
    public final void bindUserInfo(UserInfoBeen userInfoBeen) {
        binding.setUserInfo(userInfoBeen);
        ImageLoader.getInstance().loadAvatar(userInfoBeen.getAvatar(), binding.avatarImage);
        binding.titleDataTv2.setText(getString(R.string.personal_id_format, userInfoBeen.getUid()));

        binding.tvDataComment.setText(userInfoBeen.getFriends());
        // Appending an empty string makes setText receive text instead of treating the value as a
        // resource id.
        binding.titleDataTv.setText(userInfoBeen.getFollowings() + "");
        binding.levelText.setText(userInfoBeen.getDiamond() + "");
    }

    public void refresh() {
        // Reuses onResume's reload from the session instead of a separate path.
        onResume();
    }

    @Override
    public void onUserInfoLoaded(UserInfoBeen userInfoBeen) {
        bindUserInfo(userInfoBeen);
    }
}
