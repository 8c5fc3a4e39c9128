/*
 * Shows another user's profile by hosting a TempInfoFragment in the layout's fragment container.
 * newIntent puts the uid in the extras. initView reuses a fragment already in the container, as
 * after recreation, or builds a new one from that uid and adds it. Either way the fragment gets a
 * click listener that closes the activity.
 */
package com.calvafen.atlas.tv.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.calvafen.atlas.common.base.BaseActivity;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.ActivityOtherBinding;
import com.calvafen.atlas.tv.home.feed.TempInfoFragment;

/**
 * @ClassName: OtherActivity
 */
public class OtherActivity extends BaseActivity<ActivityOtherBinding, OtherViewMode> {
    public TempInfoFragment tempInfoFragment;
    public static Intent newIntent(Context context,String uid) {
        Intent intent = new Intent(context,OtherActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("uid",uid);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_other;
    }

    @Override
    public int initVariableId() {
        return 38;
    }

    @Override
    public void initView() {
        super.initView();
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.ff_fragment_container);
        // The uid is read only when nothing was restored; a restored fragment keeps its own
        // arguments.
        tempInfoFragment = restored != null ? (TempInfoFragment) restored : TempInfoFragment.newInstance(true,getIntent().getExtras().getString("uid"));
        tempInfoFragment.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Adding only when nothing was restored keeps a second fragment from stacking in the
        // container after recreation.
        if (restored == null) {
            addFragment(tempInfoFragment);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    public void addFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.ff_fragment_container, fragment);
        // Does not throw when state is already saved, but the add may then be lost. Each call adds
        // another fragment into the layout's container.
        fragmentTransaction.commitAllowingStateLoss();

    }

}
