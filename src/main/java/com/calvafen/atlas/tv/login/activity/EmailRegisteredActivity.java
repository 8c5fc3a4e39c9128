package com.calvafen.atlas.tv.login.activity;

import android.os.Bundle;

import com.calvafen.atlas.common.base.BaseActivity;
import com.calvafen.atlas.tv.databinding.ActivityEmailRegisterBinding;
import com.calvafen.atlas.tv.login.viewmodel.EmailRegisteredViewModel;

/**
 * Email sign-up screen. The layout, binding variable id and EmailRegisteredViewModel created here
 * must agree with each other.
 */
public class EmailRegisteredActivity extends BaseActivity<ActivityEmailRegisterBinding, EmailRegisteredViewModel> {

    @Override
    public void initView() {
        super.initView();
        binding.titleView.setLeftImage(2131230873);
        binding.titleView.setTitle(2131755528);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return 2131492906;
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
