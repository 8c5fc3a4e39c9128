/*
 * Runs a video call screen from the extras that createIntent writes and initParam reads back, so
 * the key strings in both must stay identical. initData asks for camera, microphone and storage
 * permissions; on grant it builds the DlPublisher and hands it, with the call ids and flags, to
 * the view model. The view model's LiveData then drive the chronometer, the visibility of
 * rootLayout and the chat fragment, and the gift dialog. The lifecycle callbacks pause, resume and
 * release the publisher. chatFragment is set only in initView, and initData and the observers use
 * it.
 */
package com.calvafen.atlas.tv.connection.activity;

import com.calvafen.atlas.tv.R;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.util.UserSession;
import app.dialog.GiftDialog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import com.torlavex.tv.data.UserInfoBeen;
import com.calvafen.atlas.common.base.BaseActivity;
import com.calvafen.atlas.common.utils.Logger;
import com.calvafen.atlas.common.utils.ToastUtils;
import com.calvafen.atlas.tv.connection.CommunicatingChatFragment;
import com.calvafen.atlas.tv.connection.viewModel.VideoCommunicatingViewModel;
import com.calvafen.atlas.tv.databinding.ActivityVideoCommunicatingBinding;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import app.capture.DlPublisher;
import app.capture.util.CaptureUtils;

