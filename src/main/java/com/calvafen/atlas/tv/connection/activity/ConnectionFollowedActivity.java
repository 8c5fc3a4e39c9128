/*
 * Receives the same "poConn" extra as ConnectionActivity and is chosen by its createIntent for
 * friend or connecting connections. initData binds the connection and current user, then branches.
 * A connection already connecting shows the connection tip with its diamond count and friend flag
 * and starts the video call from its stored message. Any other connection calls applyLink(0, 0).
 */
package com.calvafen.atlas.tv.connection.activity;

import android.os.Bundle;

import app.util.UserSession;

import com.torlavex.tv.data.UserInfoBeen;
import com.calvafen.atlas.common.base.BaseActivity;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.connection.viewModel.ConnectionViewModel;
import com.calvafen.atlas.tv.databinding.ActivityConnectionFollowedBinding;
import com.calvafen.atlas.tv.po.POConn;

public class ConnectionFollowedActivity extends BaseActivity<ActivityConnectionFollowedBinding, ConnectionViewModel> {

    public POConn poConn;


    @Override
    public int initVariableId() {
        return 18;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_connection_followed;
    }

    @Override
    public ConnectionViewModel initViewModel() {
        // The view model is built explicitly through createViewModel with this activity as owner.
        ConnectionViewModel viewModel = createViewModel(this, ConnectionViewModel.class);
        return viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        poConn = (POConn) getIntent().getExtras().getSerializable("poConn");
        binding.setConn(poConn);

        UserInfoBeen userInfoBeen = UserSession.getInstance().getUser();
        binding.setUserInfo(userInfoBeen);

        viewModel.setActivity(this);
        viewModel.setConnection(poConn);

        if (poConn.isConnecting()) {
            viewModel.showConnectionTip(poConn.getDiamond(), true, poConn.isFriend());
            viewModel.startVideoCall(poConn.getMessageBeen());
        } else {
            viewModel.applyLink(0, 0);
        }
    }

    @Override
    public void onBackPressed() {
        // Ends the call only if a connection was loaded, then lets back handling proceed.
        if (poConn != null) {
            viewModel.terminateCall();
        }
        super.onBackPressed();
    }
}
