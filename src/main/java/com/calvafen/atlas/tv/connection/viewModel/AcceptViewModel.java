/*
 * Drives an incoming-call prompt. startCall stores the call message, context and dismiss listener,
 * renders the diamond text, starts ringing and vibration, and starts a one-minute waiting counter
 * unless an overlay is used; then it registers on the event bus. clickCommand routes taps to
 * accept or reject on the CallResponseApi model: accepting opens ConnectionActivity with the
 * returned link id, rejecting dismisses on success or error. Sticky CallMessageEvents from the
 * same sender can dismiss the prompt or refresh the diamond amount. onCleared releases the player
 * and vibrator, clears the held references and unregisters from the bus.
 */
package com.calvafen.atlas.tv.connection.viewModel;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.tv.connection.api.CallResponseApi;
import app.net.BaseEntityObserver;
import app.util.UserSession;
import app.im.client.ImManager;

import com.calvafen.atlas.common.binding.command.ImageSource;
import com.calvafen.atlas.common.bus.CallMessageEvent;

import com.zalnelor.im.been.ApplyCallMessageBeen;
import com.calvafen.atlas.common.base.BaseApplication;
import com.calvafen.atlas.common.base.BaseViewModel;
import com.calvafen.atlas.common.utils.Logger;
import com.calvafen.atlas.common.utils.RxUtils;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.connection.activity.ConnectionActivity;
import com.calvafen.atlas.tv.connection.entity.AcceptRespEntity;
import com.calvafen.atlas.tv.connection.widget.AcceptBottomView;
import com.calvafen.atlas.tv.connection.widget.AcceptTopView;
import com.calvafen.atlas.tv.po.POConn;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

public class AcceptViewModel extends BaseViewModel<CallResponseApi> {

    public Vibrator vibrator;
    public MediaPlayer ringPlayer;
    public Context context;
    public PopupWindow.OnDismissListener dismissListener;
    public String diamondAmount;
    /**
     * Holds the call being offered; accept, reject, clickCommand and the event filter all read it,
     * and startCall is its only setter.
     */
    public MutableLiveData<ApplyCallMessageBeen> callMessage = new MutableLiveData<>();
    public AcceptTopView topView;
    public AcceptBottomView bottomView;


    public AcceptViewModel(@NonNull Application application) {
        super(application, CallResponseApi.getInstance());
        new MutableLiveData<>(getApplication().getString(R.string.call_waiting_timer, "00:00"));
    }

    public void startCountdown() {
        // take(61) emits the values 0 through 60, one per second starting at once, then completes.
        addSubscribe(Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(61L)
                .compose(RxUtils.applySchedulers())
                .subscribe((Consumer<Long>) aLong -> {
                    String time = String.valueOf(aLong);
                    // One-digit values get a leading zero: 5 becomes 00:05 and 42 becomes 00:42.
                    if (time.length() > 1) {
                        time = "00:" + time;
                    } else {
                        time = "00:" + "0" + time;
                    }
                    time = getApplication().getString(R.string.call_waiting_timer, time);
                    if (bottomView != null) {
                        bottomView.setTime(time);
                    }
                }, (Consumer<Throwable>) throwable -> {
                }, () -> {
                    // When the counter completes without an accept or reject, the prompt dismisses
                    // itself.
                    if (dismissListener != null) {
                        dismissListener.onDismiss();
                    }
                }));

    }

