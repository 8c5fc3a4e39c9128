/*
 * Shows the login screen and slides the form up while the soft keyboard is open. initView measures
 * the travel distance after layout, and initData gives the activity to the view model and attaches
 * a keyboard watcher. Each show or hide of the keyboard runs a 450 ms linear animation that moves
 * the form and fades the logo and footer.
 */
package com.calvafen.atlas.tv.login.activity;

import com.calvafen.atlas.tv.R;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.animation.LinearInterpolator;

import app.util.KeyboardHeightWatcher;

import com.calvafen.atlas.common.base.BaseActivity;
import com.calvafen.atlas.tv.databinding.ActivityLoginBinding;
import com.calvafen.atlas.tv.login.viewmodel.LoginViewModel;

public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel> {
    /**
     * Pixel distance the form travels: the root view height minus the dp_37 dimension, set after
     * the first layout pass and zero before it.
     */
    public int translationRange;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public int initVariableId() {
        return 34;
    }

    @Override
    public void initData() {
        super.initData();
        // The view model uses this activity when it looks up third-party login platforms.
        viewModel.setActivity(this);
        listenKeyboard();
    }

    @Override
    public void initView() {
        super.initView();
        binding.formView.post(() -> translationRange = binding.rootView.getHeight() - getResources().getDimensionPixelOffset(R.dimen.dp_37));
    }

    public final void listenKeyboard() {
        KeyboardHeightWatcher.attach(this, new KeyboardHeightWatcher.KeyboardListener() {
            @Override
            public void onKeyboardShown(int height) {
                setFormVisible(LoginActivity.this, true);
            }

            @Override
            public void onKeyboardHidden(int height) {
                setFormVisible(LoginActivity.this, false);
            }
        });
    }

    public static void setFormVisible(LoginActivity loginActivity, boolean visible) {
        loginActivity.animateForm(visible);
    }

    public final void animateForm(boolean visible) {
        // Runs from 0 to translationRange on show and back on hide; at value v the alpha is 1 -
        // v/range, so at half the range the logo and footer are half transparent and the form is
        // raised by half the range.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(visible ? 0 : translationRange, visible ? translationRange : 0);
        valueAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            float alpha = 1f - value / translationRange;
            binding.logoView.setAlpha(alpha);
            binding.footerView.setAlpha(alpha);
            binding.formView.setTranslationY(-value);
        });
        valueAnimator.setDuration(450);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.start();
    }
}
