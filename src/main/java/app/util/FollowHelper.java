/*
 * Keeps the signed-in user's follow and friend counts in step with a follow or unfollow:
 * notifyFollowChanged posts a FocusOnEventBean on the default EventBus, then updateFollowCount
 * edits the cached user from UserSession and saves it back.
 */
package app.util;

import com.torlavex.tv.data.UserInfoBeen;
import com.calvafen.atlas.tv.po.POFocus;
import com.calvafen.atlas.tv.po.event.FocusOnEventBean;

import org.greenrobot.eventbus.EventBus;

public class FollowHelper {
    public static void notifyFollowChanged(boolean isn, String isn2, POFocus data) {
        FocusOnEventBean focusOnEventBean = new FocusOnEventBean(isn, isn2);
        EventBus.getDefault().post(focusOnEventBean);
        updateFollowCount(isn, data);
    }

    public static void updateFollowCount(boolean isn, POFocus data) {
        UserInfoBeen infoBeen = UserSession.getInstance().getUser();
        int r = infoBeen.getFollowings();
        // Friends is stored as text; saveUser does not copy it, so a stored user may have none (0).
        int h = infoBeen.getFriends() == null ? 0 : Integer.parseInt(infoBeen.getFriends());
        // Following adds one to followings and, when the relation is "friend", one to friends;
        // e.g. 3 followings and friends "2" become 4 and "3".
        if (isn) {
            int n = r + 1;
            infoBeen.setFollowings(n);
            if (data.getRelation().equals("friend")) {
                infoBeen.setFriends("" + (h + 1));
            }
            UserSession.getInstance().saveUser(infoBeen);
        } else {
            // Unfollowing lowers each count by one but never below zero.
            if (r > 0) {
                int n = r - 1;
                infoBeen.setFollowings(n);

            }
            if (h> 0) {
                infoBeen.setFriends("" + (h - 1));
            }
            UserSession.getInstance().saveUser(infoBeen);
        }
    }



}
