/*
 * Shows an incoming call screen that can turn the screen on and appear over the lock screen.
 * initParam sets the window flags, cancels the call notification, takes the pending
 * ApplyCallMessageBeen from AcceptCallManager and clears it there. initData depends on that
 * message, passes it to the view model's startCall and loads the caller's avatar. The buttons
 * route to reject or accept, and the activity finishes when the view model's popup is dismissed.
 */
package com.calvafen.atlas.tv.connection.activity;

import android.app.KeyguardManager;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import app.image.ImageLoader;
import app.tv.connection.notify.AcceptCallManager;

import com.zalnelor.im.been.ApplyCallMessageBeen;
import com.calvafen.atlas.common.base.BaseActivity;
import com.calvafen.atlas.common.utils.ToastUtils;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.connection.viewModel.AcceptViewModel;
import com.calvafen.atlas.tv.databinding.ActivityBottomAcceptBinding;

public class AcceptVideoActivity extends BaseActivity<ActivityBottomAcceptBinding, AcceptViewModel> {

    public ApplyCallMessageBeen applyMessage;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_bottom_accept;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initData() {
        super.initData();

        viewModel.startCall(this, applyMessage, true, new android.widget.PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                finish();
            }
        });

        if (applyMessage != null) {
            ImageLoader.loadResized(this, applyMessage.getSenderAvatar(), binding.avatarImage, 20, 5);
        }
    }

    @Override
    public void initParam() {
        super.initParam();

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        // requestDismissKeyguard exists only from API 26, so older versions rely on
        // FLAG_DISMISS_KEYGUARD alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            KeyguardManager km = (KeyguardManager) getApplicationContext().getSystemService(KEYGUARD_SERVICE);
            if(km.isKeyguardLocked()){
                km.requestDismissKeyguard(this, new KeyguardManager.KeyguardDismissCallback() {
                    @Override
                    public void onDismissSucceeded() {
                        super.onDismissSucceeded();
                    }
                });

            }
        }

        AcceptCallManager manager = AcceptCallManager.getInstance();
        int code = 753;
        manager.cancelNotification(code);

        // The pending call is cleared in finally whether reading it succeeded, returned null or
        // threw, so a later launch cannot pick up the same call.
        try {
            //获取参数
            applyMessage = manager.getPendingCall();
            // finish() does not end this method; applyMessage stays null, and initData checks for
            // null before loading the avatar.
            if (applyMessage == null) {
                ToastUtils.showToast("param error");
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        } finally {
            manager.setPendingCall(null);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The close button and the reject button both reject the call.
        findViewById(R.id.tip_close_btn).setOnClickListener(v -> {
            if (viewModel != null)
            viewModel.reject();
        });

        findViewById(R.id.reject_btn).setOnClickListener(v -> {
            if (viewModel != null)
            viewModel.reject();
        });

        findViewById(R.id.accept_btn).setOnClickListener(v -> {
            if (viewModel != null)
            viewModel.accept();
        });
    }
}
