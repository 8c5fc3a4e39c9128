/*
 * Edits one field of the signed-in user's profile, chosen by the "type" extra: 1 nickname, 2
 * gender, 3 signature. initData binds the user cached in UserSession to the layout. initView shows
 * the matching section and title. Pressing the title's right text builds a JSON body from the
 * edited value and hands it to the view model, together with the field code and the user's token.
 */
package com.calvafen.atlas.tv.personal;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import app.util.UserSession;

import com.torlavex.tv.data.UserInfoBeen;
import com.calvafen.atlas.common.base.BaseActivity;
import com.calvafen.atlas.tv.BR;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.ActivityFixdataBinding;

import java.util.Map;

import org.json.JSONObject;

public class FixDataActivity extends BaseActivity<ActivityFixdataBinding, FixDataViewModel> {

    public UserInfoBeen userInfo;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_fixdata;
    }

    @Override
    public int initVariableId() {
        return BR.fixViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        userInfo = UserSession.getInstance().getUser();
        binding.setUserInfo(userInfo);
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initView() {
        super.initView();
        // getExtras returns null when the intent carries no extras, so this activity must be
        // started with a "type" extra.
        int type = getIntent().getExtras().getInt("type");
        // A type other than 1, 2 or 3 leaves every section hidden and sets no title.
        switch (type) {
            case 1:  //更改昵称
                binding.titleView.setTitle(getString(R.string.fix_nickname));
                binding.layoutSecond.setVisibility(View.VISIBLE);
                break;
            case 2:  //更改性别
                binding.titleView.setTitle(getString(R.string.fix_gender));
                binding.layoutFirst.setVisibility(View.VISIBLE);
                break;
            case 3: //第三个布局，更改签名
                binding.titleView.setTitle(getString(R.string.fix_signature));
                binding.layoutThird.setVisibility(View.VISIBLE);
                break;
        }
        binding.titleView.setLeftImage(R.drawable.bg_personal_left);
        binding.titleView.setRightText(getString(R.string.act_hall_right_name), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击确定，更改信息
                String value = "";
                int fieId = 0;
                // Only types 1 and 3 add an entry. For type 2 the map stays empty, so the body is
                // "{}", fieId stays 0 and value stays "". A nickname of "Ann" gives
                // {"nickname":"Ann"} with fieId 1.
                Map<String, String> map = new ArrayMap<>();
                switch (type) {
                    case 1:  //更改昵称
                        value = binding.editNickname.getText().toString();
                        fieId = 1;
                        map.put("nickname", value);
                        break;
                    case 3: //第三个布局，更改签名
                        value = binding.editSignature.getText().toString();
                        fieId = 3;
                        map.put("signature", value);
                        break;
                }
                JSONObject jsonObject = new JSONObject(map);
                viewModel.updateUserInfo(fieId, value, jsonObject.toString(), userInfo.getToken());
            }
        });
    }

}
