/*
 * Loads a paged list of same-city video feeds for a keyword and keeps them in two places: the
 * feeds list and the adapter's item list. It also updates praise counts when a praise event
 * arrives on the bus. Refresh and the keyword-change event both go through resetAndSearch, which
 * zeroes offset and increments requestGeneration so that replies from earlier batches are dropped
 * in onResult. Load-more reuses the stored keyword and the current offset. Each reply appends
 * unseen feeds, moves offset forward, publishes offsetEvent and hasContent, and notifies the
 * adapter.
 */
package com.calvafen.atlas.tv.samecity.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.calvafen.atlas.common.binding.command.ImageSource;
import com.calvafen.atlas.common.binding.viewadapter.recyclerview.LineManagerFactory;
import com.calvafen.atlas.common.bus.CallMessageEvent;
import app.samecity.model.SameCityVideoModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.torlavex.tv.data.FeedEntity;
import com.torlavex.tv.data.FeedsEntity;
import com.torlavex.tv.data.SameCityVideoListEntity;
import com.torlavex.tv.data.UserInfoBeen;
import com.calvafen.atlas.common.base.BaseApplication;
import com.calvafen.atlas.common.base.BaseViewModel;
import com.calvafen.atlas.common.base.ItemViewModel;
import com.calvafen.atlas.common.event.SingleLiveEvent;
import com.calvafen.atlas.common.utils.RxUtils;
import com.calvafen.atlas.common.utils.UIUtils;
import com.calvafen.atlas.tv.play.PlayListActivity;
import com.calvafen.atlas.tv.po.event.POVideoPraiseEvent;
import com.calvafen.atlas.tv.samecity.activity.ChangeProvincesActivity;
import com.calvafen.atlas.tv.samecity.adapter.SameCityListAdapter;

import app.net.BaseEntityObserver;
import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 同城内容
 */
public class SameCityViewModel extends BaseViewModel<SameCityVideoModel> implements OnRefreshListener, OnLoadMoreListener {

    /**
     * 这个Item的分割线
     */
    public LineManagerFactory itemDecoration = LineManagerFactory.spacing(UIUtils.dip2px(BaseApplication.getContext(), 4));
    /**
     * 这个Item的layoutManager
     */
    public StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    /**
     * 同城视频的数据
     */
    public List<FeedsEntity> feeds = new ArrayList<>();
    /**
     * 搜索标签信息
     */
    public String keyword;
    /**
     * 搜索标签信息开始位置
     */
    public int offset = 0;
    /**
     * 当前请求批次，重置后旧批次的结果不再使用
     */
    private int requestGeneration = 0;
    /**
     * 同城视频列表
     */
    public SameCityListAdapter adapter = new SameCityListAdapter(null);

    public SameCityViewModel(@NonNull Application application) {
        super(application);
        model = new SameCityVideoModel();
    }

