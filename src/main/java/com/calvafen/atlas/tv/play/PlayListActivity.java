/*
 * Plays a vertically paged list of videos with two IjkVideoView players that take turns: the
 * visible one plays the selected page while the hidden one is loaded with the next page's URL.
 * initParam reads the list and start index from the intent extras, initView builds the adapter and
 * gives both players the same listeners, and initData registers the page callback and calls it
 * once by hand for the start page. On each page change the old player is reset, the other player
 * takes over, and during a drag updateTranslation moves the player layer with the finger. EventBus
 * carries play and pause requests in and page reset notices out.
 */
package com.calvafen.atlas.tv.play;

import android.animation.ObjectAnimator;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.viewpager2.widget.ViewPager2;

import com.torlavex.tv.data.FeedsEntity;
import com.calvafen.atlas.common.base.BaseActivity;
import com.calvafen.atlas.common.base.BaseViewModel;
import com.calvafen.atlas.common.utils.Logger;
import com.calvafen.atlas.common.utils.StringUtils;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.ActivityVideolistPlayBinding;
import com.calvafen.atlas.tv.play.adapter.PlayListAdapter;
import com.calvafen.atlas.tv.po.event.POResetPageItem;
import com.calvafen.atlas.tv.po.event.POVideoControll;
import com.calvafen.atlas.tv.widget.ijkplayer.IjkVideoView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 视频列表播放界面
 */
public class PlayListActivity extends BaseActivity<ActivityVideolistPlayBinding, BaseViewModel> {

    /**
     * Built in initView; onPageSelected reads each feed and the item count through it, so initView
     * has to run before initData.
     */
    public PlayListAdapter adapter;
    /**
     * Comes from the "videolistData" extra; the error retry indexes it directly with
     * currentPosition.
     */
    public ArrayList<FeedsEntity> videoList;
    /**
     * Set on every page selection and null before the first one; playCurrent reads its width and
     * height to choose the aspect ratio.
     */
    public FeedsEntity currentFeed;
    public int startPosition;
    /**
     * Index of the page the visible player shows; onPageSelected compares the new index with it to
     * pick a player and decide whether a URL must be loaded.
     */
    public int currentPosition;
    // 当前滑动列表的高度
    public int viewHeight;
    // Y轴平移的距离
    public int translationY;

    /**
     * 页面滑动回调
     */
    public ViewPager2.OnPageChangeCallback pageChangeCallback;
    /**
     * 播放器回调
     */
    public IMediaPlayer.OnPreparedListener preparedListener;
    public IMediaPlayer.OnInfoListener infoListener;
    public IMediaPlayer.OnCompletionListener completionListener;
    public IMediaPlayer.OnErrorListener errorListener;

