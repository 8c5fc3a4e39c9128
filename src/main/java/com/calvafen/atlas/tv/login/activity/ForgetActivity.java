/*
 * Runs the verification-code step of the forgot-password and change-password flows. It reads an
 * optional type and phone number from its launch extras (built by createIntent), fills in and
 * locks the account field, and gives the type to ForgetPasswordViewModel. When the view model
 * fires navigateEvent, it starts ResetPasswordActivity for result with request code 2, carrying
 * the code, account and type. When that screen returns RESULT_OK, this screen finishes too.
 */
package com.calvafen.atlas.tv.login.activity;

import com.calvafen.atlas.tv.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.calvafen.atlas.common.base.BaseActivity;
import com.calvafen.atlas.common.base.BaseViewModel;
import com.calvafen.atlas.tv.databinding.ActivityForgetBinding;
import com.calvafen.atlas.tv.login.viewmodel.ForgetPasswordViewModel;
import com.calvafen.atlas.tv.widget.TitleView;

public class ForgetActivity extends BaseActivity<ActivityForgetBinding, ForgetPasswordViewModel> {
    /**
     * Type 0 selects the forgot-password title and any other value the change-password title; it
     * stays 0 when the intent has no extras.
     */
    public int type;
    public String phoneNumber;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_forget;
    }

    @Override
    public int initVariableId() {
        return 26;
    }

    @Override
    public void initView() {
        super.initView();
        // Without extras, type stays 0, the account field stays editable and nothing is written
        // into the view model's account.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
            phoneNumber = bundle.getString("phoneNumber");
            // The number goes into the view model as well as the field, so the code request and
            // the later reset use it even though the field is disabled.
            viewModel.account.setValue(phoneNumber);
            binding.inputAccount.getEditext().setEnabled(false);
            binding.inputAccount.getEditext().setText(phoneNumber);
        }
        viewModel.setType(type);
        TitleView titleView = binding.titleView;
        titleView.setLeftImage(R.drawable.ac_back);
        if (type == 0) {
            titleView.setTitle(R.string.register_forget_title);
        } else {
            titleView.setTitle(R.string.register_forget_change_title);
        }
        viewModel.navigateEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Intent intent = new Intent(ForgetActivity.this, ResetPasswordActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("CODE", ((ForgetPasswordViewModel) getViewModelOf(ForgetActivity.this)).code.getValue());
                bundle.putString("ACCOUNT", ((ForgetPasswordViewModel) getBoundViewModel(ForgetActivity.this)).account.getValue());
                bundle.putInt("type", type);
                intent.putExtras(bundle);
                startActivityForResult(intent, 2);
            }
        });
    }

    public static BaseViewModel getViewModelOf(ForgetActivity forgetActivity) {
        return forgetActivity.viewModel;
    }

    public static BaseViewModel getBoundViewModel(ForgetActivity forgetActivity) {
        return forgetActivity.viewModel;
    }

    public static Intent createIntent(Context context, int type, String phoneNumber) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("phoneNumber", phoneNumber);
        Intent intent = new Intent(context, ForgetActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the reset screen started with request code 2 closes this
        // screen; a cancelled reset leaves the code step open.
        if (resultCode == RESULT_OK && requestCode == 2) {
            finish();
        }
    }
}