public class VideoCommunicatingActivity extends BaseActivity<ActivityVideoCommunicatingBinding, VideoCommunicatingViewModel> {
    public boolean isFollowed;
    public int linkId;
    /**
     * Set by requestCallPermissions and disposed in onDestroy if it is still active.
     */
    public Disposable permissionSubscription;
    /**
     * Stays null until permissions are granted, which is why onPause, onResume and onDestroy check
     * it before use.
     */
    public DlPublisher callHelper;
    /**
     * Created on the first true from giftDialogShown and reused after that, so balance updates
     * before then are dropped.
     */
    public GiftDialog giftDialog;
    public String senderId;
    public String receiverId;
    public boolean isFriend;
    public UserInfoBeen userBean;
    public CommunicatingChatFragment chatFragment;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_video_communicating;
    }

    @Override
    public int initVariableId() {
        return 68;
    }

    @Override
    public void initParam() {
        super.initParam();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Intent intent = getIntent();
        // Missing boolean extras default to false and a missing linkId to 0; userBean has no
        // default and is dereferenced in initData.
        userBean = (UserInfoBeen) intent.getSerializableExtra("userBean");
        senderId = intent.getStringExtra("senderId");
        receiverId = intent.getStringExtra("receiverId");
        isFollowed = intent.getBooleanExtra("isFollowed", false);
        isFriend = intent.getBooleanExtra("isFriend", false);
        linkId = intent.getIntExtra("linkId", 0);
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setStatusText(userBean.getAvatar());
        chatFragment.initData();
        // The call is only set up inside the permission callback, never directly from here.
        requestCallPermissions();
    }

    @Override
    public void initView() {
        super.initView();
        // findFragmentByTag returns null when no fragment was added under this tag.
        chatFragment = (CommunicatingChatFragment) findFragment("communicatingChatFragment");
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Passes -1 as the second value, unlike showGiftDialog, which passes the session user's
        // coin.
        viewModel.diamondBalance.observe(this, balance -> {
            if (giftDialog != null) {
                giftDialog.setBalance(balance, -1);
            }
        });
        viewModel.remoteJoined.observe(this, joined -> {
            if (joined) {
                // Resets the base to now, so the displayed duration counts from the moment the
                // remote side joined, not from screen start.
                binding.chronometer.setBase(SystemClock.elapsedRealtime());
                binding.chronometer.start();
            }
        });
        viewModel.toolbarVisible.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isShow) {
                // INVISIBLE keeps rootLayout's space in the layout while the chat overlay is
                // shown.
                if (isShow) {
                    binding.rootLayout.setVisibility(View.INVISIBLE);
                    chatFragment.showChat();
                } else {
                    binding.rootLayout.setVisibility(View.VISIBLE);
                    chatFragment.hideChat();
                }
            }
        });
        viewModel.connectionOver.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only false acts; a true value leaves the chat as it is.
                if (!aBoolean) chatFragment.hideChat();
            }
        });
        viewModel.remoteHangUp.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isRemoteHangUp) {
                // Any false value hides rootLayout again, using INVISIBLE rather than GONE.
                if (isRemoteHangUp) binding.rootLayout.setVisibility(View.VISIBLE);
                else binding.rootLayout.setVisibility(View.INVISIBLE);
            }
        });
        // Dismissing the gift dialog sets giftDialogShown back to false, so the next true opens it again.
        viewModel.giftDialogShown.observe(this, isShow -> showGiftDialog(isShow));
    }

    public final void requestCallPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEachCombined emits one Permission that is granted only when all three are
        // granted, so this callback takes a single branch.
        permissionSubscription = rxPermissions.requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe((Consumer<Permission>) permission -> {
            if (permission.granted) {
                binding.imageTwo.setVisibility(View.GONE);
                startCallHelper();
                // Must follow startCallHelper, because it passes the callHelper that was just
                // created or reused.
                viewModel.setupCall(callHelper, linkId, senderId, receiverId, userBean, isFollowed, isFriend);
                viewModel.setActivity(VideoCommunicatingActivity.this);
                chatFragment.applyUserInfo(userBean);
            } else {
                // Any denial opens the app's settings page, sends a message for this link to the
                // peer's uid, and closes the screen.
                openPermissionSettings(VideoCommunicatingActivity.this);
                viewModel.sendMessage(linkId, userBean.getUid());
                finish();
            }
        });
    }

    public final void startCallHelper() {
        if (callHelper == null) {
            // The publisher renders into surfaceView and uses frameTwo and frameThree for its
            // views.
            callHelper = new DlPublisher(this, binding.surfaceView, binding.frameTwo, "YOUR_APP_ID", binding.frameThree);
            // The camera is switched on only when CaptureUtils reports it is available; the call
            // is posted to the UI thread.
            if (CaptureUtils.isAvailable(this)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callHelper.setCameraEnabled(true);
                    }
                });
            }
        } else {
            // On a repeat call, for example after onNewIntent requests permissions again, the
            // existing helper leaves its channel and is then reused by setupCall.
            callHelper.leaveAgoraChannel();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while frameOne is not clickable; otherwise it triggers the view model's
        // hang-up instead of closing the activity directly.
        if (!binding.frameOne.isClickable()) {
            return;
        }
        viewModel.hangUp(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (callHelper != null) {
            callHelper.release();
        }
        if (!permissionSubscription.isDisposed()) {
            permissionSubscription.dispose();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Preview pause and resume only apply once the helper exists, which needs granted
        // permissions.
        if (callHelper != null) callHelper.pausePreview();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (callHelper != null) callHelper.resumePreview();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first so that initParam reads the new extras rather than the launch
        // Intent's.
        setIntent(intent);
        initParam();
        // Running initData again repeats the permission request, which reaches the startCallHelper
        // branch that leaves the current channel.
        initData();
        initView();
    }

    /**
     * Writes the six extras under the exact keys initParam reads.
     */
    public static Intent createIntent(Context context, UserInfoBeen userInfo,
                                      String senderId, String receiverId, boolean isFollowed, int linkId, boolean isFriend) {
        Intent intent = new Intent(context, VideoCommunicatingActivity.class);
        intent.putExtra("userBean", userInfo);
        intent.putExtra("receiverId", receiverId);
        intent.putExtra("senderId", senderId);
        intent.putExtra("isFollowed", isFollowed);
        intent.putExtra("linkId", linkId);
        intent.putExtra("isFriend", isFriend);
        return intent;
    }

    public final Fragment findFragment(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Only true opens the dialog. The first open wires gift sending and the giftDialogShown reset on
     * dismiss. Later opens refresh diamond and coin from the session user. Chat is hidden while
     * the dialog shows.
     */
    public final void showGiftDialog(boolean isShow) {
        if (!isShow) return;
        if (giftDialog == null) {
            giftDialog = new GiftDialog(this);
            // A chosen gift goes straight to viewModel.sendGift.
            giftDialog.setListener(gift -> viewModel.sendGift(gift));
            giftDialog.setOnDismissListener(dialog -> viewModel.giftDialogShown.setValue(false));
        } else {
            UserInfoBeen userInfoBeen = UserSession.getInstance().getUser();
            giftDialog.setBalance(userInfoBeen.getDiamond(), userInfoBeen.getCoin());
        }
        giftDialog.show();
        chatFragment.hideChat();
    }

    /**
     * Shows a toast, then opens the system app-details page for this package; NEW_TASK lets the
     * settings screen start as its own task, and a failure to launch is only logged.
     */
    public final void openPermissionSettings(Activity activity) {
        ToastUtils.showToast(R.string.call_grant_permissions);
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            activity.startActivity(intent);
        } catch (Exception e) {
            Logger.e("permission", e.getMessage());
        }
    }
}
