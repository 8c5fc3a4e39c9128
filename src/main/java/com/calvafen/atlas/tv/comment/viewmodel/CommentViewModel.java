/*
 * Holds the comment list and paging state of one feed and drives three requests through
 * CommentModel: the first page, further pages from the offset the server last returned, and
 * posting a new comment. Each request reports on refreshEvent: true after success, with total and
 * hasMore already updated, and false after an error. Results are also written into the adapter the
 * fragment supplied. Page results reach the adapter 300 ms after the event through a Handler,
 * while a posted comment reaches it at once. Every request returns without effect until a feed has
 * been set.
 */
package com.calvafen.atlas.tv.comment.viewmodel;

import android.app.Application;
import android.os.Handler;
import android.os.Message;

import app.client.core.tv.comment.model.CommentModel;
import app.net.BaseEntityObserver;
import app.util.UserSession;
import com.calvafen.atlas.common.bus.CallMessageEvent;

import com.torlavex.tv.data.CommentEntity;
import com.torlavex.tv.data.CommentListEntity;
import com.torlavex.tv.data.FeedsEntity;
import com.calvafen.atlas.common.base.BaseViewModel;
import com.calvafen.atlas.common.event.SingleLiveEvent;
import com.calvafen.atlas.common.utils.RxUtils;
import com.calvafen.atlas.tv.comment.adapter.CommentListAdapter;

import io.reactivex.Observable;
import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class CommentViewModel extends BaseViewModel<CommentModel> {

    private ArrayList<CommentEntity> comments = new ArrayList<>();
    /**
     * Taken from each page response rather than counted locally; the next loadMoreComments sends
     * it back unchanged.
     */
    private int offset;
    private int total;
    private boolean hasMore = true;
    /**
     * Every page request asks for up to 50 comments: the first from offset 0, later ones from the
     * stored offset.
     */
    private int pageSize = 50;

    private SingleLiveEvent<Boolean> refreshEvent = new SingleLiveEvent<>();
    private CommentListAdapter adapter;
    private FeedsEntity feedEntity;
    /**
     * Created with the no-argument Handler constructor, so it posts to the looper of the thread
     * building the view model, the main thread when the fragment's ViewModelProvider creates it.
     */
    private ModelHandler handler = new ModelHandler(this);


    private class ModelHandler extends Handler {
        private WeakReference<BaseViewModel> modelRef;

        public ModelHandler(BaseViewModel viewModel) {
            modelRef = new WeakReference<BaseViewModel>(viewModel);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseViewModel viewModel = modelRef.get();
        }
    }

    public CommentViewModel(Application application) {
        super(application);
        model = new CommentModel();
    }

    public void setAdapter(CommentListAdapter adapter) {
        this.adapter = adapter;
    }

    public void setFeedAndRefresh(FeedsEntity feedEntity) {
        this.feedEntity = feedEntity;
        refreshComments();
    }

    public void refreshComments() {
        if (feedEntity == null) return;
        // Always starts at offset 0, so a refresh discards earlier paging and the list is replaced
        // rather than extended.
        Observable<CommentListEntity> observable = model.getCommentList(feedEntity.getFeed().getRelateid(), 0, pageSize).compose(RxUtils.applySchedulers());


        BaseEntityObserver<CommentListEntity> observer = new BaseEntityObserver<CommentListEntity>() {
            @Override
            public void onSuccess(CommentListEntity commentList) {
                comments.clear();
                comments = new ArrayList<>();
                offset = commentList.offset;
                total = commentList.total;
                hasMore = commentList.more;

                // The cast requires the response's replies to be an ArrayList at runtime.
                ArrayList<CommentEntity> replies = (ArrayList<CommentEntity>) commentList.replies;
                comments.addAll(replies);
                // The event fires before the adapter changes; the list updates 300 ms later, and
                // the adapter field is read only when the runnable runs, so one set within that
                // delay is still used.
                refreshEvent.setValue(true);
                //延迟更新列表
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (adapter != null) {
                            adapter.setComments(replies);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, 300);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshEvent.setValue(false);
            }
        };

        observable.subscribe(observer);
        this.addSubscribe(observer);
    }


    public void loadMoreComments() {
        if (feedEntity == null) return;
        // Uses the offset stored by the previous response; e.g. if the first page returned offset
        // 50, this asks for comments from 50 with num 50.
        Observable<CommentListEntity> observable = model.getCommentList(feedEntity.getFeed().getRelateid(), offset, pageSize).compose(RxUtils.applySchedulers());


        BaseEntityObserver<CommentListEntity> observer = new BaseEntityObserver<CommentListEntity>() {
            @Override
            public void onSuccess(CommentListEntity commentList) {
                offset = commentList.offset;
                total = commentList.total;
                hasMore = commentList.more;

                ArrayList<CommentEntity> replies = (ArrayList<CommentEntity>) commentList.replies;
                comments.addAll(replies);
                refreshEvent.setValue(true);
                //延迟更新列表
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (adapter != null) {
                            // Unlike a refresh, the page is appended to what the adapter already
                            // shows.
                            adapter.addComments(replies);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, 300);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // False makes the fragment end a pull-up in progress without touching the title or
                // load-more state.
                refreshEvent.setValue(false);
            }
        };

        observable.subscribe(observer);
        this.addSubscribe(observer);
    }

    public void postComment(String commentText) {
        if (feedEntity == null) return;
        String pid = feedEntity.getFeed().getRelateid();
        // The current user's id goes out as qid, beside the feed's relate id as pid.
        String uid = UserSession.getInstance().getUid2();
        Observable<CommentEntity> observable = model.addComment(pid, uid, commentText).compose(RxUtils.applySchedulers());

        BaseEntityObserver<CommentEntity> observer = new BaseEntityObserver<CommentEntity>() {
            @Override
            public void onSuccess(CommentEntity comment) {
                if (comments == null) {
                    comments = new ArrayList<>();
                }
                // Counted locally instead of reloading, so the title shown after the event is one
                // higher; offset is left as it was.
                total++;

                comments.add(0, comment);

                refreshEvent.setValue(true);
                if (adapter != null) {
                    adapter.addComment(comment);
                    adapter.notifyDataSetChanged();
                }

                //发送评论事件
                EventBus.getDefault().post(new CallMessageEvent(947, feedEntity.getFeed().getRelateid()));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshEvent.setValue(false);
            }
        };

        observable.subscribe(observer);
        this.addSubscribe(observer);
    }

    public SingleLiveEvent<Boolean> getRefreshEvent() {
        return refreshEvent;
    }


    public int getTotal() {
        return total;
    }


    public boolean isHasMore() {
        return hasMore;
    }
}
