/*
 * Real-name verification screen with three photo slots and a verification code button. Tapping a
 * slot records its number in pickType and opens the ImageCompressor picker. onActivityResult
 * forwards the pick result to the compressor, whose onCompressed callback shows the file in that
 * slot and hands it to the view model for upload. The code button sends the entered text to the
 * view model, and verifyResult then either starts the 60 second countdown or re-enables the
 * button; onDestroy cancels the timer.
 */
package com.calvafen.atlas.tv.personal;

import com.calvafen.atlas.tv.R;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.image.ImageLoader;
import app.util.ImageCompressor;

import com.calvafen.atlas.common.base.BaseActivity;
import com.calvafen.atlas.common.utils.ToastUtils;
import com.calvafen.atlas.tv.databinding.ActivityAuthenticationBinding;

/**
 * 実名認証
 */
public class AuthenticationActivity extends BaseActivity<ActivityAuthenticationBinding, AuthenticationViewModel> implements ImageCompressor.CompressCallback {

    public ImageCompressor codePresenter;
    /**
     * -1 until a slot is tapped; then 1 for the front image, 2 for the back and 3 for the hand
     * image. onCompressed reads it to route the compressed file.
     */
    public int pickType = -1;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_authentication;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public void initView() {
        super.initView();
        binding.titleView.setTitle(getString(R.string.authentication_title));
        binding.titleView.setLeftImage(R.drawable.ac_back);

        codePresenter = new ImageCompressor(this, this);
        binding.frontImage.setOnClickListener(v -> {
            pickType = 1;
            codePresenter.showPickDialog();
        });
        binding.backImage.setOnClickListener(v -> {
            pickType = 2;
            codePresenter.showPickDialog();
        });
        binding.handImage.setOnClickListener(v -> {
            pickType = 3;
            codePresenter.showPickDialog();
        });
        binding.numberText.setOnClickListener(v -> {
            String phone = binding.nameInput.getText().toString();
            // Input under 11 characters is rejected with a toast, so "1380013800" (10) fails and
            // 11 characters go on. The button then stays disabled until verifyResult arrives.
            if (phone.length() < 11) {
                ToastUtils.showToast(getString(R.string.auth_phone_too_short));
            } else {
                binding.numberText.setEnabled(false);
                viewModel.requestVerifyCode(phone);
            }
        });
        viewModel.verifyResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    countDownTimer.start();
                } else {
                    binding.numberText.setEnabled(true);
                }
            }
        });
    }

    /**
     * Declared above the timer so it already holds 60 when the timer's initializer runs; moved
     * below the timer, it would still be 0 there and the countdown would last 0 ms.
     */
    public int countdownSeconds = 60;
    public CountDownTimer countDownTimer = new CountDownTimer(countdownSeconds * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59,500 ms left shows as "59s".
            String countDownSecond = String.valueOf((int) (millisUntilFinished / 1000));
            binding.numberText.setText(String.format("%ss", countDownSecond));
        }

        @Override
        public void onFinish() {
            binding.numberText.setEnabled(true);
            binding.numberText.setText(getString(R.string.register_get_code));
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        codePresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further ticks and onFinish from touching the views after the activity
        // is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onCompressed(String url) {
        switch (pickType) {
            case 1:
                ImageLoader.getInstance().loadLocalFile(url, binding.frontImage);
                break;
            case 2:
                ImageLoader.getInstance().loadLocalFile(url, binding.backImage);
                break;
            case 3:
                ImageLoader.getInstance().loadLocalFile(url, binding.handImage);
                break;
        }
        // Upload runs for any pickType, including -1; in that case no slot shows the image and the
        // view model stores no URL.
        viewModel.uploadImage(url, pickType);
    }
}
