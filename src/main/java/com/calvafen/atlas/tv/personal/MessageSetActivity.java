/*
 * Lets the user switch the profile's stranger-message option with a button whose selected state
 * mirrors the stored "Y" or "N". The current value arrives from loadProfile through profileEvent.
 * A tap sends the opposite value as JSON, and the button changes only after updateEvent confirms
 * the update. The header row opens the start reminder screen.
 */
package com.calvafen.atlas.tv.personal;

import com.calvafen.atlas.tv.R;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.torlavex.tv.data.ProfileBean;
import com.calvafen.atlas.common.base.BaseActivity;
import com.calvafen.atlas.tv.databinding.ActivityMessageSetBinding;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MessageSetActivity extends BaseActivity<ActivityMessageSetBinding, MessageSetViewModel> {

    /**
     * Value sent by the latest tap; the update observer reads it to set the button.
     */
    public String strangerMessageOption = "";

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_message_set;
    }

    @Override
    public int initVariableId() {
        return 37;
    }

    @Override
    public void initView() {
        super.initView();
        binding.titleView.setTitle(getString(R.string.message_set_title));
        binding.titleView.setLeftImage(R.drawable.ac_back);
        viewModel.loadProfile();
        viewModel.profileEvent.observe(this, new Observer<ProfileBean>() {
            @Override
            public void onChanged(ProfileBean profileBean) {
                if (profileBean != null) {
                    // The button is selected only when the profile holds exactly "Y".
                    binding.backImage.setSelected(profileBean.getOption_stranger_message().equals("Y"));
                }
            }
        });
        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the opposite of what the button shows: selected sends "N", unselected
                // sends "Y", as the body {"option_stranger_message":"N"} or its "Y" form.
                strangerMessageOption = binding.backImage.isSelected() ? "N" : "Y";
                Map<String, Object> params = new HashMap<>();
                params.put("option_stranger_message", strangerMessageOption);
                JSONObject jsonObject = new JSONObject(params);
                viewModel.updateStrangerMessage(jsonObject.toString());
            }
        });
        viewModel.updateEvent.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object data) {
                if (data != null) {
                    // The button takes the value that was sent, not a value read from the
                    // response.
                    binding.backImage.setSelected(strangerMessageOption.equals("Y"));
                }
            }
        });
        binding.headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(StartedRemindActivity.newIntent(MessageSetActivity.this));
            }
        });
    }
}
