/*
 * Shows the end-of-connection summary: the other user's nickname and avatar, how long the
 * connection lasted, and a grid of user tags backed by OverViewModel. createIntent packs six
 * extras under the static key strings, and initData reads them back, so a missing follow flag or
 * time becomes false or 0. When follow is false, emptyVisible is set to true. initView builds the
 * UserTagAdapter, hands it to the view model and sizes the grid spacing from the screen width.
 */
package com.calvafen.atlas.tv.connection.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.image.ImageLoader;
import app.client.core.tv.connection.adapter.UserTagAdapter;

import com.calvafen.atlas.common.base.BaseActivity;
import com.calvafen.atlas.common.utils.ConvertToUtils;
import com.calvafen.atlas.common.utils.DeviceUtils;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.connection.viewModel.OverViewModel;
import com.calvafen.atlas.tv.databinding.ActivityConnectionOverBinding;

public class ConnectionOverActivity extends BaseActivity<ActivityConnectionOverBinding, OverViewModel> {

    /**
     * These keys are public and not final; createIntent and initData both read them when called,
     * so both sides must see the same values.
     */
    public static String followExtra = "is_follow";
    public static String sendUidExtra = "send_uid";
    public static String receiveUidExtra = "receive_uid";
    public static String connectionTimeExtra = "connection_time";
    public static String headImgExtra = "head_img";
    public static String nicknameExtra = "nickname";

    public boolean follow;
    public long connectionSeconds;
    public String headImage;

    public static Intent createIntent(Context context, boolean follow, String sendId, String receiveUid, long connectionTime, String headImage, String nickname) {
        Intent intent = new Intent(context, ConnectionOverActivity.class);
        intent.putExtra(followExtra, follow);
        intent.putExtra(sendUidExtra, sendId);
        intent.putExtra(receiveUidExtra, receiveUid);
        intent.putExtra(connectionTimeExtra, connectionTime);
        intent.putExtra(headImgExtra, headImage);
        intent.putExtra(nicknameExtra, nickname);

        return intent;
    }

    @Override
    public int initVariableId() {
        return 39;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_connection_over;
    }


    @Override
    public void initData() {
        super.initData();
        follow = getIntent().getBooleanExtra(followExtra, false);
        connectionSeconds = getIntent().getLongExtra(connectionTimeExtra, 0);
        headImage = getIntent().getStringExtra(headImgExtra);

        viewModel.loadTags();
        // The receive uid goes to setSecondaryUserId and the send uid to setTargetUserId.
        viewModel.setSecondaryUserId(getIntent().getStringExtra(receiveUidExtra));
        viewModel.setTargetUserId(getIntent().getStringExtra(sendUidExtra));
        viewModel.emptyVisible.setValue(!follow);

        binding.titleText.setText(getIntent().getStringExtra(nicknameExtra));
        ImageLoader.loadResized(this, headImage, binding.avatarImage, 20, 5);
        ImageLoader.getInstance().loadAvatar(headImage, binding.backgroundImage);

        String timeString;
        // Under a minute shows seconds, otherwise whole minutes rounded down: 45 shows "45" with
        // the second string, while 125 gives 125 / 60 = 2 with the minute string.
        if (connectionSeconds < 60) {
            String second = String.valueOf(connectionSeconds);
            timeString = getResources().getString(R.string.connection_over_time_second, second);
        } else {
            String minute = String.valueOf(connectionSeconds / 60);
            timeString = getResources().getString(R.string.connection_over_time_minute, minute);
        }
        binding.timeText.setText(timeString);
    }

    @Override
    public void initView() {
        super.initView();
        //初始化gridView
        UserTagAdapter adapter = new UserTagAdapter(this);
        viewModel.setAdapter(adapter);
        viewModel.bindGridView(binding.gridView);

        int screenWidth = DeviceUtils.getScreenWidth(this);
        int textViewWidth = ConvertToUtils.dipToPX(this, 58);
        // Two 36dp margins, 72dp in all, are subtracted together with three 58dp cells.
        int parentViewLeftRightMarginToTotal = ConvertToUtils.dipToPX(this, 18 * 2) * 2;

        int totalWidth = screenWidth - (textViewWidth * 3) - parentViewLeftRightMarginToTotal;

        // What is left is split into the two gaps between three columns; at 3px per dp on a 1080px
        // screen, 1080 - 522 - 216 = 342, giving 171px spacing.
        int horizontalSpacing = totalWidth / 2;
        binding.gridView.setHorizontalSpacing(horizontalSpacing);
        binding.gridView.setAdapter(adapter);
    }
}
