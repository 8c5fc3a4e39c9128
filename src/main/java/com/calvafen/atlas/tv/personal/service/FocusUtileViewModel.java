/*
 * Base view model that sends follow, live-room follow and unfollow requests through its
 * FollowModel and reports the outcome to subclasses. Each action builds an Observable, applies
 * RxUtils scheduling, subscribes a BaseEntityObserver and registers it through addSubscribe. On
 * success it broadcasts the change with FollowHelper.notifyFollowChanged and then calls the
 * abstract onFollowResult; the follow paths also call the onFollowSuccess hook. Network errors
 * become a toast through showError, and server error codes on the follow paths go to
 * onRequestError.
 */
package com.calvafen.atlas.tv.personal.service;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.net.BaseEntityObserver;
import app.personal.model.FollowModel;
import app.util.FollowHelper;

import com.calvafen.atlas.common.base.BaseViewModel;
import com.calvafen.atlas.common.utils.RxUtils;
import com.calvafen.atlas.common.utils.ToastUtils;
import com.calvafen.atlas.tv.po.POFocus;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public abstract class FocusUtileViewModel<T extends FollowModel> extends BaseViewModel<T> {

    public FocusUtileViewModel(@NonNull Application application) {
        super(application);
        // Without a supplied model, a plain FollowModel is created and cast to T.
        model = (T) new FollowModel();
    }

    public FocusUtileViewModel(@NonNull Application application, T model) {
        super(application, model);
    }

    //在直播间内关注
    public void follow(String uid, String liveId) {
        // Both ids are required; an empty or null uid or liveId returns with no request and no
        // callback.
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(liveId)) {
            return;
        }
        Observable<POFocus> observable = model.follow(uid, liveId).compose(RxUtils.applySchedulers());
        BaseEntityObserver<POFocus> observer = new BaseEntityObserver<POFocus>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showError(e.getMessage());
            }

            @Override
            public void onSuccess(POFocus focus) {
                // The change is broadcast before the subclass callbacks run.
                FollowHelper.notifyFollowChanged(true, uid, focus);
                onFollowResult(true);
                onFollowSuccess(uid, true);
            }

            @Override
            public void onErrorCode(int code, String msg) {
                super.onErrorCode(code, msg);
                onRequestError(uid, code, msg);
            }
        };
        observable.subscribe(observer);
        // The cast requires the observer to also be a Disposable at runtime; addSubscribe keeps it
        // with the view model's subscriptions.
        addSubscribe((Disposable) observer);
    }

    //无直播间关注
    public void followUser(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        Observable<POFocus> observable = model.followUser(uid).compose(RxUtils.applySchedulers());
        BaseEntityObserver<POFocus> observer = new BaseEntityObserver<POFocus>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showError(e.getMessage());
            }

            @Override
            public void onSuccess(POFocus focus) {
                FollowHelper.notifyFollowChanged(true, uid, focus);
                onFollowResult(true);
                onFollowSuccess(uid, true);
            }

            @Override
            public void onErrorCode(int code, String msg) {
                super.onErrorCode(code, msg);
                onRequestError(uid, code, msg);
            }
        };
        observable.subscribe(observer);
        addSubscribe((Disposable) observer);
    }

    //取消关注
    public void cancelFollow(String uid) {
        // Unlike the follow methods, uid is not checked for emptiness, and server error codes get
        // only the base observer's handling, with no onRequestError or onFollowSuccess call.
        Observable<POFocus> observable = model.unfollow(uid).compose(RxUtils.applySchedulers());
        BaseEntityObserver<POFocus> observer = new BaseEntityObserver<POFocus>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showError(e.getMessage());
            }

            @Override
            public void onSuccess(POFocus focus) {
                FollowHelper.notifyFollowChanged(false, uid, focus);
                onFollowResult(false);
            }
        };
        observable.subscribe(observer);
        addSubscribe((Disposable) observer);
    }

    public void showError(String msg) {
        ToastUtils.showToast(msg);
    }


    /**
     * Empty hook called only after a successful follow, with isFollow always true.
     */
    public void onFollowSuccess(String uid, boolean isFollow) {

    }

    public abstract void onFollowResult(boolean isFollow);

    /**
     * Empty hook for server error codes from the two follow requests.
     */
    public void onRequestError(String uid, int code, String msg) {

    }
}
