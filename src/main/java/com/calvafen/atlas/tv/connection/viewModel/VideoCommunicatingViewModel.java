/*
 * Runs one call screen: the view binds to its LiveData fields, and setupCall stores the room and
 * remote user, loads the account balance and joins the RTC channel through the engine it is given.
 * Once the engine reports the join in onJoinSuccess, a heartbeat to the server repeats every 5
 * seconds until onDestroy removes it. The call ends in one of two ways: hangUp reaches finishCall
 * after the server confirms the disconnect, or an IM message handled in onApplyCall calls it
 * directly. The diamondBalance field is shared by refreshAccount, sendGift and the deductions that
 * arrive over IM. setupCall must run before any method that reads rtcEngine, roomId or remoteUser.
 */
package com.calvafen.atlas.tv.connection.viewModel;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Chronometer;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.im.client.ImManager;
import im.messaging.callback.ApplyCallListener;
import com.calvafen.atlas.common.binding.command.ImageSource;
import app.util.UserSession;
import app.net.BaseEntityObserver;
import app.tv.connection.api.ConnectionCallApi;
import app.capture.DlPublisher;
import app.capture.AgoraEngine;

import com.zalnelor.im.been.ApplyCallMessageBeen;
import com.zalnelor.im.been.CallChatAnimationMessage;
import com.torlavex.tv.data.AccountInfoBean;
import com.torlavex.tv.data.SendGiftEntity;
import com.torlavex.tv.data.UserInfoBeen;
import com.calvafen.atlas.common.event.SingleLiveEvent;
import com.calvafen.atlas.common.utils.Logger;
import com.calvafen.atlas.common.utils.RxUtils;
import com.calvafen.atlas.common.utils.TimeUtil;
import com.calvafen.atlas.common.utils.ToastUtils;
import com.calvafen.atlas.common.widget.ActionSheetDialog;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.app.TitanApplication;
import com.calvafen.atlas.tv.connection.activity.ConnectionOverActivity;
import com.calvafen.atlas.tv.personal.service.FocusUtileViewModel;
import com.calvafen.atlas.tv.po.POGift;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

import com.calvafen.atlas.common.bus.CallMessageEvent;

import java.util.concurrent.TimeUnit;

/**
 * Implements both the RTC engine callbacks and the IM call listener, so events from the media
 * channel and from the message server reach the same screen state.
 */
