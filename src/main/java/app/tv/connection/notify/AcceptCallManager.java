/*
 * Shows an incoming call request in the form that suits the app's state. When no activity is
 * started it posts a full-screen notification, or starts the main screen directly. While the
 * splash screen is on top it holds the message and tries again later; over the video call screen
 * it shows a top popup, and over any other screen a bottom popup. register must run first, because
 * it starts the lifecycle counting and sets the context the notification code uses.
 * onCallResponded posts the answer on the event bus, clears the notification and drops the held
 * message.
 */
package app.tv.connection.notify;

import com.calvafen.atlas.tv.R;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.calvafen.atlas.common.bus.CallMessageEvent;

import com.zalnelor.im.been.ApplyCallMessageBeen;
import com.calvafen.atlas.common.base.AppManager;
import com.calvafen.atlas.common.utils.Logger;
import com.calvafen.atlas.tv.app.TitanApplication;
import com.calvafen.atlas.tv.app.acitivity.MainActivity;
import com.calvafen.atlas.tv.connection.activity.VideoCommunicatingActivity;
import com.calvafen.atlas.tv.connection.widget.AcceptBottomView;
import com.calvafen.atlas.tv.connection.widget.AcceptTopView;
import com.calvafen.atlas.tv.splash.activity.SplashActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AcceptCallManager implements Application.ActivityLifecycleCallbacks {
    public static volatile AcceptCallManager instance;
    /**
     * Non-null while a top popup is showing. showTopView returns early while it is set and
     * dismissTopView clears it, so a second request is ignored until the first popup closes.
     */
    public PopupWindow topPopup;
    /**
     * Plays the same guard role for the bottom popup and is cleared by dismissBottomView.
     */
    public PopupWindow bottomPopup;

    /**
     * Counts activities between onActivityStarted and onActivityStopped, and zero or less means
     * the app is in the background. The next activity starts before the previous one stops, so the
     * count stays above zero while moving between screens.
     */
    public int startedCount = 0;
    /**
     * Application context set by register and null until then, so the notification methods must
     * not run before register.
     */
    public Context context;

    /**
     * Last message sent as a notification, kept so a repeat with the same sender and send time can
     * be dropped. This class only replaces it and never sets it back to null.
     */
    public ApplyCallMessageBeen pendingCall;

    /**
     * Holds at most one message, because showCall clears the list before each add, so only the
     * newest call waiting behind the splash screen is kept.
     */
    public List<ApplyCallMessageBeen> pendingQueue = new ArrayList<>(1);

    /**
     * Runs after the splash delay and passes the held message back to showCall, which picks a
     * display path for whatever activity is then on top. If onCallResponded has already removed
     * the entry, nothing is shown.
     */
    public Runnable showPending = () -> {
        if (pendingQueue.size() == 0) {
            return;
        }
        showCall(pendingQueue.get(0));
    };

    public static AcceptCallManager getInstance() {
        if (instance == null) {
            synchronized (AcceptCallManager.class) {
                if (instance == null) {
                    instance = new AcceptCallManager();
                }
            }
        }
        return instance;
    }

    /**
     * The context must be stored before createNotificationChannel reads it, which is why these two
     * steps come in this order.
     */
    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(this);
        this.context = application.getApplicationContext();
        createNotificationChannel();
    }

    /**
     * 获取弹窗缓存消息
     */
    public ApplyCallMessageBeen getPendingCall() {
        return pendingCall;
    }

    /**
     * 更新弹窗缓存消息
     * @param pendingCall 弹窗内容消息体
     */
    public void setPendingCall(ApplyCallMessageBeen pendingCall) {
        this.pendingCall = pendingCall;
    }

    /**
     * For example, with startedCount at 0 the message becomes a notification. With one started
     * activity and the splash screen on top, it is held and shown again after the 2000 delay; over
     * the video call screen it goes to the top popup.
     */
    public void showCall(ApplyCallMessageBeen message) {
        //当后托盘运行时，发送通知
        if (startedCount <= 0) {
            showFullScreenNotification(message);
            return;
        }
        Activity topActivity = AppManager.getAppManager().currentActivity();
        //当在启动页时，需延迟展示
        pendingQueue.clear();
        TitanApplication.getInstance().removeMainCallbacks(showPending);

        if (topActivity instanceof SplashActivity) {
            pendingQueue.add(message);
            TitanApplication.getInstance().postDelayed(showPending, 2000);
        } else if (topActivity instanceof VideoCommunicatingActivity) {
            showTopView(topActivity, message);
        } else {
            showBottomView(topActivity, message);
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    /**
     * 判断APP是否在前台运行
     */
    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        startedCount--;
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }


    public final void showFullScreenNotification(ApplyCallMessageBeen message) {
        // A null message is ignored, and so is a message with the same sender id and send time as
        // pendingCall, which counts as a repeat.
        if (message == null) {
            return;
        }
        //防止重复
        if (pendingCall != null
                && TextUtils.equals(pendingCall.getSenderId(), message.getSenderId())
                && pendingCall.getSendTime() == message.getSendTime()) {
            return;
        }
        // pendingCall is recorded before the notification manager is checked, so a later repeat is
        // still dropped even if this attempt posted nothing.
        setPendingCall(message);
        Intent intent = new Intent(context, MainActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed because the intent is started from the application
        // context rather than from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("isShowAcceptVideoPage", true);
        intent.setComponent(new ComponentName(context, MainActivity.class));
        // Android 10 limits starting activities from the background, so from that version on a
        // full-screen notification is posted on the accept_video channel instead. Below that
        // version the activity is started directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager == null) {
                return;
            }
            PendingIntent fullScreenPendingIntent = PendingIntent.getActivity(
                    context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // icon and title are app resources
            Notification notification = new NotificationCompat.Builder(context, "accept_video")
                    .setSmallIcon(R.mipmap.call_notification_icon)
                    .setContentTitle(context.getString(R.string.call_incoming_title))
                    .setContentText(message.getContent())
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setCategory(Notification.CATEGORY_CALL)
                    .setFullScreenIntent(fullScreenPendingIntent, true)
                    .build();
            // onCallResponded cancels the same id 753, and posting again replaces the earlier call
            // notification rather than adding a second one.
            manager.notify(753, notification);
        } else {
            context.startActivity(intent);
        }
    }

    public final void showTopView(Activity topActivity, ApplyCallMessageBeen message) {
        try {
            topActivity.runOnUiThread(() -> {
                // Only one top popup can exist at a time, so a call that arrives while one is
                // showing is dropped, not queued.
                if (topPopup != null) {
                    return;
                }
                AcceptTopView contentView = new AcceptTopView(topActivity);
                topPopup = new PopupWindow(contentView, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT, true);
                topPopup.setTouchable(true);
                topPopup.setOutsideTouchable(false);
                topPopup.setFocusable(false);
                ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(topActivity, android.R.color.transparent));
                topPopup.setBackgroundDrawable(colorDrawable);
                // animation style resource for the top popup
                topPopup.setAnimationStyle(R.style.AnimTopPopup);
                View parent = topActivity.getWindow().getDecorView();
                if (topPopup != null) {
                    topPopup.showAtLocation(parent, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                // The view's close callback goes through dismissTopView, which releases the view
                // and nulls topPopup so the next call can be shown.
                contentView.showApply(message, () -> {
                    dismissTopView(topActivity);
                });
            });
        } catch (Exception e) {
            Logger.e("AcceptDialogManager", e.getMessage() + "");
        }
    }

    /**
     * Takes the same steps as showTopView, but anchors the popup to the bottom of the decor view
     * and guards it with bottomPopup.
     */
    public final void showBottomView(Activity topActivity, ApplyCallMessageBeen message) {
        try {
            topActivity.runOnUiThread(() -> {
                if (bottomPopup != null) {
                    return;
                }
                AcceptBottomView contentView = new AcceptBottomView(topActivity);
                bottomPopup = new PopupWindow(contentView, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT, true);
                bottomPopup.setTouchable(true);
                bottomPopup.setOutsideTouchable(false);
                bottomPopup.setFocusable(false);
                ColorDrawable colorDrawable = new ColorDrawable(
                        ContextCompat.getColor(topActivity, android.R.color.transparent));
                bottomPopup.setBackgroundDrawable(colorDrawable);
                // animation style resource for the bottom popup
                bottomPopup.setAnimationStyle(R.style.AnimBottomPopup);
                View parent = topActivity.getWindow().getDecorView();
                if (bottomPopup != null) {
                    bottomPopup.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                contentView.showApply(message, () -> {
                    dismissBottomView(topActivity);
                });
            });
        } catch (Exception e) {
            Logger.e("AcceptDialogManager", e.getMessage() + "");
        }
    }

    /**
     * Runs only on Android 10 and later, like showFullScreenNotification, and creates the
     * accept_video channel once, leaving an existing channel unchanged.
     */
    public final void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager == null) {
                return;
            }
            if (manager.getNotificationChannel("accept_video") == null) {
                NotificationChannel channel = new NotificationChannel("accept_video", context.getString(R.string.call_incoming_title), NotificationManager.IMPORTANCE_HIGH);
                // ring tone from the app's raw resources
                channel.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.call_ring), new AudioAttributes.Builder()
                        .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                        .build());
                // Android reads the pattern as alternating off and on times in milliseconds: wait
                // 800, vibrate 1000, wait 800, vibrate 1000.
                channel.setVibrationPattern(new long[]{800, 1000, 800, 1000});
                manager.createNotificationChannel(channel);
            }
        }
    }

    public void cancelNotification(int id) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        manager.cancel(id);
    }

    /**
     * The null check inside the UI-thread task makes a second dismiss do nothing, and nulling
     * topPopup lets showTopView build a new popup.
     */
    public final void dismissTopView(Activity topActivity) {
        topActivity.runOnUiThread(() -> {
            if (topPopup != null) {
                ((AcceptTopView) topPopup.getContentView()).release();
                topPopup.dismiss();
                topPopup = null;
            }
        });
    }

    public final void dismissBottomView(Activity topActivity) {
        topActivity.runOnUiThread(() -> {
            if (bottomPopup != null) {
                ((AcceptBottomView) bottomPopup.getContentView()).release();
                bottomPopup.dismiss();
                bottomPopup = null;
            }
        });
    }

    /**
     * Posts the response with code 646 on the default bus and cancels the call notification. It
     * then removes the first held message from the same sender, matched by sender id only, so the
     * splash retry does not show it.
     */
    public void onCallResponded(ApplyCallMessageBeen callMessage) {
        EventBus.getDefault().post(new CallMessageEvent(646, callMessage));
        cancelNotification(753);
        if (pendingQueue.size() == 0) {
            return;
        }
        int index = -1;
        for (int i = 0; i < pendingQueue.size(); i++) {
            if (TextUtils.equals(pendingQueue.get(i).getSenderId(), callMessage.getSenderId())) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            pendingQueue.remove(index);
        }
    }
}
