/*
 * Hosts the email registration screen. It inflates the email layout and sets a back icon and the
 * email title on the title bar. It gets its EmailRegisteredViewModel from createViewModel, and
 * that view model does the code request and registration work.
 */
package com.calvafen.atlas.tv.login.activity;

import com.calvafen.atlas.tv.R;
import android.os.Bundle;

import com.calvafen.atlas.common.base.BaseActivity;
import com.calvafen.atlas.tv.databinding.ActivityEmailRegisterBinding;
import com.calvafen.atlas.tv.login.viewmodel.EmailRegisteredViewModel;

public class EmailRegisteredActivity extends BaseActivity<ActivityEmailRegisterBinding, EmailRegisteredViewModel> {

    @Override
    public void initView() {
        super.initView();
        binding.titleView.setLeftImage(R.drawable.ac_back);
        binding.titleView.setTitle(R.string.register_email_title);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_email_register;
    }

    @Override
    public int initVariableId() {
        return 21;
    }

    @Override
    public EmailRegisteredViewModel initViewModel() {
        return createViewModel(this, EmailRegisteredViewModel.class);
    }
}
