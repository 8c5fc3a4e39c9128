/*
 * Edits the signed-in user's profile. Gender, location and birthday are chosen in dialogs, the
 * avatar through AvatarPicker, and the Save action in the title bar sends the shown values to the
 * view model. The view model exposes one event per tappable row; initData subscribes to each one
 * and opens the matching dialog, edit screen or identity-verification web page. onResume reloads
 * the user from UserSession every time the screen comes back, and onDestroy dismisses any dialog
 * that was created.
 */
package com.calvafen.atlas.tv.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.image.ImageLoader;
import app.net.ApiUrls;
import app.util.AvatarPicker;
import app.util.UrlBuilder;
import app.util.UserSession;
import lib.app.main.feature.dialog.CityData;
import app.dialog.CityPickerDialog;
import app.dialog.DatePickerDialog;
import app.dialog.GenderDialog;

import com.torlavex.tv.data.UserInfoBeen;
import com.calvafen.atlas.common.base.BaseActivity;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.ActivityUserDataBinding;

/**
 * 用户资料页面
 */

public class UserDataActivity extends BaseActivity<ActivityUserDataBinding, UserDataViewModel> implements AvatarPicker.AvatarCallback {
    public AvatarPicker avatarPicker;
    public GenderDialog genderDialog;
    public CityPickerDialog locationDialog;
    public DatePickerDialog birthdayDialog;
    /**
     * Set in onResume; the Save handler and the auth observer both read it, so they depend on
     * onResume having run first.
     */
    public UserInfoBeen userInfo;
    /**
     * Localized gender labels loaded in initData, before onResume uses them; the Save handler
     * compares the gender view's text against them to recover the code.
     */
    public String maleText;
    public String femaleText;
    public String unknownText;

    @Override
    public int initContentView (Bundle savedInstanceState) {
        return R.layout.activity_user_data;
    }

    @Override
    public int initVariableId () {
        return 67;
    }

    @Override
    public void initData () {
        super.initData();
        maleText = getString(R.string.text_male);
        femaleText = getString(R.string.text_female);
        unknownText = getString(R.string.text_unknow);
        binding.titleView.setTitle(getString(R.string.text_my_data));
        binding.titleView.setLeftImage(R.drawable.icon_back);
        binding.titleView.setRightText(getString(R.string.text_save), new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                // Maps the shown label back to a code: the unknown label gives "N", the male label
                // gives "M", and anything else, including the female label or other text, gives
                // "F". For example, if the view shows the text_male string, genderCode is "M".
                String genderText = binding.genderView.getText().toString();
                String genderCode;
                if (genderText.equals(unknownText)) {
                    genderCode = "N";
                } else if (genderText.equals(maleText)) {
                    genderCode = "M";
                } else {
                    genderCode = "F";
                }
                String location = binding.locationView.getText().toString();
                String birthdayText = binding.birthdayView.getText().toString();
                // The token comes from the session user that onResume loaded.
                viewModel.submitUserData(genderCode, location, birthdayText, userInfo.getToken());
            }
        });
        // Shows the session user's avatar at setup; a later pick replaces it through
        // onAvatarSelected.
        ImageLoader.getInstance().loadAvatar(UserSession.getInstance().getUser().getAvatar(), binding.avatarView);
        avatarPicker = new AvatarPicker(this, this);
        // Opens the avatar pick dialog; the result comes back through onActivityResult and then
        // onAvatarSelected.
        viewModel.refreshEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged (@Nullable String s) {
                avatarPicker.showPickDialog();
            }
        });
        // The Integer payload is passed on as the "type" extra; the view model sends 1 or 3.
        viewModel.fixDataEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged (@Nullable Integer i) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", i);
                Intent intent = new Intent(UserDataActivity.this, FixDataActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        viewModel.genderEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged (@Nullable String s) {
                // A new dialog is created on every tap, and the field keeps only the latest one so
                // onDestroy can dismiss it.
                genderDialog = new GenderDialog(UserDataActivity.this);
                genderDialog.setListener(new GenderDialog.OnGenderListener() {
                    @Override
                    public void onGenderSelected (String[] gender) {
                        // Element 1 is written to the view as text, and the Save handler later
                        // compares that text against the gender labels.
                        binding.genderView.setText(gender[1]);
                    }
                });
                genderDialog.show();
            }
        });
        viewModel.birthdayEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged (@Nullable String s) {
                birthdayDialog = new DatePickerDialog(UserDataActivity.this);
                // The dialog starts at the birthday currently shown.
                birthdayDialog.setDate(binding.birthdayView.getText().toString());
                birthdayDialog.setListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected (String date) {
                        binding.birthdayView.setText(date);
                    }
                });
                birthdayDialog.show();
            }
        });
        viewModel.locationEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged (@Nullable String s) {
                locationDialog = new CityPickerDialog(UserDataActivity.this);
                // The choices come from the static CityData.cities list.
                locationDialog.setCities(CityData.cities);
                locationDialog.setCityListener(new CityPickerDialog.OnCitySelectedListener() {
                    @Override
                    public void onCitySelected (String city) {
                        binding.locationView.setText(city);
                    }
                });
                locationDialog.show();
            }
        });
        viewModel.authEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged (@Nullable String s) {
                // Users who are already verified stay on this screen. Otherwise, the verification
                // page is opened in a web view, using a URL built from the H5 base URL, the page
                // name and the language code.
                if (userInfo.isVerified()) {
                    return;
                }
                String url = UrlBuilder.buildUrl(ApiUrls.getH5Url() + "personal_auth.php", UrlBuilder.getLanguageCode());
                Intent intent = OneWebViewActivity.getCollingIntent(UserDataActivity.this,
                        getString(R.string.text_verify_identity), url, true);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passed on so that AvatarPicker can handle the result of the pick it started.
        avatarPicker.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy () {
        super.onDestroy();
        // Each dialog field stays null until its row is first tapped, which is why each one is
        // checked for null.
        if (genderDialog != null) {
            genderDialog.dismiss();
        }
        if (locationDialog != null) {
            locationDialog.dismiss();
        }
        if (birthdayDialog != null) {
            birthdayDialog.dismiss();
        }
    }

    @Override
    public void onResume () {
        super.onResume();
        userInfo = UserSession.getInstance().getUser();
        binding.setUserInfo(userInfo);
        // Reverses the Save mapping: "N" shows the unknown label, "M" the male label, and any
        // other code the female label.
        binding.genderView.setText(userInfo.getGender().equals("N") ? unknownText : userInfo.getGender().equals("M") ? maleText : femaleText);
        binding.authStatusView.setText(getString(userInfo.isVerified() ? R.string.text_verified : R.string.text_unverify));
    }

    @Override
    public void onAvatarSelected (String localFilePath, String targetFilePath) {
        // The picked file is shown at once as a circle and uploaded. The uploaded URL reaches the
        // profile only on the next Save.
        ImageLoader.getInstance().loadLocalCircle(targetFilePath, binding.avatarView);
        viewModel.uploadAvatar(targetFilePath);
    }
}
