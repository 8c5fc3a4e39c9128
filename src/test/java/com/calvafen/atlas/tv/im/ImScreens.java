package com.calvafen.atlas.tv.im;

import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.atlas.tv.AppRun;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.app.acitivity.MainActivity;
import com.calvafen.atlas.tv.databinding.RecentItemBinding;
import com.calvafen.atlas.tv.im.activity.ChatActivity;
import com.calvafen.atlas.tv.im.common.BaseRecycleViewHolder;
import com.calvafen.atlas.tv.splash.activity.SplashActivity;
import com.zalnelor.im.been.PrivateMessageBeen;

import java.time.Duration;

import app.util.UserSession;

/** Ways through the app's screens that the IM tests share. */
final class ImScreens {
    private ImScreens() {
    }

    /** Starts the app signed in as the account and opens the messages tab. */
    static MainActivity openMessagesTab(ImAccount me) {
        UserSession.getInstance().saveToken(me.token);
        AppRun.launch(SplashActivity.class);
        Activity next = AppRun.next(15000);
        assertTrue(String.valueOf(next), next instanceof MainActivity);
        next.findViewById(R.id.thirdTabButton).performClick();
        AppRun.waitFor(() -> true, 0);
        return (MainActivity) next;
    }

    /**
     * Lets the screen draw its next frame: the looper's clock moves on by one frame, so layout
     * passes requested by data that came in meanwhile run. Always true, for use in conditions.
     */
    static boolean frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return true;
    }

    /** From the messages tab, the friend's row opens the chat once the friend's first line shows. */
    @SuppressWarnings("unchecked")
    static ChatActivity openChat(ImAccount me, ImAccount friend, String friendsFirstLine) {
        MainActivity main = openMessagesTab(me);
        friend.sendText(me, friendsFirstLine);
        assertTrue(AppRun.waitFor(() -> shows(main, friendsFirstLine), 10000));
        RecyclerView list = main.findViewById(R.id.contact_list_view);
        ((BaseRecycleViewHolder<RecentItemBinding>) list.findViewHolderForAdapterPosition(0)).binding.rlLayout.performClick();
        Activity chat = AppRun.next(5000);
        assertTrue(String.valueOf(chat), chat instanceof ChatActivity);
        return (ChatActivity) chat;
    }

    static PrivateMessageBeen lastRow(ChatActivity chat) {
        return chat.chatAdapter.getItems().get(chat.chatAdapter.getItems().size() - 1);
    }

    /** The text is on the screen after the next frame. */
    static boolean shows(Activity activity, String text) {
        return frame() && AppRun.texts(activity).contains(text);
    }

    /** Taps the shown text as a user does: the click lands on the nearest clickable view holding it. */
    static void tapText(Activity activity, String text) {
        tapText(activity.getWindow().getDecorView(), text);
    }

    static void tapText(View root, String text) {
        AppRun.tapText(root, text);
    }
}