public class VideoCommunicatingViewModel extends FocusUtileViewModel<ConnectionCallApi>
        implements AgoraEngine.RtcCallback, ApplyCallListener {
    public MutableLiveData<Boolean> giftDialogShown = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> videoEnabled = new MutableLiveData<>();
    public MutableLiveData<Boolean> timerEnabled = new MutableLiveData<>();
    public SingleLiveEvent<Long> diamondBalance = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> remoteJoined = new SingleLiveEvent<>();
    /**
     * Hold the seconds left in the 30-second and 15-second countdowns, from the countdown to 0;
     * both start at 0 until setupCall starts one of them.
     */
    public MutableLiveData<Long> countdown30 = new MutableLiveData<>(0L);
    public MutableLiveData<Long> countdown15 = new MutableLiveData<>(0L);
    public MutableLiveData<String> remainingTime = new MutableLiveData<>();
    public SingleLiveEvent<Boolean> connectionOver = new SingleLiveEvent();
    public SingleLiveEvent<Boolean> toolbarVisible = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> remoteHangUp = new SingleLiveEvent<>();
    public MutableLiveData<String> status = new MutableLiveData();
    /**
     * Maps each clicked view id to an action; ids not listed are ignored. The follow button and
     * the report dialog both read remoteUser, so they rely on setupCall having run.
     */
    public ImageSource<View> clickAction = new ImageSource<>((view) -> {
        switch (view.getId()) {
            case R.id.tv_hangup:
                hangUp(true);
                break;
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_send_message:
                ActionSheetDialog.createReport(this.activity, new ReportListener()).show();
                break;
            case R.id.btn_toggle_mute:
                giftDialogShown.setValue(true);
                break;
            case R.id.rl_root:
                toolbarVisible.setValue(true);
                break;
            case R.id.view_touch:
                toolbarVisible.setValue(false);
                break;
            case R.id.btn_love:
                followUser(this.remoteUser.getUid());
                break;
        }
    });
    public DlPublisher rtcEngine;
    public int roomId;
    public String channelName;
    public String callerId;
    public Activity activity;
    public UserInfoBeen remoteUser;
    public long elapsedSeconds;
    /**
     * Runs on each chronometer tick. It stores the whole seconds since the chronometer base, which
     * finishCall later passes on. When timerEnabled is false it also shows the time left out of
     * 180000 ms. For example, 65000 ms after base, elapsedSeconds is 65 and remaining is 115000.
     */
    public Chronometer.OnChronometerTickListener tickListener = (chronometer) -> {
        try {
            long base = chronometer.getBase();
            long now = SystemClock.elapsedRealtime();
            elapsedSeconds = (now - base) / 1000;
            // Before setupCall sets timerEnabled its value is null, and unboxing it throws; the
            // catch below absorbs that tick.
            if (!timerEnabled.getValue()) {
                // 3 minute limit
                long remaining = 180000 - (now - base);
                // Once the limit has passed, the last value shown is kept rather than a negative
                // time.
                if (remaining < 0) {
                    return;
                }
                remainingTime.setValue(TimeUtil.parseToMS(remaining));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    };
    /**
     * Reposts itself after each run, so one post starts an endless 5-second loop on the main
     * thread; only onDestroy stops it.
     */
    public Runnable heartbeatTask = new Runnable() {
        @Override
        public void run() {
            sendHeartbeat();
            TitanApplication.getInstance().postDelayed(this, 5000);
        }
    };

    public VideoCommunicatingViewModel(@NonNull Application application) {
        super(application, ConnectionCallApi.getInstance());
        // Registers for IM call messages for the whole life of the view model; onCleared undoes
        // this.
        ImManager.getInstance(application).register(this);
    }

    /**
     * Sends one heartbeat for the current room. The response is ignored and failures are only
     * printed, so a failed beat does not stop the loop.
     */
    public final void sendHeartbeat() {
        addSubscribe(model.sendHeartbeat(roomId, null)
                .compose(RxUtils.applySchedulers())
                .subscribe(entity -> {

                }, e -> {
                    e.printStackTrace();
                }));
    }

    /**
     * Reports the successful connection to the server first, and starts the heartbeat loop only
     * after that call succeeds. If the call fails, no heartbeat runs.
     */
    public final void startHeartbeat() {
        addSubscribe(model.sendSuccess(roomId, remoteUser.getUid())
                .compose(RxUtils.applySchedulers())
                .subscribe(entity -> {
                    TitanApplication.getInstance().postOnMainThread(heartbeatTask);
                }, e -> {
                    e.printStackTrace();
                }));
    }

    public void setStatusText(String text) {
        status.setValue(text);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        ImManager.getInstance(getApplication()).unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the task after removing it keeps onJoinSuccess or startHeartbeat from starting
        // it again later; passing null to postOnMainThread then depends on that method.
        if (heartbeatTask != null) {
            TitanApplication.getInstance().removeMainCallbacks(heartbeatTask);
            heartbeatTask = null;
        }
    }

    @Override
    public void onEventMainThread(CallMessageEvent event) {
        super.onEventMainThread(event);
        // remote side hung up
        if (event.getType() == 946) {
            remoteHangUp.setValue(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The server link is paused while the screen is in the background and resumed in onResume.
        // Before setupCall there is no link (roomId 0): nothing to pause or resume.
        if (roomId != 0) {
            addSubscribe(model.pauseLink(roomId).compose(RxUtils.applySchedulers()).subscribe(o -> {
            }, Throwable::printStackTrace));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Mirrors onPause: the link is resumed only once setupCall has given a room.
        if (roomId != 0) {
            addSubscribe(model.resumeLink(roomId).compose(RxUtils.applySchedulers()).subscribe(o -> {
            }, Throwable::printStackTrace));
        }
    }

    /**
     * The observer is subscribed and then registered, so leaving the screen disposes of a pending
     * report request.
     */
    public void submitReport(String uid, String content) {
        Observable<Object> observable = model.reportUser(uid, content).compose(RxUtils.applySchedulers());
        BaseEntityObserver<Object> observer = new BaseEntityObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.showLongToast(R.string.report_success);
            }
        };
        observable.subscribe(observer);
        addSubscribe(observer);
    }

    public void startCountdown15() {
        countdown15.setValue(15L);
        // interval emits 0 to 15 after take(16), and the map turns them into 15 down to 0. The
        // first tick comes with no delay and repeats the 15 already set, so the view shows 16
        // values ending at 0.
        addSubscribe(Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(16L)
                .map(aLong -> 15 - aLong)
                .compose(RxUtils.applySchedulers())
                .subscribe(aLong -> countdown15.setValue(aLong), e -> {
                }, () -> {
                }));
    }

    public void startCountdown30() {
        countdown30.setValue(30L);
        // Same pattern as startCountdown15, with 31 ticks from 30 down to 0.
        addSubscribe(Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(31L)
                .map(aLong -> 30 - aLong)
                .compose(RxUtils.applySchedulers())
                .subscribe(aLong -> countdown30.setValue(aLong), e -> {
                }, () -> {

                }));
    }

    /**
     * Copies diamond, star, coin and ticket from the response into the stored session user, then
     * publishes the diamond count, which becomes the base that onApplyCall subtracts from.
     */
    public final void refreshAccount(String uid) {
        addSubscribe(model.fetchDiamond(uid)
                .compose(RxUtils.applySchedulers())
                .subscribe(entity -> {
                    UserInfoBeen user = UserSession.getInstance().getUser();
                    user.setDiamond(entity.getDiamond());
                    user.setStar(entity.getStar());
                    user.setCoin(entity.getCoin());
                    user.setTicket(entity.getTicket());
                    UserSession.getInstance().saveUser(user);
                    diamondBalance.setValue((long) entity.getDiamond());
                }, (e) -> {
                    e.printStackTrace();
                }));
    }

    public void sendGift(POGift gift) {
        long currentTimeMillis = System.currentTimeMillis();
        // Joins the current time, the sender uid and the gift's string form into one value sent
        // with the request.
        final String randomNumber = currentTimeMillis + UserSession.getInstance().getUser().getUid() + gift;
        String uid = UserSession.getInstance().getUid2();
        String targetUid = remoteUser.getUid();
        String id = gift.getGiftid() + "";
        int count = gift.getSelNum();
        String rid = String.valueOf(roomId);
        int source = 1;
        Observable<SendGiftEntity> observable = model.sendGift(targetUid, uid, id, count, randomNumber, source, rid).compose(RxUtils.applySchedulers());
        // The false argument is passed to BaseEntityObserver's constructor; errors with a code
        // reach onErrorCode below.
        BaseEntityObserver<SendGiftEntity> observer = new BaseEntityObserver<SendGiftEntity>(false) {
            @Override
            public void onSuccess(SendGiftEntity sendGiftEntity) {
                UserInfoBeen currentUser = UserSession.getInstance().getUser();
                currentUser.setDiamond(sendGiftEntity.getDiamond());
                UserSession.getInstance().saveUser(currentUser);
                // The server's returned balance replaces the local one, so deductions tracked
                // locally before this point are overwritten.
                diamondBalance.setValue(sendGiftEntity.getDiamond());
                String successTips = getApplication().getString(R.string.success_send_gift, String.valueOf(gift.getSelNum()), gift.getName());
                ToastUtils.showToast(successTips);
                // The animation is built from the session user just updated, not from the gift
                // response.
                sendGiftAnimation(currentUser, gift);
            }

            @Override
            public void onErrorCode(int code, String message) {
                // Two codes map to their own messages; any other code is shown with the server
                // message joined straight after it.
                if (code == 60102) {
                    ToastUtils.showLongToast(R.string.insufficient_balance);
                } else if (code == 101017) {
                    ToastUtils.showLongToast(R.string.only_gift_in_chat);
                } else {
                    ToastUtils.showLongToast(code + message);
                }
            }
        };
        observable.subscribe(observer);
        addSubscribe(observer);
    }

    /**
     * Builds the animation message from the sender and remoteUser and posts it on the EventBus,
     * not through the server. Whatever listens for event type 943 must send or show it.
     */
    public final void sendGiftAnimation(UserInfoBeen sender, POGift gift) {
        CallChatAnimationMessage content = new CallChatAnimationMessage();
        content.setSenderId(sender.getUid());
        content.setSenderLevel(sender.getLevel());
        content.setSenderName(sender.getNickname());
        content.setSenderAvatar(sender.getAvatar());
        content.setTargetId(remoteUser.getUid());
        content.setTargetLevel(remoteUser.getLevel());
        content.setTargetName(remoteUser.getNickname());
        content.setTargetAvatar(remoteUser.getAvatar());
        content.setName(gift.getName());
        content.setNum(gift.getSelNum());
        content.setImage(gift.getImage());
        content.setGiftid(gift.getGiftid());
        // gift animation message
        content.setContentType(419);
        content.setConversationType(16);
        EventBus.getDefault().post(new CallMessageEvent(943, content));
    }

    public final void endCall() {
        if (rtcEngine != null) {
            rtcEngine.requestStopCapture();
        }
    }

    /**
     * finishCall runs only after the server accepts the disconnect. If the request fails the error
     * is only printed, and the screen stays in the call.
     */
    public void hangUp(boolean isVideo) {
        addSubscribe(model.notifyDisconnected(roomId, remoteUser.getUid())
                .compose(RxUtils.applySchedulers())
                .subscribe(object -> {
                    finishCall(isVideo);

                }, e -> {
                    e.printStackTrace();
                }));
    }

    /**
     * Leaves the channel and signals connectionOver before navigating. Only the video path opens
     * the summary screen, passing the video flag, the channel, the caller, elapsedSeconds and the
     * remote user's avatar and name. Both paths close this screen.
     */
    public final void finishCall(boolean isVideo) {
        rtcEngine.leaveAgoraChannel();
        connectionOver.setValue(true);
        if (isVideo) {
            startActivity(ConnectionOverActivity.class,
                    ConnectionOverActivity.createIntent(getApplication(),
                            videoEnabled.getValue(), channelName, callerId, elapsedSeconds,
                            remoteUser.getAvatar(), remoteUser.getNickname()), null);
        }
        finish();
    }

    /**
     * Fields are set before the channel is joined because the join callbacks and the heartbeat
     * read roomId and remoteUser.
     */
    public void setupCall(DlPublisher engine, int roomId, String channelName, String callerId,
                          UserInfoBeen remoteUser, boolean videoEnabled, boolean timerEnabled) {
        this.rtcEngine = engine;
        this.roomId = roomId;
        this.channelName = channelName;
        this.callerId = callerId;
        this.remoteUser = remoteUser;
        final String uid = UserSession.getInstance().getUid2();
        refreshAccount(uid);
        rtcEngine.setEventListener(this);
        // The session uid must parse as an int for the engine, or Integer.parseInt throws and the
        // setup stops here, after the balance request has started.
        rtcEngine.joinChannel(String.valueOf(roomId), Integer.parseInt(uid));
        // Only the side whose uid matches callerId runs the 30-second countdown.
        if (TextUtils.equals(callerId, uid)) {
            startCountdown30();
        }
        // timerEnabled is set only after the join has started, so ticks that arrive first still
        // see null.
        this.timerEnabled.setValue(timerEnabled);
        this.videoEnabled.setValue(videoEnabled);
        // With video off, the 15-second countdown starts as well; onFollowResult can later turn
        // video on.
        if (!videoEnabled) {
            startCountdown15();
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFollowResult(boolean isFollowed) {
        // A successful follow turns video on; an unfollow leaves videoEnabled as it was.
        if (isFollowed) {
            videoEnabled.setValue(true);
        }
    }

    @Override
    public void onJoinSuccess(String channel, int uid, int elapsed) {
        Logger.d("dlPublisher", "onJoinChannelSuccess channel:" + channel + " uid: " + uid + " elapsed: " + elapsed);
        // When the channel name equals the user's own uid, the loop starts at once. Otherwise
        // startHeartbeat first reports success to the server.
        if (TextUtils.equals(channelName, UserSession.getInstance().getUid2())) {
            TitanApplication.getInstance().postOnMainThread(heartbeatTask);
        } else {
            startHeartbeat();
        }
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        Logger.d("dlPublisher", "onUserJoined uid:" + uid + " elapsed: " + elapsed);
        // Fires once per remote join; the other engine callbacks below only log.
        remoteJoined.setValue(true);
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        Logger.d("dlPublisher", "onUserOffline uid:" + uid + " reason: " + reason);
    }

    @Override
    public void onRemoteVideoState(int uid, int state, int reason, int elapsed) {
        Logger.d("dlPublisher", "onRemoteVideoStateChanged uid:" + uid + " state: " + state + " reason:" + reason);
    }

    @Override
    public void onConnectionChanged(int state, int reason) {
        Logger.d("dlPublisher", "onConnectionStateChanged state:" + state + " reason: " + reason);
    }

    @Override
    public void onApplyCall(ApplyCallMessageBeen applyCallMessageBeen) {
        int code = applyCallMessageBeen.getContentType();
        switch (code) {
            case 416:
                //结束通话
                if (applyCallMessageBeen.getReason() == 7) {
                    ToastUtils.showToast(R.string.connection_not_reliable);
                }
                // Always passes true, so the summary screen opens even when the call was
                // voice-only.
                finishCall(true);
                break;
            case 1011:
                //扣除钻石
                try {
                    // diamondBalance stays null until refreshAccount returns, and unboxing it
                    // throws; the catch then skips this deduction. Example: a balance of 500 and a
                    // message carrying 20 leave 480.
                    long balance = diamondBalance.getValue();
                    balance -= applyCallMessageBeen.getDiamond();
                    diamondBalance.setValue(balance);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Passes type and content to model.notifyDisconnected in place of the room id and uid. The
     * result is ignored and failures are only printed.
     */
    public void sendMessage(int type, String content) {
        addSubscribe(model.notifyDisconnected(type, content)
                .compose(RxUtils.applySchedulers())
                .subscribe(object -> {

                }, e -> {
                    e.printStackTrace();
                }));
    }

    /**
     * An inner class rather than a static one, so it can read remoteUser when the user submits the
     * report dialog.
     */
    public class ReportListener implements ActionSheetDialog.OnReportListener {
        @Override
        public void onReport(String content) {
            submitReport(remoteUser.getUid(), content);
        }
    }

    @Override
    public String getKey() {
        // Object.toString includes the identity hash, so each instance gives its own key.
        return toString();
    }

    @Override
    public String getPageName() {
        return "videoCommunicating";
    }
}
