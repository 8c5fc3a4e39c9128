/*
 * Hosts the phone-number registration screen. It inflates its layout, puts a back icon and the
 * phone registration title on the title bar, and gets a PhoneNumRegisteredViewModel from
 * createViewModel. That view model handles the registration actions; this activity only wires up
 * the screen.
 */
package com.calvafen.atlas.tv.login.activity;

import com.calvafen.atlas.tv.R;
import android.os.Bundle;

import com.calvafen.atlas.common.base.BaseActivity;
import com.calvafen.atlas.tv.databinding.ActivityPhoneNumRegisteredBinding;
import com.calvafen.atlas.tv.login.viewmodel.PhoneNumRegisteredViewModel;

public class PhoneNumRegisteredActivity extends BaseActivity<ActivityPhoneNumRegisteredBinding, PhoneNumRegisteredViewModel> {

    @Override
    public void initView() {
        super.initView();
        binding.titleView.setLeftImage(R.drawable.ac_back);
        binding.titleView.setTitle(R.string.register_phone_title);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_phone_num_registered;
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