    /**
     * 局部滑动变量
     */
    // 上一次滑动的Y轴偏移量
    public int lastScrollOffset;
    // 已重试过一次且尚未成功渲染的位置
    private int errorRetryPosition = -1;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_videolist_play;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        super.initData();
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Passes the drag offset on so the player layer follows the moving page.
                updateTranslation(position, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int currentItemNum) {
                super.onPageSelected(currentItemNum);
                // Once the new page is settled, the layer animates back to y 0.
                resetTranslation();

                // The visible player still holds the old page, so it is reset before the swap.
                if (binding.firstPlayer.getVisibility() == View.VISIBLE) {
                    binding.firstPlayer.resetPlayer();
                } else {
                    binding.secondPlayer.resetPlayer();
                }
                // Both renders drop to 0 here; playCurrent sets 2 again on the player it starts.
                binding.secondPlayer.setRender(0);
                binding.firstPlayer.setRender(0);
                POResetPageItem item = new POResetPageItem();
                item.currentItemNum = currentItemNum;
                item.status = 1;
                // Status 1 is posted with the new index on each selection; render start and
                // onResume post status 2.
                EventBus.getDefault().post(item);

                FeedsEntity feedsEntity = adapter.getFeedAt(currentItemNum);
                currentFeed = feedsEntity;
                String playUrl = feedsEntity.getFeed().getMp4();
                String nextUrl = null;
                // On the last item nextUrl stays null, so showPlayer preloads nothing.
                if (currentItemNum < adapter.getItemCount() - 1) {
                    FeedsEntity preloadFeed = adapter.getFeedAt(currentItemNum + 1);
                    nextUrl = preloadFeed.getFeed().getMp4();
                }

                // This holds on the manual call from initData, because initParam made
                // currentPosition equal startPosition. Otherwise the hidden player takes over:
                // going from 4 to 5 it already holds item 5's URL from the last preload, so false
                // is passed; going from 5 to 4 it holds item 6's URL, so true makes showPlayer
                // load playUrl.
                if (currentPosition == currentItemNum) {
                    binding.firstPlayer.setVideoURI(Uri.parse(playUrl));
                    showPlayer(playUrl, nextUrl, binding.firstPlayer, false);
                } else if (binding.firstPlayer.getVisibility() == View.VISIBLE) {
                    // 切换到第二个播放器进行播放
                    showPlayer(playUrl, nextUrl, binding.secondPlayer, currentItemNum < currentPosition);
                } else {
                    // 切换到第一个播放器进行播放
                    showPlayer(playUrl, nextUrl, binding.firstPlayer, currentItemNum < currentPosition);
                }
                // Updated only after the branch, because the comparison above needs the previous
                // index.
                currentPosition = currentItemNum;
                Logger.e("PlayListActivity", "onPageSelected");
            }
        };
        binding.videoPager.registerOnPageChangeCallback(pageChangeCallback);
        // The direct call starts the start page, relying on the adapter from initView and
        // currentPosition from initParam.
        pageChangeCallback.onPageSelected(startPosition);
    }

    @Override
    public void initParam() {
        super.initParam();
        EventBus.getDefault().register(this);

        Bundle bundle = getIntent().getExtras();
        videoList = (ArrayList<FeedsEntity>) bundle.getSerializable("videolistData");
        // startPosition defaults to 0, and currentPosition starts equal to it so the first
        // selection takes the initial branch.
        startPosition = bundle.getInt("videoListStartPosition", 0);
        currentPosition = startPosition;
    }

    @Override
    public void initView() {
        super.initView();
        // createListeners must come first, since bindPlayerListeners hands the listener fields to
        // both players and they are null until created.
        createListeners();
        bindPlayerListeners();

        binding.backgroundImage.setOnClickListener(view -> {
            finish();
        });
        binding.firstPlayer.setVisibility(View.VISIBLE);
        binding.secondPlayer.setVisibility(View.GONE);
        // 获取视频列表的高度信息
        binding.videoPager.getViewTreeObserver().addOnPreDrawListener(
            new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The height is read once, just before the first draw; updateTranslation uses
                    // it for the page above. Returning false cancels that draw pass, and the
                    // listener removes itself so it never runs again.
                    viewHeight = binding.videoPager.getMeasuredHeight();
                    binding.videoPager.getViewTreeObserver().removeOnPreDrawListener(this);
                    return false;
                }
            }
        );

        adapter = new PlayListAdapter(this, videoList);
        binding.videoPager.setAdapter(adapter);
        binding.videoPager.setOffscreenPageLimit(1);
        // A start index past the end of the list is not applied to the pager.
        if (startPosition < videoList.size()) {
            binding.videoPager.setCurrentItem(startPosition, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both players are stopped and released, and EventBus delivery ends, before the activity
        // goes away.
        releasePlayers();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventVideoControl(POVideoControll item) {
        if (item == null) {
            return;
        }

        // 2 pauses and 1 plays the visible player; any other value is ignored.
        int playStatus = item.playStatus;
        if (playStatus == 2) {
            Logger.e("PlayListActivity", "onEventVideoControl, pausePlay");
            pauseCurrentPlayer();
        } else if (playStatus == 1) {
            playCurrent();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.e("PlayListActivity", "onPause");
        pauseCurrentPlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.e("PlayListActivity", "onResume");
        // On return, status 2 is posted for the pager's current item and the visible player
        // restarts if it is not playing.
        POResetPageItem item = new POResetPageItem();
        item.currentItemNum = binding.videoPager.getCurrentItem();
        item.status = 2;
        EventBus.getDefault().post(item);

        if (binding.firstPlayer.getVisibility() == View.VISIBLE) {
            if (binding.firstPlayer != null && !binding.firstPlayer.isPlaying()) {
                binding.firstPlayer.start();
            }
        } else {
            if (binding.secondPlayer != null && !binding.secondPlayer.isPlaying()) {
                binding.secondPlayer.start();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.e("PlayListActivity", "onStop");
    }

    /**
     * Both players get the same settings and the same listener objects, so each listener acts on
     * whichever player is visible, not on the player passed in.
     */
    public final void bindPlayerListeners() {
        // 第一个播放器监听
        binding.firstPlayer.setIsLive(false);
        binding.firstPlayer.setAspectRatio(1);
        binding.firstPlayer.setOnInfoListener(infoListener);
        binding.firstPlayer.setOnPreparedListener(preparedListener);
        binding.firstPlayer.setOnCompletionListener(completionListener);
        binding.firstPlayer.setOnErrorListener(errorListener);

        // 第二个播放器监听
        binding.secondPlayer.setIsLive(false);
        binding.secondPlayer.setAspectRatio(1);
        binding.secondPlayer.setOnInfoListener(infoListener);
        binding.secondPlayer.setOnPreparedListener(preparedListener);
        binding.secondPlayer.setOnCompletionListener(completionListener);
        binding.secondPlayer.setOnErrorListener(errorListener);
    }

    public final void createListeners() {

        preparedListener = new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
            }
        };

        infoListener = new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                // The first rendered frame clears the retry marker, so a later error at this
                // position gets one retry again, and posts status 2 for currentPosition.
                if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    errorRetryPosition = -1;
                    POResetPageItem item = new POResetPageItem();
                    item.currentItemNum = currentPosition;
                    item.status = 2;
                    EventBus.getDefault().post(item);
                }
                return false;
            }
        };

        completionListener = new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                // Loops the visible video by seeking to the start and playing again.
                if (binding.firstPlayer.getVisibility() == View.VISIBLE) {
                    binding.firstPlayer.seekTo(0);
                    binding.firstPlayer.start();
                } else {
                    binding.secondPlayer.seekTo(0);
                    binding.secondPlayer.start();
                }
            }
        };

        errorListener = new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                Logger.e("player", "error code: " + i);
                // A second error at the same position with no render in between is swallowed.
                // Example: error at 3 sets the marker to 3 and reloads the URL; another error at 3
                // returns true and does nothing; once rendering starts the marker goes back to -1.
                if (errorRetryPosition == currentPosition) {
                    return true;
                }
                errorRetryPosition = currentPosition;
                if (binding.firstPlayer.getVisibility() == View.VISIBLE) {
                    ArrayList<FeedsEntity> videoList = PlayListActivity.this.videoList;
                    FeedsEntity feeds = videoList.get(currentPosition);
                    binding.firstPlayer.setVideoURI(Uri.parse(feeds.getFeed().getMp4()));
                    binding.firstPlayer.start();
                } else {
                    ArrayList<FeedsEntity> videoList = PlayListActivity.this.videoList;
                    FeedsEntity feeds = videoList.get(currentPosition);
                    binding.secondPlayer.setVideoURI(Uri.parse(feeds.getFeed().getMp4()));
                    binding.secondPlayer.start();
                }
                return true;
            }
        };
    }

    /**
     * Pauses whichever player is visible.
     */
    public final void pauseCurrentPlayer() {
        if (binding.firstPlayer.getVisibility() == View.VISIBLE) {
            binding.firstPlayer.pause();
        } else {
            binding.secondPlayer.pause();
        }
    }

    public final void releasePlayers() {
        if (binding.firstPlayer != null) {
            binding.firstPlayer.stopPlayback();
            binding.firstPlayer.release(true); // 即将不再使用该播放器实例，释放播放器占用的资源
        }
        if (binding.secondPlayer != null) {
            binding.secondPlayer.stopPlayback();
            binding.secondPlayer.release(true); // 即将不再使用该播放器实例，释放播放器占用的资源
        }
    }

    // 恢复浮层纵向坐标位置
    public final void resetTranslation() {
        // Cleared so the first offset of the next drag is not skipped by the equality check in
        // updateTranslation.
        lastScrollOffset = 0;
        // The players' layer is playerContainer; the binding has no overlayLayout.
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.playerContainer,
            "y", translationY, 0.0F);
        // 设置重复播放的次数为:0 即不需要重复
        animator.setRepeatCount(0);
        // 重复模式设为反转
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.start();
        // Stored as 0 so the next animation starts from rest.
        translationY = 0;
    }

    public final void playCurrent() {
        // Aspect ratio 1 covers portrait and square videos and the case with no feed; 0 is used
        // when width exceeds height.
        int ar = 1;
        if (currentFeed != null && currentFeed.getFeed().getWidth() > currentFeed.getFeed().getHeight()) {
            ar = 0;
        }
        if (binding.firstPlayer.getVisibility() == View.VISIBLE) {
            // A player that is already playing is left untouched; otherwise its aspect ratio and
            // render 2 are set before it starts.
            if (binding.firstPlayer != null && !binding.firstPlayer.isPlaying()) {
                binding.firstPlayer.setAspectRatio(ar);
                binding.firstPlayer.setRender(2);
                binding.firstPlayer.start();
            }
        } else {
            if (binding.secondPlayer != null && !binding.secondPlayer.isPlaying()) {
                binding.secondPlayer.setAspectRatio(ar);
                binding.secondPlayer.setRender(2);
                binding.secondPlayer.start();
            }
        }
    }

    /**
     * Any player other than the first one is treated as the second.
     */
    public final void setVideoUri(String url, IjkVideoView currentPlayer) {
        if (currentPlayer == binding.firstPlayer) {
            binding.firstPlayer.setVideoURI(Uri.parse(url));
        } else {
            binding.secondPlayer.setVideoURI(Uri.parse(url));
        }
    }

    /**
     * Visibility is swapped first because playCurrent picks its player by visibility; then playUrl
     * is loaded if asked, the next URL is preloaded into the now hidden player, and the visible
     * one starts.
     */
    public final void showPlayer(String playUrl, String nextUrl, IjkVideoView currentPlayer, boolean isSwitchForward) {
        if (currentPlayer == binding.firstPlayer) {
            binding.secondPlayer.setVisibility(View.GONE);
            binding.firstPlayer.setVisibility(View.VISIBLE);
            if (isSwitchForward) {
                binding.firstPlayer.setVideoURI(Uri.parse(playUrl));
            }
            if (StringUtils.isNotEmpty(nextUrl)) {
                setVideoUri(nextUrl, binding.secondPlayer);
            }
            playCurrent();
        } else {
            binding.firstPlayer.setVisibility(View.GONE);
            binding.secondPlayer.setVisibility(View.VISIBLE);
            if (isSwitchForward) {
                binding.secondPlayer.setVideoURI(Uri.parse(playUrl));
            }
            if (StringUtils.isNotEmpty(nextUrl)) {
                setVideoUri(nextUrl, binding.firstPlayer);
            }
            playCurrent();
        }
    }

    // 更新Y轴平移距离
    public final void updateTranslation(int position, int positionOffsetPixels) {
        // Skips repeated callbacks with the same offset, so no animator is built for them.
        if (lastScrollOffset - positionOffsetPixels == 0) {
            return;
        }
        lastScrollOffset = positionOffsetPixels;

        int ty;
        // Dragging away from the current item moves the layer up by the offset, e.g. 300 gives
        // -300. Dragging back to the page above, with viewHeight 1920 and offset 1500, gives 1920
        // - 1500 = 420.
        if (position == binding.videoPager.getCurrentItem()) {
            ty = 0 - positionOffsetPixels;
        } else {
            ty = viewHeight - positionOffsetPixels;
        }

        // The players' layer is playerContainer; the binding has no overlayLayout.
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.playerContainer,
            "y", translationY, ty);
        // 设置重复播放的次数为:0 即不需要重复
        animator.setRepeatCount(0);
        // 重复模式设为反转
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.start();
        // Kept so the next animation, or resetTranslation, starts from where this one ends.
        translationY = ty;
    }
}
