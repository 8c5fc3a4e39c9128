/*
 * Runs the outgoing call request screen, from choosing a diamond price to handing off to the video
 * call. bind loads the price tiers, marks which ones the user can afford, auto-selects the first
 * affordable one and calls applyLink, which on success starts a waiting countdown. Call events
 * then decide the outcome: 433 closes with a refusal toast, and 489 stores the accepted message on
 * the shared POConn, then either relaunches ConnectionActivity or shows the connecting tip and
 * opens VideoCommunicatingActivity after a short delay. setActivity and bind must run before any
 * event arrives, because connection and activity are dereferenced without null checks.
 */
package com.calvafen.atlas.tv.connection.viewModel;

import android.app.Activity;
import android.app.Application;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.im.client.ImManager;
import im.messaging.callback.ApplyCallListener;
import com.calvafen.atlas.common.binding.command.ImageSource;
import com.calvafen.atlas.common.bus.CallMessageEvent;
import app.tv.connection.service.LinkServiceApi;
import app.im.convert.UserConverter;
import app.net.BaseEntityObserver;
import app.util.UserSession;

import com.zalnelor.im.been.ApplyCallMessageBeen;
import com.torlavex.tv.data.ApplyLinkEntity;
import com.calvafen.atlas.common.utils.RxUtils;
import com.calvafen.atlas.common.utils.ToastUtils;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.connection.activity.ConnectionActivity;
import com.calvafen.atlas.tv.connection.activity.VideoCommunicatingActivity;
import com.calvafen.atlas.tv.personal.service.FocusUtileViewModel;
import com.calvafen.atlas.tv.po.POConn;
import com.calvafen.atlas.tv.po.PODiamond;
import com.calvafen.atlas.tv.view.ConnectionBottomView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ConnectionViewModel extends FocusUtileViewModel<LinkServiceApi> implements ApplyCallListener {

    /**
     * Holds the waiting countdown from startCountdown. It is disposed on close and when a call is
     * accepted, so that the no-answer completion cannot fire afterwards.
     */
    public Disposable subscription;

    public MutableLiveData<String> titleText = new MutableLiveData<>();

    public MutableLiveData<String> hintText = new MutableLiveData<>();

    public MutableLiveData<SpannableString> spannedText = new MutableLiveData<>();

    public MutableLiveData<String> timerText = new MutableLiveData<>();

    /**
     * Starts from connection.isFriend() in bind and becomes true after a successful follow.
     */
    public MutableLiveData<Boolean> connecting = new MutableLiveData<>(false);

    public Activity activity;

    public POConn connection;

    /**
     * Price text shown to the user. It is written by applyLink (non-friend branch),
     * purchaseDiamond and showConnectionTip, and copied into connection before ConnectionActivity
     * is relaunched.
     */
    public String diamond;

    /**
     * Registers as an apply-call listener here; onCleared removes it, so the manager does not keep
     * calling a cleared view model.
     */
    public ConnectionViewModel(@NonNull Application application) {
        super(application);
        this.model = new LinkServiceApi();
        ImManager.getInstance(application).addApplyCallListener(this);
    }
    /**
     * btnClose stops the countdown first, so its completion (no-answer toast plus another
     * onBackPressed) cannot run later. btnFollow needs connection to be set already by bind or
     * setConnection.
     */
    public ImageSource<View> clickCommand = new ImageSource<>(v -> {
        switch (v.getId()) {
            case R.id.btnClose:
                if (subscription != null) {
                    subscription.dispose();
                }
                onBackPressed();
                break;
            case R.id.btnFollow:
                follow(connection.getUid(), connection.getVideoId());
                break;
        }
    });

    public ConnectionBottomView bottomView;

    /**
     * diamond is the tier id that bind passes, and an id of 0 is sent as an empty string. count is
     * the tier's num and is only used for the displayed price. Friends get the waiting tip with
     * the server-returned diamond; others get the price title and a timer reset to "00:00". Both
     * paths start the countdown, while an error closes the screen.
     */
    public void applyLink(int diamond, int count) {
        Observable<ApplyLinkEntity> observable = model.applyLink(
                connection.getUid(),
                diamond == 0 ? "" : String.valueOf(diamond),
                connection.getVideoId()).compose(RxUtils.applySchedulers());
        BaseEntityObserver<ApplyLinkEntity> observer = new BaseEntityObserver<ApplyLinkEntity>(true) {
            @Override
            public void onResult(ApplyLinkEntity applyLinkInfo) {
                if (connection.isFriend()) {
                    showConnectionTip(applyLinkInfo.getDiamond(), false, true);
                } else {
                    ConnectionViewModel.this.diamond = String.valueOf(count);
                    titleText.setValue(getApplication().getString(R.string.call_price_title, ConnectionViewModel.this.diamond));
                    timerText.setValue(getApplication().getString(R.string.call_waiting_timer, "00:00"));
                }
                startCountdown();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                finish();
            }
        };
        observable.subscribe(observer);
        addSubscribe(observer);
    }

    /**
     * Fire-and-forget: the result is ignored and errors go only to BaseEntityObserver's default
     * handling.
     */
    public final void cancelApply() {
        Observable<Object> observable = model.cancelLink(connection.getUid()).compose(RxUtils.applySchedulers());
        BaseEntityObserver<Object> observer = new BaseEntityObserver<Object>() {
            @Override
            public void onResult(Object o) {
            }
        };
        observable.subscribe(observer);
        addSubscribe(observer);
    }

    @Override
    public String getKey() {
        return toString();
    }

    /**
     * interval starting at 0 with take(61) emits 0 through 60, one per second, then completes.
     * Values are zero-padded only below 10: 7 becomes "00:07", 42 becomes "00:42", and 60 becomes
     * "00:60". On completion, about 60 seconds after the first tick, it shows the end text, toasts
     * no answer and goes back. Errors are swallowed.
     */
    public void startCountdown() {
        subscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(61).compose(RxUtils.applySchedulers())
                .subscribe(aLong -> {
                            String time = String.valueOf(aLong);
                            if (time.length() > 1) {
                                time = "00:" + time;
                            } else {
                                time = "00:0" + time;
                            }
                            timerText.setValue(getApplication().getString(R.string.call_waiting_timer, time));
                        },
                        throwable -> {
                        },
                        () -> {
                            timerText.setValue(getApplication().getString(R.string.call_timer_end));
                            ToastUtils.showToast(R.string.call_no_answer);
                            onBackPressed();
                        });
        addSubscribe(subscription);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        ImManager.getInstance(getApplication()).removeApplyCallListener(this);
        if (activity != null) {
            activity = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onEventMainThread(CallMessageEvent event) {
        // The superclass sees every event first. Only types 433 (refused) and 489 (accepted) are
        // acted on here.
        super.onEventMainThread(event);
        switch (event.getType()) {
            case 433:
                ToastUtils.showToast(R.string.call_refused);
                finish();
                break;
            case 489:
                // An accepted call records the message, friend state and connecting flag on
                // connection. That flag makes terminateCall choose hangUp from now on.
                ApplyCallMessageBeen messageBeen = (ApplyCallMessageBeen) event.getData();
                connection.setConnecting(true);
                connection.setFriend(messageBeen.isFriend());
                connection.setMessageBeen(messageBeen);
                connection.setFromAcceptDialog(false);
                // Inside ConnectionActivity the screen is relaunched with the updated connection
                // and the current one finishes. Otherwise the countdown is stopped, the connecting
                // tip is shown and the video call begins.
                if (activity instanceof ConnectionActivity) {
                    connection.setDiamond(this.diamond);
                    startActivity(null, ConnectionActivity.createIntent(activity, connection), null);
                    finish();
                } else {
                    if (subscription != null) {
                        subscription.dispose();
                    }
                    showConnectionTip(diamond, true, connection.isFriend());
                    startVideoCall(messageBeen);
                }
                break;
        }
    }

    /**
     * Depends on the message stored by the 489 branch for its link id; terminateCall routes here
     * only while connection.isConnecting() is true. Errors are only printed.
     */
    public final void hangUp() {
        Disposable disposable = model.notifyDisconnected(connection.getMessageBeen()
                .getLinkid(), connection.getUid())
                .compose(RxUtils.applySchedulers())
                .subscribe(o -> {
                }, Throwable::printStackTrace);
        addSubscribe(disposable);
    }

    public void terminateCall() {
        if (connection.isConnecting()) {
            hangUp();
        } else {
            cancelApply();
        }
    }

    @Override
    public void onFollowResult(boolean isSuccess) {
        if (isSuccess) {
            connecting.setValue(true);
        }
    }

    /**
     * take(5) on an interval starting at 0 emits 0 to 4 and completes about four seconds after
     * subscribing. Only that completion does any work.
     */
    public void startVideoCall(ApplyCallMessageBeen messageBeen) {
        // 倒计时结束后发起视频通话
        Disposable disposable = Observable
                .interval(0L, 1L, TimeUnit.SECONDS)
                .take(5L)
                .compose(RxUtils.applySchedulers())
                .subscribe(it -> {
                }, throwable -> {
                }, () -> {
                    String myUid = UserSession.getInstance().getUid2();
                    boolean acceptDialog = connection.isFromAcceptDialog();
                    // On the accepting side (fromAcceptDialog) the signed-in user is the key and
                    // the sender is fromId; otherwise the roles swap. The 489 branch clears that
                    // flag, so from there the key is the sender.
                    String key = acceptDialog ? myUid : messageBeen.getSenderId();
                    String fromId = acceptDialog ? messageBeen.getSenderId() : myUid;
                    // Counts as friend for the call if either followed or friend is set. The last
                    // argument passes the friend flag alone.
                    boolean isFriend = messageBeen.isFollowed() || messageBeen.isFriend();
                    activity.startActivity(VideoCommunicatingActivity.createIntent(activity,
                            UserConverter.toUserInfo(messageBeen), fromId, key,
                            isFriend, messageBeen.getLinkid(), messageBeen.isFriend()));
                    finish();
                });
        addSubscribe(disposable);
    }


    public void setConnection(POConn connection) {
        this.connection = connection;
    }

    /**
     * Sets bottomView and connection before the request, because the result handler and applyLink
     * both use them.
     */
    public void bind(POConn connection, ConnectionBottomView bottomView) {
        this.bottomView = bottomView;
        this.connection = connection;
        connecting.setValue(connection.isFriend());
        Observable<PODiamond> observable = model.fetchDiamondList().compose(RxUtils.applySchedulers());
        BaseEntityObserver<PODiamond> observer = new BaseEntityObserver<PODiamond>() {
            @Override
            public void onResult(PODiamond po) {
                List<PODiamond.DiamondBean> diamond = po.getDiamond();
                // A null or empty tier list returns before setDiamondData, so the bottom view
                // receives nothing.
                if (diamond == null || diamond.isEmpty()) {
                    return;
                }
                long myDiamond = UserSession.getInstance().getUser().getDiamond();
                for (int i = 0; i < diamond.size(); i++) {
                    PODiamond.DiamondBean it = diamond.get(i);
                    // Tiers the balance covers get state 491, others 560. For example, a balance
                    // of 30 with tiers of 10 and 50 gives 491 and 560.
                    if (myDiamond >= it.getNum()) {
                        it.setButtonState(491);
                    } else {
                        it.setButtonState(560);
                    }
                }
                // The first affordable tier is switched to 163 and applied for. If no tier is
                // affordable, no request is sent and no countdown starts, but the list is still
                // shown.
                for (PODiamond.DiamondBean it : diamond) {
                    if (it.getButtonState() != 560) {
                        it.setButtonState(163);
                        applyLink(it.getId(), it.getNum());
                        break;
                    }
                }
                bottomView.setDiamondData(diamond);
            }
        };
        observable.subscribe(observer);
        addSubscribe(observer);
    }

    /**
     * On success the title, diamond and selection in the bottom view follow the bought tier. On
     * error the tier is deselected.
     */
    public void purchaseDiamond(final PODiamond.DiamondBean diamondBean) {
        Observable<Object> observable = model.setGift(connection.getUid(), diamondBean.getId()).compose(RxUtils.applySchedulers());
        BaseEntityObserver<Object> observer = new BaseEntityObserver<Object>(true) {
            @Override
            public void onResult(Object o) {
                titleText.setValue(getApplication().getString(R.string.call_price_title,diamondBean.getNum() + ""));
                diamond = String.valueOf(diamondBean.getNum());
                bottomView.selectDiamond(diamondBean, true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bottomView.selectDiamond(diamondBean, false);
            }
        };
        observable.subscribe(observer);
        addSubscribe(observer);
    }

    /**
     * The icon replaces one character counted from the end of the formatted text: while
     * connecting, the character at length-4 for friends or the last character otherwise; while
     * waiting, the character at length-4. For a 20-character friend text the span covers 16 to 17,
     * so the string resources must keep that character at that offset.
     */
    public void showConnectionTip(String diamond, boolean isConnecting, boolean isFriend) {
        this.diamond = diamond;
        String text;
        int resId = R.string.call_tip_connecting;
        if (isFriend) {
            resId = R.string.call_tip_friend_connecting;
        }
        // When not connecting, the text is always call_tip_waiting, whatever isFriend is.
        resId = isConnecting ? resId : R.string.call_tip_waiting;
        text = String.format(getApplication().getString(resId), diamond);
        SpannableString ss = new android.text.SpannableString(text);
        ImageSpan span = new ImageSpan(getApplication(), R.drawable.call_diamond_icon, 1);
        if (isConnecting) {
            int index = isFriend ? text.length() - 4 : text.length() - 1;
            int index2 = isFriend ? text.length() - 3 : text.length();
            ss.setSpan(span, index, index2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            ss.setSpan(span, text.length() - 4, text.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        spannedText.setValue(ss);
        hintText.setValue(getApplication().getString(isConnecting ? R.string.call_hint_connecting : R.string.call_hint_waiting));
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Closes the screen for content types 416 and 1013 and ignores all others.
     */
    @Override
    public void onApplyCall(ApplyCallMessageBeen messageBeen) {
        if (messageBeen.getContentType() == 416 || messageBeen.getContentType() == 1013) {
            finish();
        }
    }
}
