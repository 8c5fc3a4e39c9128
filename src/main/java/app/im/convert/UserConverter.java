/*
 * Copies user fields between the app's user info type and the IM library's user types in two
 * static, stateless directions; neither method checks its argument for null.
 */
package app.im.convert;

import com.zalnelor.im.been.IMMessageBeen;
import com.zalnelor.im.been.base.IMUser;
import com.torlavex.tv.data.UserInfoBeen;

public class UserConverter {

    public static IMUser toImUser(UserInfoBeen entity) {
        IMUser user = new IMUser();
        user.setUid(entity.getUid());
        user.setAvatar(entity.getAvatar());
        user.setGender(entity.getGender());
        user.setLevel(entity.getLevel());
        user.setNickname(entity.getNickname());
        user.setVip(entity.getVip());
        return user;
    }

    /**
     * Only uid, avatar, level and nickname are filled from the message's sender fields; gender and
     * vip stay at the new object's defaults.
     */
    public static UserInfoBeen toUserInfo(IMMessageBeen message) {
        UserInfoBeen user = new UserInfoBeen();
        user.setUid(message.getSenderId());
        user.setAvatar(message.getSenderAvatar());
        user.setLevel(message.getSenderLevel());
        user.setNickname(message.getSenderName());
        return user;
    }
}