    public final void startRingAndVibrate() {
        try {
            ringPlayer = MediaPlayer.create(getApplication(), R.raw.call_ring);
            ringPlayer.setLooping(true);
            ringPlayer.start();
            vibrator = (Vibrator) getApplication().getSystemService(
                    Context.VIBRATOR_SERVICE);
            //使用数组描述间隔时间
            long[] pattern = {800, 1000, 800, 1000};
            // The pattern alternates off and on: wait 800 ms, vibrate 1000 ms, repeated. Repeat
            // index 0 loops it until onCleared cancels it; API 26 and later use VibrationEffect,
            // older releases the array form.
            if (Build.VERSION.SDK_INT >= 26) {
                VibrationEffect effect = VibrationEffect.createWaveform(pattern, 0);
                vibrator.vibrate(effect);
            } else {
                vibrator.vibrate(pattern, 0);//震动
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        if (dismissListener != null) {
            dismissListener = null;
        }
        if (context != null) {
            context = null;
        }
        if (ringPlayer != null) {
            ringPlayer.release();
            ringPlayer = null;
        }
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
        // Pairs with the registerBus call at the end of startCall.
        removeBus();
    }

    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CallMessageEvent callMessageEvent) {
        super.onEventMainThread(callMessageEvent);
        EventBus.getDefault().removeStickyEvent(callMessageEvent);

        ApplyCallMessageBeen messageBeen = (ApplyCallMessageBeen) callMessageEvent.getData();
        ApplyCallMessageBeen been = callMessage.getValue();

        // Acts only when both messages exist, they share a sender, and the event is not older; for
        // example, with a current sendTime of 1000, an event stamped 999 is ignored.
        if (messageBeen != null && been != null && TextUtils.equals(messageBeen.getSenderId(), been.getSenderId()) && messageBeen.getSendTime() >= been.getSendTime()) {

            Logger.e(AcceptViewModel.class.getSimpleName(), " accept:" + been.toString());
            Logger.e(AcceptViewModel.class.getSimpleName(), " onEventMainThread :" + messageBeen.toString());

            switch (callMessageEvent.getCode()) {
                // Code 646 dismisses the prompt; code 297 re-renders the diamond text with the
                // event's amount and friend flag; other codes do nothing.
                case 646:
                    if (dismissListener != null) {
                        dismissListener.onDismiss();
                    }
                    break;
                case 297:
                    setDiamondText(String.valueOf(messageBeen.getDiamond()), messageBeen.isFriend());
                    break;
                default:
                    break;
            }
        }
    }

    public ImageSource<View> clickCommand = new ImageSource<>(v -> {
        switch (v.getId()) {
            case R.id.iv_accept:
            case R.id.tv_accept:
                accept();
                break;
            case R.id.iv_reject:
            case R.id.tv_reject:
            case R.id.llQuit:
                reject();
                break;
            default:
                break;
        }
        // Runs after every click, including ids no case matches, and runs right away, before the
        // accept or reject request finishes.
        ImManager.getStore(BaseApplication.getInstance()).handleApplyCall(callMessage.getValue(), UserSession.getInstance().getUid2());
    });

    public final void setDiamondText(String diamond, boolean isFriend) {
        // The stored amount is later copied into the POConn on acceptance.
        diamondAmount = diamond;
        String textStr = String.format(getApplication().getString(isFriend ? R.string.call_incoming_friend : R.string.call_incoming_stranger), diamond);
        SpannableString diamondStr = new SpannableString(textStr);
        ImageSpan imageSpan = new ImageSpan(getApplication(), R.drawable.call_diamond_icon, ImageSpan.ALIGN_BASELINE);
        // The ImageSpan takes the place of one character counted from the end of the formatted
        // text: in a 20-character string, index 16 for a friend and index 19 for a stranger. The
        // format strings must keep that layout.
        if (isFriend) {
            diamondStr.setSpan(imageSpan, textStr.length() - 4, textStr.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            diamondStr.setSpan(imageSpan, textStr.length() - 1, textStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (bottomView != null) {
            bottomView.setDiamond(diamondStr);
        }
        if (topView != null) {
            topView.setDiamond(diamondStr);
        }
    }

    public void accept() {
        ApplyCallMessageBeen callMessageBeen = callMessage.getValue();
        if (callMessageBeen == null) {
            return;
        }
        // The sender id goes to model.unfollow, whose AcceptRespEntity carries the link id for the
        // new connection.
        Observable<AcceptRespEntity> observable = model.unfollow(callMessageBeen.getSenderId()).compose(RxUtils.applySchedulers());

        BaseEntityObserver<AcceptRespEntity> observer = new BaseEntityObserver<AcceptRespEntity>() {
            @Override
            public void onSuccess(AcceptRespEntity connBeen) {
                POConn conn = new POConn();
                conn.setConnecting(true);
                conn.setFriend(callMessageBeen.isFriend());
                conn.setAvatar(callMessageBeen.getSenderAvatar());
                conn.setNickname(callMessageBeen.getSenderName());
                conn.setUid(callMessageBeen.getSenderId());
                // The link id is written into the message before it is attached, so
                // ConnectionActivity receives it through POConn.
                callMessageBeen.setLinkid(connBeen.getLinkid());
                conn.setMessageBeen(callMessageBeen);
                conn.setDiamond(diamondAmount);
                conn.setFromAcceptDialog(true);
                Intent intent = ConnectionActivity.createIntent(context, conn);
                // NEW_TASK lets the activity start from a context that is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        };
        observable.subscribe(observer);
        addSubscribe(observer);
    }

    public void reject() {
        ApplyCallMessageBeen callMessageBeen = callMessage.getValue();
        if (callMessageBeen == null) {
            return;
        }
        // Both success and error end by dismissing, so a failed reject still closes the prompt.
        addSubscribe(model.follow(callMessageBeen.getSenderId())
                .compose(RxUtils.applySchedulers())
                .subscribe((Consumer<Object>) o -> {
                    if (dismissListener != null) {
                        dismissListener.onDismiss();
                    }
                }, (Consumer<Throwable>) throwable -> {
                    if (dismissListener != null) {
                        dismissListener.onDismiss();
                    }
                }));

    }

    public void startCall(Context context, ApplyCallMessageBeen messageBeen, boolean enableOverlay, PopupWindow.OnDismissListener dismissListener) {
        // A null message dismisses at once, with no ring, counter or bus registration.
        if (messageBeen == null) {
            Logger.e(AcceptViewModel.class.getSimpleName(), "accept messageBeen is null");
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
            return;
        }
        Logger.e(AcceptViewModel.class.getSimpleName(), "setMessageBeen:" + messageBeen.toString());
        callMessage.setValue(messageBeen);
        this.dismissListener = dismissListener;
        this.context = context;
        setDiamondText(String.valueOf(messageBeen.getDiamond()), messageBeen.isFriend());
        // With an overlay, no counter runs, so only an event, accept or reject ends the prompt.
        if (!enableOverlay) {
            startCountdown();
        }
        startRingAndVibrate();
        // Registering last means a sticky event is compared against the message already stored
        // above.
        registerBus();
    }

    /**
     * The views are optional; every use checks them for null first.
     */
    public void setBottomView(AcceptBottomView bottomView) {
        this.bottomView = bottomView;
    }

    public void setTopView(AcceptTopView topPopView) {
        this.topView = topPopView;
    }
}
