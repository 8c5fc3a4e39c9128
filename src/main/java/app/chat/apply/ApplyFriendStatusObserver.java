/*
 * Handles the friend-status reply that follows a call request. It looks up the requesting user's
 * friend flag in the returned list, then builds a POConn from that flag, the user id and the
 * sender's avatar and name in the request message. It then opens ConnectionActivity through the
 * view model.
 */
package app.chat.apply;

import android.content.Intent;
import android.text.TextUtils;

import app.net.BaseEntityObserver;

import com.zalnelor.im.been.ApplyCallMessageBeen;
import com.torlavex.tv.data.FriendStatusEntity;
import com.calvafen.atlas.tv.connection.activity.ConnectionActivity;
import com.calvafen.atlas.tv.im.viewModel.ChatApplyViewModel;
import com.calvafen.atlas.tv.po.POConn;

import java.util.List;

public class ApplyFriendStatusObserver extends BaseEntityObserver<FriendStatusEntity> {
    public final ChatApplyViewModel viewModel;
    public final String friendId;
    public final ApplyCallMessageBeen applyMessage;

    public ApplyFriendStatusObserver(ChatApplyViewModel viewModel, String friendId, ApplyCallMessageBeen applyMessage) {
        this.viewModel = viewModel;
        this.friendId = friendId;
        this.applyMessage = applyMessage;
    }

    @Override
    public void onSuccess(FriendStatusEntity friendStatusEntity) {
        // Stays false when the list is null or empty or has no entry for friendId, so such a
        // sender is treated as not a friend.
        boolean isFriendAdd = false;

        List<FriendStatusEntity.FriendsBean> friends = friendStatusEntity.getFriends();
        if (friends != null && !friends.isEmpty()) {
            for (FriendStatusEntity.FriendsBean bean : friends) {
                if (TextUtils.equals(bean.getFid(), friendId)) {
                    isFriendAdd = bean.isFriend();
                    // Only the first entry whose fid matches counts, and any later duplicate is
                    // ignored.
                    break;
                }
            }
        }

        POConn poConn = new POConn();
        poConn.setFriend(isFriendAdd);
        poConn.setAvatar(applyMessage.getSenderAvatar());
        poConn.setNickname(applyMessage.getSenderName());
        poConn.setUid(friendId);

        Intent intent = ConnectionActivity.createIntent(viewModel.getApplication(), poConn);
        viewModel.startActivity(null, intent, null);
    }
}
