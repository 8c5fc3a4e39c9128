package com.calvafen.atlas.tv.login.activity;

import android.os.Bundle;

import com.calvafen.atlas.common.base.BaseActivity;
import com.calvafen.atlas.tv.databinding.ActivityPhoneNumRegisteredBinding;
import com.calvafen.atlas.tv.login.viewmodel.PhoneNumRegisteredViewModel;

/**
 * Phone-number sign-up screen. Its layout and binding variable id must match
 * PhoneNumRegisteredViewModel.
 */
public class PhoneNumRegisteredActivity extends BaseActivity<ActivityPhoneNumRegisteredBinding, PhoneNumRegisteredViewModel> {

    @Override
    public void initView() {
        super.initView();
        binding.titleView.setLeftImage(2131230873);
        binding.titleView.setTitle(2131755560);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return 2131492919;
    }

    @Override
    public int initVariableId() {
        return 42;
    }

    @Override
    public PhoneNumRegisteredViewModel initViewModel() {
        return createViewModel(this, PhoneNumRegisteredViewModel.class);
    }
}
