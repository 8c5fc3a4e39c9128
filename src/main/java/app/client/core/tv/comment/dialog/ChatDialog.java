/*
 * Shows a chat input dialog whose content is a ChatViewLayout inflated from dialog_chat_input. The
 * constructor inflates the view and then configures the window, so chatView exists before any
 * public call. showDialog shows the dialog and then uses the handler for the next step: with
 * showInput it opens the emoji panel and toggles the soft keyboard shortly after, and otherwise it
 * focuses the input after a longer delay. setSendListener forwards the send callback to the chat
 * view, and clearInput hands it a back-press.
 */
package app.client.core.tv.comment.dialog;

import com.calvafen.atlas.tv.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import app.emoji.listener.EmojiCallback;

import com.zalnelor.emoji.widget.ChatViewLayout;

import java.lang.ref.WeakReference;

public class ChatDialog extends Dialog {
    public Context context;
    public View contentView;
    public ChatViewLayout chatView;
    /**
     * Built during construction, so it binds to the looper of the thread that creates the dialog;
     * showDialog posts its delayed runnables through it.
     */
    public DialogHandler handler = new DialogHandler(this);

    public class DialogHandler extends Handler {
        /**
         * Held weakly so a pending message does not keep the dialog reachable.
         */
        public WeakReference<Dialog> dialogRef;

        public DialogHandler(Dialog dialog) {
            this.dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            Dialog dialog = this.dialogRef.get();
        }
    }

    /**
     * initView runs before setupWindow, so the content view and chatView are set before the window
     * is adjusted.
     */
    public ChatDialog(@NonNull Context context) {
        super(context, R.style.ChatInputDialog);
        this.initView(context);
        this.setupWindow();
    }

    public void clearInput() {
        if (this.chatView != null) {
            this.chatView.onBackPressedKeepFocus();
        }
    }

    /**
     * The window attributes are read, changed and written back with setAttributes, so the new
     * width and height take effect on the window.
     */
    public final void setupWindow() {
        this.getWindow().setGravity(80);
        this.getWindow().setBackgroundDrawableResource(17170445);
        this.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = -1;
        lp.height = -2;
        this.getWindow().setAttributes(lp);
        this.setCancelable(true);
        // Both a back press and a touch outside the dialog dismiss it.
        this.setCanceledOnTouchOutside(true);
        this.getWindow().setSoftInputMode(20);
    }

    public void initView(Context context) {
        this.context = context;
        this.contentView = LayoutInflater.from(context).inflate(R.layout.dialog_chat_input, null);
        this.setContentView(this.contentView);
        this.chatView = this.contentView.findViewById(R.id.chat_view_layout);
        // Resets the chat view's input once, right after inflation.
        this.chatView.resetInput();
    }

    public void setSendListener(EmojiCallback emojiCallback) {
        if (this.chatView != null) {
            this.chatView.setSendContentListener(emojiCallback);
        }

    }

    /**
     * show() runs first so the window exists before focus or the keyboard is requested. With
     * showInput the emoji panel opens at once and the keyboard toggle follows 10 ms later;
     * otherwise the input is focused after 300 ms.
     */
    public void showDialog(boolean showInput) {
        super.show();
        if (showInput) {
            this.chatView.showEmojiPanel();
            this.handler.postDelayed(new Runnable() {
                public void run() {
                    ChatDialog.this.toggleKeyboard();
                }
            }, 10L);
        } else {
            this.handler.postDelayed(new Runnable() {
                public void run() {
                    ChatDialog.this.chatView.focusInput();
                }
            }, 300L);
        }

    }

    /**
     * Acts only when the dialog was built with an Activity context; any other context leaves the
     * keyboard as it is. toggleSoftInput flips the keyboard's current state, so a second call
     * undoes the first.
     */
    public void toggleKeyboard() {
        if (!(this.context instanceof Activity)) {
            ;
        } else {
            InputMethodManager imm = (InputMethodManager) this.context.getSystemService("input_method");
            imm.toggleSoftInput(1, 0);
        }
    }
}
