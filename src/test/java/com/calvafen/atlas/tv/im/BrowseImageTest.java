/*
 * Opens a received picture from a chat and checks the long-press action sheet of
 * BrowseImageActivity. openBrowser sets up two accounts that follow each other and opens the
 * messages tab for one. The other account sends an image, then the test taps through the single
 * conversation row and the single message row to reach the browser. ImScreens.frame is called
 * after each step, so views are laid out before they are searched or clicked.
 */
package com.calvafen.atlas.tv.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.atlas.tv.AppRun;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.app.acitivity.MainActivity;
import com.calvafen.atlas.tv.databinding.ChatFriendItemBinding;
import com.calvafen.atlas.tv.databinding.RecentItemBinding;
import com.calvafen.atlas.tv.im.activity.BrowseImageActivity;
import com.calvafen.atlas.tv.im.activity.ChatActivity;
import com.calvafen.atlas.tv.im.common.BaseRecycleViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** A chat picture opens in the browser; a long press offers saving it through the action sheet. */
@RunWith(RobolectricTestRunner.class)
public class BrowseImageTest {
    @Before
    public void setUp() {
        AppRun.start();
    }

    @Test
    public void pictureOpensAndIsSavedThroughItsActionSheet() {
        BrowseImageActivity browse = openBrowser();
        browse.findViewById(R.id.photoView).performLongClick();
        ImScreens.frame();
        // The save action is found by its text in the latest dialog's window, then the test waits
        // up to ten seconds for the completion toast.
        ImScreens.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), browse.getString(R.string.browse_save_picture));
        assertTrue(AppRun.waitFor(() -> browse.getString(R.string.browse_save_done).equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    @Test
    public void picturesShownAgainForANewListStillOfferSaving() {
        BrowseImageActivity browse = openBrowser();
        // The adapter is set up again with a copy of its own messages, and the long press must
        // still open a dialog afterwards.
        browse.setupAdapter(new ArrayList<>(browse.adapter.messages));
        ImScreens.frame();
        browse.findViewById(R.id.photoView).performLongClick();
        ImScreens.frame();
        assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @SuppressWarnings("unchecked")
    private static BrowseImageActivity openBrowser() {
        ImAccount me = ImAccount.register();
        ImAccount anna = ImAccount.register();
        me.follow(anna);
        anna.follow(me);
        MainActivity main = ImScreens.openMessagesTab(me);
        anna.sendImage(me, AppRun.backend() + "files/seed/cover.png");
        RecyclerView contacts = main.findViewById(R.id.contact_list_view);
        // Exactly one contact row, the conversation with anna, is expected before its first holder
        // is clicked.
        assertTrue(AppRun.waitFor(() -> ImScreens.frame() && contacts.getChildCount() == 1, 10000));
        ((BaseRecycleViewHolder<RecentItemBinding>) contacts.findViewHolderForAdapterPosition(0)).binding.rlLayout.performClick();
        Activity chat = AppRun.next(5000);
        assertTrue(String.valueOf(chat), chat instanceof ChatActivity);
        RecyclerView rows = chat.findViewById(R.id.lv_message);
        // One message row, the image, must be laid out before its holder is cast and its
        // avatarRightView tapped.
        assertTrue(AppRun.waitFor(() -> ImScreens.frame() && rows.getChildCount() == 1, 5000));
        ((BaseRecycleViewHolder<ChatFriendItemBinding>) rows.findViewHolderForAdapterPosition(0)).binding.avatarRightView.performClick();
        Activity browse = AppRun.next(5000);
        ImScreens.frame();
        assertTrue(String.valueOf(browse), browse instanceof BrowseImageActivity);
        // The browser must hold exactly the one picture that was sent.
        assertEquals(1, ((BrowseImageActivity) browse).adapter.getCount());
        return (BrowseImageActivity) browse;
    }
}
