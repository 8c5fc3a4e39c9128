/*
 * Plays a vertically paged feed of videos for one category tab. Two IjkVideoView players take
 * turns: the visible one plays the selected page, and the hidden one is loaded with the next
 * page's URL. Page selection from the ViewPager2 callback drives playFeedAt, which picks the
 * player and hands off to switchPlayer, which ends in startPlayback; currentPosition,
 * preloadedSource and retriedEntity are shared between these steps and the player listeners.
 * EventBus events and lifecycle calls pause or restart the visible player, but most of those paths
 * act only when the tab is not hidden and its category matches the one the parent shows. Refresh
 * and load-more requests go to the view model, and its LiveData results re-select page 0 or update
 * the refresh layout.
 */
package com.calvafen.atlas.tv.home.feed;

import android.animation.ObjectAnimator;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import app.util.UserSession;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.torlavex.tv.data.FeedsEntity;
import com.torlavex.tv.data.UserInfoBeen;
import com.calvafen.atlas.common.base.BaseFragment;
import com.calvafen.atlas.common.utils.Logger;
import com.calvafen.atlas.common.utils.NetWorkUtils;
import com.calvafen.atlas.common.utils.StringUtils;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.FragmentVideolistBinding;
import com.calvafen.atlas.tv.home.adapter.FollowUserAdapter;
import com.calvafen.atlas.tv.home.adapter.VideoItemPagerAdapter;
import com.calvafen.atlas.tv.home.viewModel.VideoListViewModel;
import com.calvafen.atlas.tv.po.event.FocusOnEventBean;
import com.calvafen.atlas.tv.po.event.POEventLifeCycle;
import com.calvafen.atlas.tv.po.event.POFeedsEntityItemEvent;
import com.calvafen.atlas.tv.po.event.PORePlayVideo;
import com.calvafen.atlas.tv.po.event.POResetPageItem;
import com.calvafen.atlas.tv.po.event.POShowFollowUserEvent;
import com.calvafen.atlas.tv.po.event.POToUserInfoPage;
import com.calvafen.atlas.tv.po.event.POVideoControll;
import com.calvafen.atlas.tv.widget.ijkplayer.IjkVideoView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VideoListFragment extends BaseFragment<FragmentVideolistBinding, VideoListViewModel>
        implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Category of this tab, read from the "categoryID" argument; event handlers and playback
     * checks compare against it.
     */
    public int categoryId;
    public VideoItemPagerAdapter pagerAdapter;
    public FollowUserAdapter followUserAdapter;

    /**
     * Page the players last served; onPageSelected updates it only after playFeedAt, so inside
     * playFeedAt it still holds the previous page.
     */
    public int currentPosition;
    public FeedsEntity currentEntity;
    /**
     * Set by onPause; onResume restarts a player only while this is true, and clears it once its
     * earlier checks pass.
     */
    public boolean isPausedByLifecycle;
    /**
     * Last y the player layer was animated to; used as the start value of the next animation.
     */
    public int currentTranslateY;
    /**
     * Measured height of the pager, taken once on the first pre-draw; it stays 0 until then.
     */
    public int listHeight;
    /**
     * Last pixel offset handled by updatePageOffset; repeated offsets are skipped, and
     * resetBottomOffset sets it back to 0.
     */
    public int scrollOffset;
    /**
     * Copied from each POEventLifeCycle; while true, onResume and startPlayback do nothing.
     */
    public boolean isHidden;
    public boolean isFirstLoad = true;
    public ViewPager2.OnPageChangeCallback pageChangeCallback;

    public IMediaPlayer.OnInfoListener infoListener;
    public IMediaPlayer.OnPreparedListener preparedListener;
    public IMediaPlayer.OnErrorListener errorListener;
    public IMediaPlayer.OnCompletionListener completionListener;
    /**
     * URL the hidden player was last given to preload. switchPlayer compares the selected page's
     * URL with it to decide whether the newly shown player must load again, and the hidden
     * player's error wrapper clears it to force that reload.
     */
    private String preloadedSource;
    /**
     * Feed whose error already triggered one reload; a second error on the same feed is not
     * retried, and the first rendered frame clears it.
     */
    private FeedsEntity retriedEntity;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_videolist;
    }

    @Override
    public int initVariableId() {
        return 70;
    }

    @Override
    public void initData() {
        super.initData();

        viewModel.reload();

        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int currentItemNum, float offset, int offsetPixelSize) {
                super.onPageScrolled(currentItemNum, offset, offsetPixelSize);
                // Moves the player layer along with the page being dragged.
                updatePageOffset(currentItemNum, offsetPixelSize);
            }

            @Override
            public void onPageSelected(int currentItemNum) {
                super.onPageSelected(currentItemNum);
                // Snaps the player layer back to y 0 before the new page's player is chosen.
                resetBottomOffset();

                // Only the visible player is suspended; the hidden one keeps the next video it was
                // given.
                if (binding.firstVideoView.getVisibility() == View.VISIBLE) {
                    binding.firstVideoView.suspend();
                } else {
                    binding.secondVideoView.suspend();
                }
                // Both players are set to render mode 0 here; startPlayback later sets mode 2 on
                // the shown player if it has no render view.
                binding.secondVideoView.setRender(0);
                binding.firstVideoView.setRender(0);

                // The entity is null when the adapter has no item at this index; no item event is
                // posted then, but playFeedAt still runs with null.
                FeedsEntity entity = pagerAdapter.getEntity(currentItemNum);
                currentEntity = entity;

                if (entity != null) {
                    POFeedsEntityItemEvent event = new POFeedsEntityItemEvent();
                    event.category = categoryId;
                    event.feedsEntity = entity;
                    EventBus.getDefault().post(event);
                }

                // Status 1 is posted on selection; the info listener and postResetPageStarted post
                // status 2 for a page once its video shows or resumes.
                POResetPageItem resetPageItem = new POResetPageItem();
                resetPageItem.currentItemNum = currentItemNum;
                resetPageItem.status = 1;
                EventBus.getDefault().post(resetPageItem);

                // When getAPNType returns 0, nothing is played and both players are hidden.
                if (NetWorkUtils.getAPNType(getActivity()) != 0) {
                    playFeedAt(entity, currentItemNum);
                } else {
                    binding.firstVideoView.setVisibility(View.GONE);
                    binding.secondVideoView.setVisibility(View.GONE);
                }

                // Updated last so that playFeedAt can compare the new index with the previous one
                // to choose the direction.
                currentPosition = currentItemNum;
                Logger.e("VideoListFragment", "onPageSelected");
            }
        };
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);

    }

    @Override
    public void initParam() {
        super.initParam();
        EventBus.getDefault().register(this);

        categoryId = getArguments().getInt("categoryID");
    }

    @Override
    public void initView() {
        super.initView();
        // Listeners must exist before setupPlayers, which passes the info, prepared and completion
        // field values; they would still be null otherwise.
        createPlayerListeners();
        setupPlayers();

        // The first player starts as the visible one.
        binding.firstVideoView.setVisibility(View.VISIBLE);
        binding.secondVideoView.setVisibility(View.GONE);

        // Reads the pager's height once it has been measured; the listener removes itself and
        // returns false, which cancels that one draw pass.
        binding.viewPager.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {
                        listHeight = binding.viewPager.getMeasuredHeight();
                        binding.viewPager.getViewTreeObserver().removeOnPreDrawListener(this);
                        return false;
                    }
                });

        pagerAdapter = new VideoItemPagerAdapter(this, categoryId);
        binding.viewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current one bound.
        binding.viewPager.setOffscreenPageLimit(1);
        viewModel.setVideoAdapter(pagerAdapter);

        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setOnRefreshListener(this);
        // Load-more fires only on an explicit pull, not automatically at the end of the list.
        binding.refreshLayout.setEnableAutoLoadMore(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // The followed-users list scrolls horizontally; tapping a user posts POToUserInfoPage
        // carrying that user.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        followUserAdapter = new FollowUserAdapter();
        followUserAdapter.setListener(new FollowUserAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(UserInfoBeen user, int position) {
                POToUserInfoPage poToUserInfoPage = new POToUserInfoPage();
                poToUserInfoPage.userInfoBeen = user;
                EventBus.getDefault().post(poToUserInfoPage);
            }
        });
        binding.recyclerView.setAdapter(followUserAdapter);
        viewModel.setFollowAdapter(followUserAdapter);
        viewModel.setTabType(categoryId);


        // While the page layout is translated down by 390 px or more (hideBottomPanel moves it to
        // 400), a touch on the separator slides it back and consumes the event; otherwise the
        // touch passes on.
        binding.separatorView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (binding.pageLayout.getTranslationY() >= 390f) {
                    showBottomPanel();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayers();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFollowUserList(POShowFollowUserEvent event) {
        if (event == null) {
            return;
        }
        viewModel.loadFollowUsers();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReplayVideo(PORePlayVideo onReplayVideoEvent) {
        if (onReplayVideoEvent == null) {
            return;
        }

        if (pageChangeCallback != null) {
            pageChangeCallback.onPageSelected(currentPosition);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRequestFollowData(FocusOnEventBean onFocusOnRequestFollowData) {
        if (onFocusOnRequestFollowData == null) {
            return;
        }
        if (categoryId != 16) {
            return;
        }
        if (!onFocusOnRequestFollowData.isFocuson()) {
            return;
        }
        List<UserInfoBeen> lists = null;
        if ((lists = UserSession.getInstance().getUserList()) == null || lists.size() <= 0) {
            viewModel.loadFollowUsers();
            viewModel.loadRecommendFeeds();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventVideoControl(POVideoControll onVideoControll) {
        if (onVideoControll == null) {
            return;
        }
        if (categoryId != onVideoControll.categoryId) {
            return;
        }
        if (onVideoControll.playStatus == 2) {
            Logger.e("VideoListFragment", "onEventVideoControl, pausePlay");
            pausePlayers();
        } else if (onVideoControll.playStatus == 1) {
            startPlayback();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.e("VideoListFragment", "onPause");
        isPausedByLifecycle = true;
        pausePlayers();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isHidden) {
            return;
        }
        if (!isPausedByLifecycle) {
            return;
        }

        if (getParentFragment() == null) {
            return;
        }

        if (((VideoPagerFragment)getParentFragment()).categoryId != categoryId) {
            return;
        }

        Logger.e("VideoListFragment", "onResume excute");
        if (binding == null) {
            return;
        }

        if (binding.firstVideoView == null || binding.secondVideoView == null) {
            return;
        }

        isPausedByLifecycle = false;

        // The player is started only if it is not already playing, gets render mode 2 if it has no
        // render view, and status 2 is then posted for the pager's current item.
        if (binding.firstVideoView.getVisibility() == View.VISIBLE) {
            if (binding.firstVideoView != null && !binding.firstVideoView.isPlaying()) {
                if (binding.firstVideoView.getRenderView() == null) {
                    binding.firstVideoView.setRender(2);
                }
                binding.firstVideoView.start();
                postResetPageStarted();
            }
        } else if (binding.secondVideoView.getVisibility() == View.VISIBLE) {
            if (binding.secondVideoView != null && !binding.secondVideoView.isPlaying()) {
                if (binding.secondVideoView.getRenderView() == null) {
                    binding.secondVideoView.setRender(2);
                }
                binding.secondVideoView.start();
                postResetPageStarted();
            }

        }

    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.e("VideoListFragment", "onStop");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(false);
        pausePlayers();
        Logger.e("VideoListFragment", "onRefresh onPause");
        viewModel.refreshByTab();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        viewModel.loadNextPage();
    }

    @Override
    public void registerUIChangeLiveDataCallBack() {
        super.registerUIChangeLiveDataCallBack();
        Observer<Boolean> refreshObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                // On success, page 0 is re-selected through the callback so its video plays even
                // if the pager already shows page 0; on failure both players are hidden.
                binding.refreshLayout.finishRefresh(isSuccess);
                binding.refreshLayout.setEnableRefresh(true);
                if (isSuccess) {
                    if (pageChangeCallback != null) {
                        pageChangeCallback.onPageSelected(0);
                    }
                } else {
                    hideVideoViews();
                }
            }
        };
        ((VideoListViewModel) viewModel).getLiveFeedsEvent().observe(this, refreshObserver);


        Observer<Boolean> loadMoreObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean hasMore) {
                binding.refreshLayout.finishLoadMore();
                // Load-more stays enabled only while the view model reports more data; false stops
                // further pulls until onRefresh enables it again.
                binding.refreshLayout.setEnableLoadMore(hasMore);
            }
        };
        ((VideoListViewModel) viewModel).getFeedsEvent().observe(this, loadMoreObserver);

        Observer<Boolean> recommendEvent = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                // Works like the feed refresh observer, but also shows the error layout on failure
                // and hides it on success.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.setEnableRefresh(true);
                if (isSuccess) {
                    if (pageChangeCallback != null) {
                        pageChangeCallback.onPageSelected(0);
                    }
                    binding.errorLayout.setVisibility(View.GONE);
                } else {
                    binding.errorLayout.setVisibility(View.VISIBLE);
                    hideVideoViews();
                }
            }
        };
        ((VideoListViewModel) viewModel).getRecommendEvent().observe(this, recommendEvent);

        Observer<Boolean> relatedLoadMoreEvent = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean hasMore) {
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.setEnableLoadMore(hasMore);
            }
        };
        ((VideoListViewModel) viewModel).getRelatedFeedsEvent().observe(this, relatedLoadMoreEvent);

        Observer<Boolean> loadFollowUsersEvent = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isShowFollowUser) {
                // true slides the page layout down to 400 px, false slides it back to 0.
                if (isShowFollowUser) {
                    hideBottomPanel();
                } else {
                    showBottomPanel();
                }
            }
        };
        ((VideoListViewModel) viewModel).getFollowUsersEvent().observe(this, loadFollowUsersEvent);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.e("VideoListFragment", "setUserVisibleHint");
        if (!isVisibleToUser) {
            onPause();
        } else {
            onResume();
        }
    }

    /**
     * With neither player visible, pausePlayers, the completion listener and the error listener
     * all act on the second player.
     */
    public void hideVideoViews() {
        binding.firstVideoView.setVisibility(View.GONE);
        binding.secondVideoView.setVisibility(View.GONE);
    }

    /**
     * Animates the page layout's translationY from its current value to 0 over 300 ms; the tab
     * with category 17 never moves. With a repeat count of 0, the reverse repeat mode has no
     * effect.
     */
    public final void showBottomPanel() {
        if (categoryId == 17) {
            return;
        }
        float origin = binding.pageLayout.getTranslationY();
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.pageLayout,
                "translationY", origin, (float) 0);
        animator.setDuration(300);
        animator.setRepeatCount(0);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.start();
    }

    /**
     * Both players share the same listeners; they take turns as the current and the preloaded next player.
     */
    public final void setupPlayers() {
        // Aspect ratio 1 is the starting value; startPlayback switches to 0 for wide feeds.
        binding.firstVideoView.setIsLive(false);
        binding.firstVideoView.setAspectRatio(1);
        binding.firstVideoView.setOnInfoListener(infoListener);
        binding.firstVideoView.setOnPreparedListener(preparedListener);
        binding.firstVideoView.setOnCompletionListener(completionListener);
        // Each player gets its own error wrapper, so errors from the hidden, preloading player are
        // handled apart from errors in the visible one.
        binding.firstVideoView.setOnErrorListener(errorListenerFor(binding.firstVideoView));

        binding.secondVideoView.setIsLive(false);
        binding.secondVideoView.setAspectRatio(1);
        binding.secondVideoView.setOnInfoListener(infoListener);
        binding.secondVideoView.setOnPreparedListener(preparedListener);
        binding.secondVideoView.setOnCompletionListener(completionListener);
        binding.secondVideoView.setOnErrorListener(errorListenerFor(binding.secondVideoView));
    }

    /**
     * An error in a player that is not visible only clears preloadedSource, so the next
     * switchPlayer treats the URL as stale and loads it again. An error in the visible player goes
     * to the shared retry listener. Returning true marks the error as handled.
     */
    private IMediaPlayer.OnErrorListener errorListenerFor(final IjkVideoView view) {
        return new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                if (view.getVisibility() != View.VISIBLE) {
                    preloadedSource = null;
                    return true;
                }
                return errorListener.onError(mp, what, extra);
            }
        };
    }

    /**
     * Builds the shared listeners. They act on whichever player is visible when the callback runs,
     * not on the player that raised it.
     */
    public final void createPlayerListeners() {
        preparedListener = new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
            }
        };

        infoListener = new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int i1) {
                // The first rendered frame clears the retry guard and posts status 2 for
                // currentPosition.
                if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    Logger.e("VideoListFragment", "PAGE_START_PLAY" + System.currentTimeMillis());
                    retriedEntity = null;
                    POResetPageItem resetPageItem = new POResetPageItem();
                    resetPageItem.currentItemNum = currentPosition;
                    resetPageItem.status = 2;
                    EventBus.getDefault().post(resetPageItem);
                }
                return false;
            }
        };

        // loop the current video
        completionListener = new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                if (binding.firstVideoView.getVisibility() == View.VISIBLE) {
                    binding.firstVideoView.seekTo(0);
                    binding.firstVideoView.start();
                } else {
                    binding.secondVideoView.seekTo(0);
                    binding.secondVideoView.start();
                }
            }
        };

        // reload the current feed's video and start again
        errorListener = new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int error, int i1) {
                Logger.e("player", "error code: " + error);
                FeedsEntity entity = pagerAdapter.getEntity(currentPosition);
                // Each feed is retried once: a second error for the same entity returns without
                // reloading until a rendered frame clears retriedEntity. For example, an error on
                // page 4 reloads page 4's mp4 URL and records the entity; if that fails too, the
                // error is only logged.
                if (entity == null || entity == retriedEntity) {
                    return true;
                }
                retriedEntity = entity;
                if (binding.firstVideoView.getVisibility() == View.VISIBLE) {
                    binding.firstVideoView.setVideoURI(Uri.parse(entity.getFeed().getMp4()));
                    binding.firstVideoView.start();
                } else {
                    binding.secondVideoView.setVideoURI(Uri.parse(entity.getFeed().getMp4()));
                    binding.secondVideoView.start();
                }
                return true;
            }
        };
    }

    /**
     * Pauses only the visible player, or the second one if neither is visible. Returns early when
     * the binding or either player view is null.
     */
    public final void pausePlayers() {
        if (binding == null) {
            return;
        }

        if (binding.firstVideoView == null || binding.secondVideoView == null) {
            return;
        }

        if (binding.firstVideoView.getVisibility() == View.VISIBLE) {
            binding.firstVideoView.pause();
        } else {
            binding.secondVideoView.pause();
        }
    }

    /**
     * Posts status 2 for the pager's current item, as the info listener does on the first frame;
     * onResume uses it after restarting a paused player.
     */
    public final void postResetPageStarted() {
        POResetPageItem resetPageItem = new POResetPageItem();
        resetPageItem.currentItemNum = binding.viewPager.getCurrentItem();
        resetPageItem.status = 2;
        EventBus.getDefault().post(resetPageItem);
    }

    /**
     * Stops and releases both players. An exception is printed and the remaining steps are
     * skipped, so a failure on the first player leaves the second unreleased.
     */
    public final void releasePlayers() {
        try {
            if (binding.firstVideoView != null) {
                binding.firstVideoView.stopPlayback();
                binding.firstVideoView.release(true);
            }
            if (binding.secondVideoView != null) {
                binding.secondVideoView.stopPlayback();
                binding.secondVideoView.release(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the scroll offset and animates the player layer's y from its last value back to 0. No
     * duration is set, so the animator's default applies.
     */
    public final void resetBottomOffset() {
        scrollOffset = 0;
        int translateY = 0;
        // The players' layer (binding slot loadingLayout) follows the page; the binding has no
        // overlayLayout.
        ObjectAnimator animatorTab = ObjectAnimator.ofFloat(binding.loadingLayout,
                "y", currentTranslateY, (float) translateY);
        animatorTab.setRepeatCount(0);
        animatorTab.setRepeatMode(ObjectAnimator.REVERSE);
        animatorTab.start();
        currentTranslateY = translateY;
    }

    /**
     * The 400 px target is above the 390 px threshold checked by the separator touch handler, so a
     * touch there can bring the panel back.
     */
    public final void hideBottomPanel() {
        if (categoryId == 17) {
            return;
        }
        float origin = binding.pageLayout.getTranslationY();
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.pageLayout,
                "translationY", origin, (float) 400);
        animator.setDuration(300);
        animator.setRepeatCount(0);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.start();
    }

    /**
     * Starts the visible player if this tab is the selected one, using a landscape aspect ratio for wide feeds.
     */
    public final void startPlayback() {
        if (isHidden) {
            return;
        }

        // Only the tab whose category the parent currently shows may play.
        if (((VideoPagerFragment)getParentFragment()).categoryId != categoryId) {
            return;
        }

        // Index 1 is kept for portrait or square feeds, and 0 is used when width exceeds height.
        // For example, a 1280x720 feed gets 0 and a 720x1280 feed keeps 1.
        int aspectRateIndex = 1;

        if (currentEntity != null && currentEntity.getFeed().getWidth() > currentEntity.getFeed().getHeight()) {
            aspectRateIndex = 0;
        }
        if (binding.firstVideoView.getVisibility() == View.VISIBLE) {
            // A player that is already playing is left untouched, so its aspect ratio is not
            // updated.
            if (binding.firstVideoView != null && !binding.firstVideoView.isPlaying()) {
                binding.firstVideoView.setAspectRatio(aspectRateIndex);
                if (binding.firstVideoView.getRenderView() == null) {
                    binding.firstVideoView.setRender(2);
                }
                binding.firstVideoView.start();
            }
        } else {
            if (binding.secondVideoView != null && !binding.secondVideoView.isPlaying()) {
                binding.secondVideoView.setAspectRatio(aspectRateIndex);
                if (binding.secondVideoView.getRenderView() == null) {
                    binding.secondVideoView.setRender(2);
                }
                binding.secondVideoView.start();
            }
        }
    }

    /**
     * Works out the selected URL and the next page's URL, then picks which player shows the page.
     * currentPosition still holds the previous page here.
     */
    public final void playFeedAt(FeedsEntity data, int current) {
        String url = data != null ? data.getFeed().getMp4() : null;

        String nextUrl = null;
        int count = pagerAdapter.getItemCount();
        // The last page has no next URL, so nothing is preloaded. For example, with 5 items,
        // selecting index 4 leaves nextUrl null.
        if (current < count - 1) {
            FeedsEntity indexData = pagerAdapter.getEntity(current + 1);
            if (indexData != null) {
                nextUrl = indexData.getFeed().getMp4();
            }
        }

        // The same index as before covers the first selection at 0, a replay, or a refresh that
        // re-selects 0. The first player is loaded directly, and preloadedSource is set to that
        // URL so that switchPlayer does not load it a second time.
        if (currentPosition == current) {
            // the first selection loads the first page like any later reload of the same page
            if (isFirstLoad) {
                isFirstLoad = false;
            }
            if (StringUtils.isNotEmpty(url)) {
                binding.firstVideoView.setVideoURI(Uri.parse(url));
                preloadedSource = url;
                switchPlayer(url, nextUrl, binding.firstVideoView, false);
            }
        } else {
            // A different index shows the hidden player, which already holds the next URL when
            // moving forward. backward is true for a lower index, since the hidden player then
            // holds the wrong video. For example, going from page 3 to 2 with the first player
            // visible shows the second player, which loads page 2, while the first gets page 3 to
            // preload.
            if (binding.firstVideoView.getVisibility() == View.VISIBLE) {
                switchPlayer(url, nextUrl, binding.secondVideoView, current < currentPosition);
            } else {
                switchPlayer(url, nextUrl, binding.firstVideoView, current < currentPosition);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventVideoControl(POEventLifeCycle eventLifeCycle) {
        if (eventLifeCycle == null) {
            return;
        }
        isHidden = eventLifeCycle.isHidden;
        if (eventLifeCycle.lifeCycle == 1) {
            Logger.e("VideoListFragment", "onEventVideoControl, ON_RESUME");
            if (((VideoPagerFragment)getParentFragment()).categoryId != categoryId) {
                return;
            }
            onResume();
        } else if (eventLifeCycle.lifeCycle == 2) {
            if (((VideoPagerFragment)getParentFragment()).categoryId != categoryId) {
                return;
            }
            onPause();
        }
    }

    /**
     * Loads the URL into the given player; any view other than the first loads into the second.
     */
    public final void setVideoSource(String nextVideoSource, IjkVideoView rightView) {
        if (rightView == binding.firstVideoView) {
            binding.firstVideoView.setVideoURI(Uri.parse(nextVideoSource));
        } else {
            binding.secondVideoView.setVideoURI(Uri.parse(nextVideoSource));
        }
    }

    /**
     * Shows the given player and hides the other. It loads the current URL into the shown player
     * only when needed, preloads the next URL into the hidden one, then starts playback.
     */
    public final void switchPlayer(String curVideoSource, String nextVideoSource, IjkVideoView player, boolean backward) {
        // stale is true when the shown player was not preloaded with this URL, for example after a
        // refresh changed the list or after the hidden player's error cleared preloadedSource. It
        // must be computed before preloadedSource is overwritten.
        boolean stale = curVideoSource != null && !curVideoSource.equals(preloadedSource);
        // From here, preloadedSource names what the newly hidden player is about to load, or null
        // when there is no next page.
        preloadedSource = StringUtils.isNotEmpty(nextVideoSource) ? nextVideoSource : null;
        if (player == binding.firstVideoView) {
            binding.secondVideoView.setVisibility(View.GONE);
            binding.firstVideoView.setVisibility(View.VISIBLE);
            if (backward || stale) {
                binding.firstVideoView.setVideoURI(Uri.parse(curVideoSource));
            }
            if (StringUtils.isNotEmpty(nextVideoSource)) {
                setVideoSource(nextVideoSource, binding.secondVideoView);
            }
            startPlayback();
        } else {
            binding.firstVideoView.setVisibility(View.GONE);
            binding.secondVideoView.setVisibility(View.VISIBLE);

            if (backward || stale) {
                binding.secondVideoView.setVideoURI(Uri.parse(curVideoSource));
            }

            if (StringUtils.isNotEmpty(nextVideoSource)) {
                setVideoSource(nextVideoSource, binding.firstVideoView);
            }

            startPlayback();
        }
    }

    /**
     * Moves the player layer's y to follow the pager's drag offset, animating from the last
     * applied value.
     */
    public final void updatePageOffset(int currentItemNum, int offset) {
        // currentPosition translate 0
        // nextPosition:translate = (listHeight - offset)

        if (scrollOffset - offset == 0) {
            return;
        }
        int translate = 0;
        scrollOffset = offset;
        // With listHeight 1920 and offset 600, a scroll reported for the current item moves the
        // layer to -600, and one reported for another page puts it at 1920 - 600 = 1320.
        if (currentItemNum == binding.viewPager.getCurrentItem()) {
            translate = 0 - offset;
        } else {
            // pre or next
            translate = listHeight - offset;
        }
        // The players' layer (binding slot loadingLayout) follows the page; the binding has no
        // overlayLayout.
        ObjectAnimator animatorTab = ObjectAnimator.ofFloat(binding.loadingLayout,
                "y", currentTranslateY, (float) translate);
        animatorTab.setRepeatCount(0);
        animatorTab.setRepeatMode(ObjectAnimator.REVERSE);
        animatorTab.start();
        currentTranslateY = translate;
    }

}
