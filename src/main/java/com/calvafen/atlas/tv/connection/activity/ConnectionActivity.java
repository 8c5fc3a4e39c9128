/*
 * Shows a connection screen for a POConn passed as a serializable extra, next to the signed-in
 * user's info. It hands the connection and the bottom diamond view to ConnectionViewModel.
 * createIntent picks the target: a friend or already-connecting POConn goes to
 * ConnectionFollowedActivity, and any other goes to this class, both under the "poConn" key.
 */
package com.calvafen.atlas.tv.connection.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.image.ImageLoader;
import app.util.UserSession;

import com.torlavex.tv.data.UserInfoBeen;
import com.calvafen.atlas.common.base.BaseActivity;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.connection.viewModel.ConnectionViewModel;
import com.calvafen.atlas.tv.databinding.ConnectionActivityBinding;
import com.calvafen.atlas.tv.po.POConn;

public class ConnectionActivity extends BaseActivity<ConnectionActivityBinding, ConnectionViewModel> {

    public POConn poConn;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.connection_activity;
    }

    @Override
    public int initVariableId() {
        return 18;
    }


    /**
     * conn must be non-null; for example, isFriend false and isConnecting true still selects
     * ConnectionFollowedActivity.
     */
    public static Intent createIntent(Context context, POConn conn) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("poConn", conn);
        Class cls;
        if (conn.isFriend() || conn.isConnecting()) {
            cls = ConnectionFollowedActivity.class;
        } else {
            cls = ConnectionActivity.class;
        }
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);

        return intent;
    }

    @Override
    public void initData() {
        super.initData();
        // Expects an intent built by createIntent, whose extras bundle holds the connection.
        poConn = (POConn) getIntent().getExtras().getSerializable("poConn");
        binding.setConn(poConn);

        UserInfoBeen userInfoBeen = UserSession.getInstance().getUser();
        binding.setUserInfo(userInfoBeen);

        ImageLoader.loadResized(this, poConn.getAvatar(), binding.avatarRight, 20, 5);

        viewModel.setActivity(this);
        viewModel.bind(poConn, binding.bottomView);
        // Diamond choices made in bottomView are forwarded to purchaseDiamond.
        binding.bottomView.setClickLisenter(diamondList -> viewModel.purchaseDiamond(diamondList));
    }

    @Override
    public void onBackPressed() {
        // The call is terminated only when a connection was loaded, and before the default back
        // handling finishes the activity.
        if (poConn != null) {
            viewModel.terminateCall();
        }
        super.onBackPressed();
    }
}
