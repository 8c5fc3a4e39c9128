/*
 * A LinearLayout that shows another user's profile header from a UserInfoBeen and forwards button
 * taps to an OnHeaderActionListener. setUserData fills the fields and stores the user, then calls
 * setFollow, which switches between the follow button and the followed and edit buttons and reads
 * the stored user to decide on the edit button. The follow button reports tab 1, the followed
 * button tab 0 and the edit button onEditClick; each tap is ignored while no listener is set.
 */
package com.calvafen.atlas.tv.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.image.ImageLoader;

import com.torlavex.tv.data.UserInfoBeen;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.ViewOtherPersonalHeaderBinding;

import java.util.Calendar;

public class OtherPersonalHeaderView extends LinearLayout {

    public ViewOtherPersonalHeaderBinding binding;

    public OnHeaderActionListener clickListener;

    /**
     * Kept for the string lookups in setUserData and setWorks.
     */
    public Context context;

    /**
     * Set by setUserData; setFollow reads it, so setFollow must not be called before the first
     * setUserData.
     */
    public UserInfoBeen userInfo;

    public OtherPersonalHeaderView(Context context) {
        super(context);
        init(context);
    }

    public OtherPersonalHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context){
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_other_personal_header, this, true);

        binding.followButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onTabClick(1);
                }
            }
        });

        binding.followedButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onTabClick(0);
                }
            }
        });

        binding.editButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                if (clickListener != null){
                    clickListener.onEditClick();
                }
            }
        });


    }

    public void setClickLisenter(OnHeaderActionListener clickLisenter){
        this.clickListener = clickLisenter;
    }

    public void setUserData(UserInfoBeen infoBeen){

        userInfo = infoBeen;

        ImageLoader.getInstance().loadAvatar(infoBeen.getAvatar(), binding.avatarView);
        // The avatar URL is loaded into both the avatar and the cover image.
        ImageLoader.getInstance().loadUrl(infoBeen.getAvatar(), binding.coverView);

        binding.nicknameView.setText(infoBeen.getNickname());

        binding.uidView.setText(context.getString(R.string.personal_id_format, infoBeen.getUid()));

        binding.signatureView.setText(infoBeen.getSignature());

        // "N" hides the gender icon; "M" shows the male icon and any other value the female icon.
        if (infoBeen.getGender().equals("N")){
            binding.genderView.setVisibility(GONE);
        }else{
            binding.genderView.setVisibility(VISIBLE);

            ImageLoader.getInstance().loadResource(infoBeen.getGender().equals("M") ? R.drawable.ic_male_v2 : R.drawable.ic_female_v2, binding.genderView);
        }

        // An empty or null location shows the dreaming_unknow string instead.
        binding.locationView.setText(TextUtils.isEmpty(infoBeen.getLocation()) ? context.getString(R.string.dreaming_unknow) : infoBeen.getLocation());

        // Appending "" turns the follower count into text for setText.
        binding.followersView.setText(infoBeen.getFollowers() + "");

        binding.friendsView.setText(infoBeen.getFriends());

        setFollow(infoBeen.isFollowed());

        if (infoBeen.isVerified()){
            binding.verifiedView.setVisibility(VISIBLE);

            binding.verifiedTextView.setText(context.getString(R.string.dreaming_contract_s));

        }else{
            binding.verifiedView.setVisibility(GONE);
            binding.verifiedTextView.setText("");
        }

        if(TextUtils.isEmpty(infoBeen.getSignature())){
            binding.signatureView.setVisibility(GONE);
            binding.signatureView.setText("");
        }else{
            binding.signatureView.setVisibility(VISIBLE);
            binding.signatureView.setText(infoBeen.getSignature());
        }


        // The year is the part before the first "-"; only the year is compared, so month and day
        // are ignored.
        String[] birthdays = infoBeen.getBirth().split("-");

        // "0000" marks an unknown year and shows age 0; otherwise age is the current year minus
        // the year part, so a year part 25 below the current year shows 25.
        if (birthdays[0].equals("0000")){
            binding.ageView.setText(context.getString(R.string.dreaming_age, "0"));
        }else{
            int age = Integer.parseInt(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));

            int birthdayYear = Integer.parseInt(birthdays[0]);

            age -= birthdayYear;

            binding.ageView.setText(context.getString(R.string.dreaming_age, String.valueOf(age)));
        }
    }

    public void setWorks(String num){
        // num is inserted as given into the dreaming_works format string.
        binding.worksView.setText(context.getString(R.string.dreaming_works, num));
    }

    public void setFollow(boolean flag){
        if (!flag){
            binding.followedButton.setVisibility(GONE);
            binding.editButton.setVisibility(GONE);
            binding.followButton.setVisibility(VISIBLE);
        }else{
            binding.followedButton.setVisibility(VISIBLE);
            // Edit is shown only for a verified user; for an unverified one, edit keeps whatever
            // visibility it already had.
            if (userInfo.isVerified()) {
                binding.editButton.setVisibility(VISIBLE);
            }
            binding.followButton.setVisibility(GONE);
        }
    }

    public interface OnHeaderActionListener{
        void onEditClick();
        void onTabClick(int tab);
    }

}