    /**
     * 加载同城视频列表
     */
    public void loadSameCity(String keyword) {
        // TextUtils.isEmpty treats null as empty, so a null or empty keyword returns before
        // keyword is stored or a request is sent.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        this.keyword = keyword;
        // Captures the batch number when the request is sent. resetAndSearch increments
        // requestGeneration before calling here, so the new request carries the new value while
        // requests already in flight keep the old one.
        final int generation = requestGeneration;
        Observable<SameCityVideoListEntity> observable = model.loadVideoList(keyword, offset).compose(RxUtils.applySchedulers());
        BaseEntityObserver<SameCityVideoListEntity> liveObserver = new BaseEntityObserver<SameCityVideoListEntity>() {
            @Override
            public void onResult(SameCityVideoListEntity videoListEntity) {
                // Example: a load-more is sent while requestGeneration is 0, and the user then
                // refreshes, making it 1. When the old reply arrives, 0 != 1, so it is ignored and
                // cannot append into the reset list.
                if (generation != requestGeneration) {
                    return;
                }
                offsetEvent.setValue(offset);
                List<FeedsEntity> listFeeds = videoListEntity.getFeeds();
                List<FeedItemViewModel> listItemVM = adapter.getItems();
                // False only when this page is empty and no items are shown yet, so an empty
                // load-more after earlier results keeps hasContent true.
                hasContent.setValue(!listFeeds.isEmpty() || !listItemVM.isEmpty());
                if (listFeeds.isEmpty()) {
                    return;
                }
                // Integer.parseInt throws NumberFormatException on a null or non-numeric string.
                // This line is reached only when the page has feeds, so an empty page leaves
                // offset unchanged.
                offset = Integer.parseInt(videoListEntity.getOffset());
                // The two lists are deduplicated separately: feeds through FeedsEntity.equals, and
                // items through FeedItemViewModel.equals, which compares the wrapped FeedEntity.
                for (FeedsEntity fe : listFeeds) {
                    if (!feeds.contains(fe)) {
                        feeds.add(fe);
                    }
                    FeedItemViewModel viewModel = new FeedItemViewModel(SameCityViewModel.this, fe);
                    if (!listItemVM.contains(viewModel)) {
                        listItemVM.add(viewModel);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        };
        observable.subscribe(liveObserver);
        addSubscribe(liveObserver);
    }

    /**
     * 重置并进行搜索标签
     */
    public final void resetAndSearch(String keyword) {
        offset = 0;
        requestGeneration++;
        loadSameCity(keyword);
        // The lists are cleared after the request is started, so the reply's duplicate checks run
        // against whatever the lists hold when it arrives.
        adapter.clearItems();
        feeds.clear();
    }

    /**
     * 接收消息
     *
     * @param message 消息
     */
    @Override
    public void onEventMainThread(CallMessageEvent message) {
        super.onEventMainThread(message);
        switch (message.getType()) {
            case 145: // 重置并进行搜索
                String keyword = (String) message.getData();
                // TextUtils.equals is null-safe, so re-posting the current keyword, including null
                // after null, does not reload.
                if (TextUtils.equals(this.keyword, keyword)) {
                    break;
                }
                resetAndSearch(keyword);
                break;
            case 945:// 视频点赞成功
                POVideoPraiseEvent praiseEvent = (POVideoPraiseEvent) message.getData();
                // position is a page of whichever list posted the praise, so the feed is found by
                // its video id. Only the local count and status change here.
                for (FeedsEntity fe : feeds) {
                    // Entries whose getFeed is null are skipped, and only the first match is
                    // changed. The count is incremented and the status set to 1 without reading
                    // the previous status.
                    if (fe.getFeed() != null && TextUtils.equals(fe.getFeed().getRelateid(), praiseEvent.videoID)) {
                        fe.getFeed().setPraises(fe.getFeed().getPraises() + 1);
                        fe.getFeed().setPraise_status(1);
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // If keyword is still null, loadSameCity returns at once, but the lists are still cleared.
        resetAndSearch(keyword);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Continues from the offset stored by the last non-empty reply.
        loadSameCity(keyword);
    }

    public ImageSource<View> changeProvincesCommand = new ImageSource<>(view -> {
        startActivity(ChangeProvincesActivity.class, ChangeProvincesActivity.createIntent(816), null);
    });

    /**
     * Display fields are copied once in the constructor, so later changes to the entity, such as a
     * praise count, do not reach cover, title, avatar or live.
     */
    public static class FeedItemViewModel extends ItemViewModel<SameCityViewModel> {
        public FeedsEntity feedsEntity;

        public String cover;
        public String title;
        public String avatar;
        public boolean live;

        public FeedItemViewModel(@NonNull SameCityViewModel viewModel, FeedsEntity feedsEntity) {
            super(viewModel);
            this.feedsEntity = feedsEntity;
            // getFeed and getAuthor must return non-null here, or the constructor throws
            // NullPointerException.
            FeedEntity feed = feedsEntity.getFeed();
            cover = feed.getCover();

            String feedTitle = feed.getTitle();
            String subtitle = feed.getSubtitle();
            // Example: title "Noodles" with subtitle "Food" becomes "Noodles #Food", while an
            // empty or null subtitle gives just "Noodles".
            title = feedTitle + (TextUtils.isEmpty(subtitle) ? "" : " #" + subtitle);
            UserInfoBeen author = feedsEntity.getAuthor();
            avatar = author.getAvatar();
            live = author.isLive();
        }

        public ImageSource<View> playCommand = new ImageSource<>(view -> {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // indexOf uses FeedsEntity.equals and returns -1 if the entity is no longer in feeds,
            // for example after a reset.
            int position = viewModel.feeds.indexOf(feedsEntity);
            // The cast works because feeds is always created as an ArrayList, which is
            // Serializable. The player receives the whole list and starts at the tapped item's
            // index.
            bundle.putSerializable("videolistData", (Serializable) (viewModel.feeds));
            bundle.putInt("videoListStartPosition", position);
            viewModel.startActivity(PlayListActivity.class, intent, bundle);
        });

        // 同一视频视为同一项
        @Override
        public boolean equals(@Nullable Object obj) {
            if (obj == null) {
                return false;
            }
            if (obj instanceof FeedItemViewModel) {
                FeedEntity feed = ((FeedItemViewModel) obj).feedsEntity.getFeed();
                if (feed == null) {
                    return false;
                }
                // Two items are equal when their FeedEntity objects are equal. A null feed on the
                // other item never matches.
                return feed.equals(feedsEntity.getFeed());
            }
            return false;
        }

    }

    /**
     * 事件
     */
    public SingleLiveEvent<Integer> offsetEvent = new SingleLiveEvent<>();

    /**
     * Starts as true so that an empty state is not shown before the first reply.
     */
    public MutableLiveData<Boolean> hasContent = new MutableLiveData<>(true);
}
