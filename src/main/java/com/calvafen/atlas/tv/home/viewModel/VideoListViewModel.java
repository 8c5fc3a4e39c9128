/*
 * Keeps the paged video list and the followed-users strip for one home tab, choosing calls by
 * tabType. A value of 17 selects the shard-based recommend feed (refreshFeeds, then loadShardFeeds
 * for later pages), and 16 selects the follow feed (loadRecommendFeeds, then loadRelatedFeeds)
 * plus loadFollowUsers. Responses update offset and shardId for the next page, push items into the
 * adapters and report through SingleLiveEvents. feedsGeneration ties each page to the reload it
 * extends: full reloads increment it, and page requests drop their results if it changed. Both
 * adapters must be set before any response arrives, because the observers call them without null
 * checks.
 */
package com.calvafen.atlas.tv.home.viewModel;

import android.app.Application;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import app.data.remote.FeedRepository;
import app.net.BaseEntityObserver;
import app.util.UserSession;

import com.calvafen.atlas.common.binding.command.CommandConsumer;
import com.calvafen.atlas.common.binding.command.ImageSource;

import com.torlavex.tv.data.FeedListEntity;
import com.torlavex.tv.data.FeedsEntity;
import com.torlavex.tv.data.FriendListBeen;
import com.torlavex.tv.data.UserInfoBeen;
import com.calvafen.atlas.common.base.BaseViewModel;
import com.calvafen.atlas.common.event.SingleLiveEvent;
import com.calvafen.atlas.common.utils.RxUtils;
import com.calvafen.atlas.tv.app.TitanApplication;
import com.calvafen.atlas.tv.home.adapter.FollowUserAdapter;
import com.calvafen.atlas.tv.home.adapter.VideoItemPagerAdapter;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class VideoListViewModel extends BaseViewModel<FeedRepository> {

    /**
     * Result of refreshFeeds: true when the first page has items.
     */
    public SingleLiveEvent<Boolean> feedsRefreshEvent = new SingleLiveEvent<>();
    /**
     * Paging result. loadShardFeeds sends true for items, an error or a superseded page, and false
     * for an empty page; loadRelatedFeeds also sends false here for an empty page.
     */
    public SingleLiveEvent<Boolean> feedsLoadEvent = new SingleLiveEvent<>();
    /**
     * Result of loadRecommendFeeds: true only when the follow feed's first page has items.
     */
    public SingleLiveEvent<Boolean> recommendEvent = new SingleLiveEvent<>();
    /**
     * Sent true by loadRelatedFeeds for items, an error or a superseded page.
     */
    public SingleLiveEvent<Boolean> relatedFeedsEvent = new SingleLiveEvent<>();
    /**
     * Whether the followed-users strip has users, taken first from the cached list and then from
     * the server.
     */
    public SingleLiveEvent<Boolean> followUsersEvent = new SingleLiveEvent<>();

    /**
     * Reloads the followed users and the first follow-feed page, whatever tabType is.
     */
    public ImageSource refreshCommand= new ImageSource(new CommandConsumer() {
        @Override
        public void call(Object o) {
            loadFollowUsers();
            loadRecommendFeeds();
        }
    });
    /**
     * Read by loadNextPage, refreshByTab and reload; values other than 17 and 16 make them do
     * nothing.
     */
    public int tabType;

    {
        model = new FeedRepository();
    }

    public VideoItemPagerAdapter videoAdapter;
    public FollowUserAdapter followAdapter;

    /**
     * Items already shown, kept alongside the adapter; full reloads replace it, and filterNewFeeds
     * checks pages against it.
     */
    public ArrayList<FeedsEntity> feeds = new ArrayList<>();
    /**
     * Start of the next page as returned by the last response. Both feed kinds share it, so each
     * full reload of either kind overwrites it.
     */
    public int offset;
    /**
     * Only shard-feed responses set it, and refreshFeeds sends null instead of this value.
     */
    public String shardId;
    public int pageSize;
    /**
     * Incremented by each full reload; page requests capture it and compare it when they return.
     */
    private int feedsGeneration;

    public VideoListViewModel(@NonNull Application application) {
        super(application);
        pageSize = 20;
        // The no-argument Handler constructor binds to the looper of the thread that builds this
        // view model, and the delayed page appends run there.
        handler = new ViewModelHandler(this);
    }

    public ViewModelHandler handler;

    /**
     * Used here only for postDelayed, and it holds the view model through a weak reference.
     */
    public class ViewModelHandler extends Handler {

        public WeakReference<BaseViewModel> modelRef;

        public ViewModelHandler(BaseViewModel model) {
            modelRef = new WeakReference<BaseViewModel>(model);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseViewModel model = modelRef.get();
        }
    }

    /**
     * Requests the next shard page from offset with the saved shardId and the application's repeat
     * ids, then appends the unseen items 300 ms later.
     */
    public final void loadShardFeeds() {
        final int generation = feedsGeneration;
        Observable<FeedListEntity> observable = ((FeedRepository) model).loadRecommendFeeds(shardId, offset, pageSize, TitanApplication.getInstance().getRepeatId())
                .compose(RxUtils.applySchedulers());
        BaseEntityObserver<FeedListEntity> observer = new BaseEntityObserver<FeedListEntity>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                feedsLoadEvent.setValue(true);
            }

            @Override
            public void onSuccess(FeedListEntity feedList) {
                // A full reload ran while this page was in flight, so its items would extend a
                // list that has been replaced; the page is dropped, but true is still signalled.
                if (generation != feedsGeneration) {
                    feedsLoadEvent.setValue(true);
                    return;
                }
                offset = feedList.getOffset();
                shardId = feedList.getShardId();
                if (feedList.getFeeds() != null && feedList.getFeeds().size() > 0) {
                    feedsLoadEvent.setValue(true);
                    List<FeedsEntity> feedItems = feedList.getFeeds();
                    for (FeedsEntity feedsEntity : feedItems) {
                        // Each returned video id goes to addRepeatId, and getRepeatId supplies the
                        // repeatId query for later shard requests.
                        TitanApplication.getInstance().addRepeatId(feedsEntity.getFeed().getRelateid());
                    }

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again because a reload can also start during the 300 ms
                            // delay.
                            if (generation != feedsGeneration) {
                                return;
                            }
                            ArrayList<FeedsEntity> newItems =  filterNewFeeds(feedList.getFeeds());
                            feeds.addAll(newItems);
                            videoAdapter.addEntities(newItems);
                        }
                    }, 300);
                } else {
                    feedsLoadEvent.setValue(false);
                }
            }
        };
        observable.subscribe(observer);
        addSubscribe(observer);
    }

    /**
     * Keeps the entries not already in feeds, compared with equals, rewrites the passed list in
     * place to the kept entries and returns them. With feeds [A, B] and a page [B, C], both the
     * page and the result become [C]. Duplicates within the page itself are all kept.
     */
    public ArrayList filterNewFeeds(List<FeedsEntity> entities) {
        ArrayList<FeedsEntity> list = new ArrayList<>();
        for (int i = 0; i < entities.size(); i++) {
            if (feeds.contains(entities.get(i))) {
                continue;
            }
            list.add(entities.get(i));
        }
        entities.clear();
        entities.addAll(list);
        return list;
    }

    /**
     * Pages the feed that matches tabType; other values do nothing.
     */
    public void loadNextPage() {
        if (tabType == 17) {
            loadShardFeeds();
        } else if (tabType == 16) {
            loadRelatedFeeds();
        }
    }

    /**
     * Always fetches the first page of follow feeds. The response list must be an ArrayList
     * because of the cast; a missing list counts as empty.
     */
    public void loadRecommendFeeds() {
        // Invalidates any pages still in flight from the previous list.
        feedsGeneration++;
        Observable<FeedListEntity> observable = ((FeedRepository) model).loadFollowFeeds(0, pageSize)
                .compose(RxUtils.applySchedulers());
        BaseEntityObserver<FeedListEntity> observer = new BaseEntityObserver<FeedListEntity>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                recommendEvent.setValue(false);
            }

            @Override
            public void onSuccess(FeedListEntity entity) {
                // The old list is emptied and then replaced by a fresh one that holds only this
                // first page.
                feeds.clear();
                feeds = new ArrayList<>();
                offset = entity.getOffset();
                ArrayList<FeedsEntity> feedItems = (ArrayList<FeedsEntity>) entity.getFeeds();
                if (feedItems == null) {
                    feedItems = new ArrayList<>();
                }
                feeds.addAll(feedItems);
                // The adapter gets the response list, while feeds holds its own copy of the items.
                videoAdapter.setEntities(feedItems);
                videoAdapter.notifyDataSetChanged();
                if (feeds != null && feeds.size() > 0) {
                    recommendEvent.setValue(true);
                } else {
                    recommendEvent.setValue(false);
                }
            }
        };
        observable.subscribe(observer);
        addSubscribe(observer);
    }

    /**
     * Reloads the shard feed from its first page, with offset 0 and a null shardId, but still
     * sends the stored repeat ids.
     */
    public final void refreshFeeds() {
        feedsGeneration++;
        Observable<FeedListEntity> observable = ((FeedRepository) model).loadRecommendFeeds(null, 0, pageSize, TitanApplication.getInstance().getRepeatId())
                .compose(RxUtils.applySchedulers());
        BaseEntityObserver<FeedListEntity> observer = new BaseEntityObserver<FeedListEntity>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                feedsRefreshEvent.setValue(false);
            }

            @Override
            public void onSuccess(FeedListEntity feedList) {
                feeds.clear();
                feeds = new ArrayList<>();
                // Saves the paging position from this response for loadShardFeeds.
                offset = feedList.getOffset();
                shardId = feedList.getShardId();
                ArrayList<FeedsEntity> feedItems = (ArrayList<FeedsEntity>) feedList.getFeeds();
                if (feedItems != null) {
                    for (FeedsEntity feedsEntity : feedItems) {
                        TitanApplication.getInstance().addRepeatId(feedsEntity.getFeed().getRelateid());
                    }
                }
                if (feedItems == null) {
                    feedItems = new ArrayList<>();
                }
                feeds.addAll(feedItems);
                videoAdapter.setEntities(feedItems);
                videoAdapter.notifyDataSetChanged();
                if (feeds != null && feeds.size() > 0) {
                    feedsRefreshEvent.setValue(true);
                } else {
                    feedsRefreshEvent.setValue(false);
                }
            }
        };
        observable.subscribe(observer);
        addSubscribe(observer);
    }

    /**
     * Same dispatch as reload: 17 refreshes the shard feed, and 16 reloads the follow feed and the
     * followed users.
     */
    public void refreshByTab() {
        if (tabType == 17) {
            refreshFeeds();
        } else if (tabType == 16) {
            loadRecommendFeeds();
            loadFollowUsers();
        }
    }

    /**
     * Shows the cached session users at once, then fetches the list, stores it in the session and
     * redraws. An empty or null reply clears the strip, while an error only reports false and
     * leaves the cached users shown.
     */
    public void loadFollowUsers() {
        List<UserInfoBeen> userList = UserSession.getInstance().getUserList();

        if ((userList != null && userList.size() > 0)) {
            followUsersEvent.setValue(true);
            followAdapter.setUsers(userList);
            followAdapter.notifyDataSetChanged();
        } else {
            followUsersEvent.setValue(false);
        }
        Observable<FriendListBeen> observable = ((FeedRepository) model).loadFollowedUsers()
                .compose(RxUtils.applySchedulers());
        BaseEntityObserver<FriendListBeen> observer = new BaseEntityObserver<FriendListBeen>() {

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                followUsersEvent.setValue(false);
            }

            @Override
            public void onSuccess(FriendListBeen friendListBeen) {
                List<UserInfoBeen> userList2 = friendListBeen.getUsers();
                // Stored even when null or empty, so the next call starts from the server's latest
                // answer.
                UserSession.getInstance().setUserList(userList2);

                if ((userList2 != null && userList2.size() > 0)) {
                    followUsersEvent.setValue(true);
                    followAdapter.setUsers(userList2);
                    followAdapter.notifyDataSetChanged();
                } else {
                    followUsersEvent.setValue(false);
                    followAdapter.setUsers(new ArrayList<UserInfoBeen>());
                    followAdapter.notifyDataSetChanged();
                }
            }
        };
        observable.subscribe(observer);
        addSubscribe(observer);
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    public SingleLiveEvent<Boolean> getRelatedFeedsEvent() {
        return relatedFeedsEvent;
    }

    public SingleLiveEvent<Boolean> getRecommendEvent() {
        return recommendEvent;
    }

    /**
     * Returns the paging event feedsLoadEvent.
     */
    public SingleLiveEvent<Boolean> getFeedsEvent() {
        return feedsLoadEvent;
    }

    /**
     * Returns the refreshFeeds result event, despite its name.
     */
    public SingleLiveEvent<Boolean> getLiveFeedsEvent() {
        return feedsRefreshEvent;
    }

    public void reload() {
        if (tabType == 17) {
            refreshFeeds();
        } else if (tabType == 16) {
            loadRecommendFeeds();
            loadFollowUsers();
        }
    }

    /**
     * Requests the next follow-feed page from offset. Unlike the shard paging, it sends no shardId
     * or repeat ids and records no shardId.
     */
    public final void loadRelatedFeeds() {
        final int generation = feedsGeneration;
        Observable<FeedListEntity> observable = ((FeedRepository) model).loadFollowFeeds(offset, pageSize)
                .compose(RxUtils.applySchedulers());
        BaseEntityObserver<FeedListEntity> observer = new BaseEntityObserver<FeedListEntity>() {

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                relatedFeedsEvent.setValue(true);
            }

            @Override
            public void onSuccess(FeedListEntity feedList) {
                // A superseded page is dropped but still reported as true.
                if (generation != feedsGeneration) {
                    relatedFeedsEvent.setValue(true);
                    return;
                }
                offset = feedList.getOffset();
                if (feedList.getFeeds() != null && feedList.getFeeds().size() > 0) {
                    relatedFeedsEvent.setValue(true);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (generation != feedsGeneration) {
                                return;
                            }
                            ArrayList<FeedsEntity> newItems =  filterNewFeeds(feedList.getFeeds());
                            feeds.addAll(newItems);
                            videoAdapter.addEntities(newItems);
                        }
                    }, 300);
                } else {
                    // An empty page is reported on feedsLoadEvent rather than on
                    // relatedFeedsEvent.
                    feedsLoadEvent.setValue(false);
                }
            }
        };
        observable.subscribe(observer);
        addSubscribe(observer);
    }

    public SingleLiveEvent<Boolean> getFollowUsersEvent() {
        return followUsersEvent;
    }

    /**
     * Must be called before any feed load returns, since the observers use videoAdapter without a
     * check.
     */
    public void setVideoAdapter(VideoItemPagerAdapter videoItemPagerAdapter) {
        this.videoAdapter = videoItemPagerAdapter;
    }

    /**
     * Needed before loadFollowUsers, which uses the adapter at once when the session has cached
     * users.
     */
    public void setFollowAdapter(FollowUserAdapter adapter) {
        followAdapter = adapter;
    }
}
