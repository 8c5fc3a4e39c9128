/*
 * Final step of a password reset. It receives the account, verification code and type from its
 * intent extras, passes them to ResetPasswordViewModel, and finishes with RESULT_OK when the view
 * model posts messageEvent. When ForgetActivity started it for result, that result also closes the
 * code screen.
 */
package com.calvafen.atlas.tv.login.activity;

import com.calvafen.atlas.tv.R;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.calvafen.atlas.common.base.BaseActivity;
import com.calvafen.atlas.tv.databinding.ActivityResetPasswordBinding;
import com.calvafen.atlas.tv.login.viewmodel.ResetPasswordViewModel;
import com.calvafen.atlas.tv.widget.TitleView;

public class ResetPasswordActivity extends BaseActivity<ActivityResetPasswordBinding, ResetPasswordViewModel> {
    public int type;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_reset_password;
    }

    @Override
    public int initVariableId() {
        return 49;
    }

    @Override
    public void initView() {
        super.initView();
        TitleView titleView = binding.titleView;
        titleView.setLeftImage(R.drawable.ac_back);
        titleView.setTitle(R.string.register_reset_title);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String account = bundle.getString("ACCOUNT");
            String code = bundle.getString("CODE");
            type = bundle.getInt("type");
            viewModel.setSourceType(type);
            viewModel.setCredentials(account, code);
            // Type 1 relabels the submit button with the common submit text; other values keep the
            // label from the layout.
            if (type == 1) {
                binding.submitButton.setText(R.string.common_submit);
            }
        }
        // Any posted message counts as success, whatever the string says.
        viewModel.messageEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                setResult(RESULT_OK);
                finish();
            }
        });

    }
}
