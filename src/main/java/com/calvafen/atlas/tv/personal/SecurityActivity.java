/*
 * Shows the account's security screen: the session user's uid and the phone bound to the account,
 * fetched through SecurityViewModel.loadBinds. When the binds list holds a "mobile" entry, its rid
 * is shown masked and the change-password row is made visible; otherwise a not-bound text is shown
 * and the row is gone. The forget event, posted by the view model's forgetCommand, opens
 * ForgetActivity with bindRid.
 */
package com.calvafen.atlas.tv.personal;

import com.calvafen.atlas.tv.R;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import app.util.UserSession;

import com.torlavex.tv.data.BindsEntity;
import com.calvafen.atlas.common.base.BaseActivity;
import com.calvafen.atlas.tv.databinding.ActivitySecurityBinding;
import com.calvafen.atlas.tv.login.activity.ForgetActivity;

import java.util.List;

public class SecurityActivity extends BaseActivity<ActivitySecurityBinding, SecurityViewModel> {

    /**
     * Set from each bind scanned in the loop below. After the loop it holds the rid of the first
     * "mobile" bind, or of the last bind when none is mobile; an empty list leaves it unchanged.
     */
    public String bindRid;
    public String bindSource;
    public boolean hasMobileBind;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_security;
    }

    @Override
    public int initVariableId() {
        return 51;
    }

    @Override
    public void initData() {
        super.initData();
        binding.titleView.setTitle(getString(R.string.security_title));
        binding.titleView.setLeftImage(R.drawable.ac_back);
        binding.passwordText.setText(UserSession.getInstance().getUser().getUid());
        viewModel.loadBinds();
        viewModel.bindsEvent.observe(this, new Observer<BindsEntity>() {
            @Override
            public void onChanged(BindsEntity bindsEntity) {
                List<BindsEntity.BindsBean> binds = bindsEntity.getBinds();
                BindsEntity.BindsBean bind;
                for (int i = 0; i < binds.size(); i++) {
                    bind = binds.get(i);
                    bindRid = bind.getRid();
                    bindSource = bind.getSource();
                    if (bindSource.equals("mobile")) {
                        hasMobileBind = true;
                        break;
                    }
                }
                if (hasMobileBind) {
                    // hide the middle four digits of the phone number
                    String replace = bindRid.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                    binding.statusText.setText(replace);
                    binding.changePasswordLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.statusText.setText(R.string.security_phone_unbound);
                    binding.changePasswordLayout.setVisibility(View.GONE);
                }


            }
        });
        viewModel.forgetEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // bindRid is whatever the last binds event left, or null if none has arrived yet.
                startActivity(ForgetActivity.createIntent(SecurityActivity.this, 1, bindRid));
            }
        });
    }


}
