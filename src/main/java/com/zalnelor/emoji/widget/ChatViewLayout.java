/*
 * Stacks the chat input bar above a 282 dp panel area holding a divider, an emoji view, a
 * more-plugin view and a gift container, all hidden at start. It is the input bar's EditListener
 * and the panels' listener. Each panel event decides which single panel, if any, is visible and
 * reports the hide and show changes to an EmotionActionListener. Keyboard and panel open or close
 * events pass to a PanelStateListener, while submitted text and some emoji selections go to an
 * EmojiCallback. Back handling closes the panel area first, then falls through to the input bar.
 */
package com.zalnelor.emoji.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;

import app.emoji.listener.EditListener;
import app.emoji.listener.EmojiCallback;
import app.emoji.listener.EmojiPanelListener;
import app.emoji.listener.EmojiSelectListener;
import app.emoji.listener.EmotionActionListener;
import app.emoji.listener.PanelStateListener;
import app.emoji.model.EmojiIndex;
import app.emoji.model.EmojiPage;
import app.emoji.EmojiData;

import com.zalnelor.emoji.Emoji;
import com.zalnelor.emoji.R;

import java.util.List;

public class ChatViewLayout extends LinearLayout implements EditListener, EmojiPanelListener, EmojiSelectListener, MorePluginView.ItemClickListener {
    /**
     * Receives submitted text, the onTextDeleted forward, and emoji selections whose flag is
     * neither 0 nor 2; every use here checks it for null.
     */
    public EmojiCallback sendContentListener;
    public ChatInputLayout inputLayout;
    public LinearLayout panelContainer;
    public EmotionLayoutView emotionLayout;
    public MorePluginView morePluginView;
    public FrameLayout giftPluginLayout;

    /**
     * Told which panels were hidden or shown on each switch. When null, the notices are skipped
     * but the visibility changes still happen.
     */
    public EmotionActionListener chatViewChangedListener;
    /**
     * Gets keyboard and panel open or close notices forwarded unchanged; when null they are
     * dropped.
     */
    public PanelStateListener morePluginListener;

    public ChatViewLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Vertical order puts the input bar above the panel area, because initView adds the bar
        // first.
        setOrientation(VERTICAL);
        initView();
    }

    public ChatViewLayout(Context context) {
        this(context, null);
    }

    /**
     * Forwards an activity result to the more-plugin view.
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        morePluginView.onActivityResult(requestCode, resultCode, data);
    }

    /*
     * 表情
     **/
    @Override
    public void onEmotionClicked(View view) {
        // Acts when the container is hidden or another panel holds it; if emoji already shows in a
        // visible container, nothing happens. The listener is notified only when the emoji view
        // itself was hidden.
        if (panelContainer.getVisibility() == GONE || emotionLayout.getVisibility() == GONE) {
            if (chatViewChangedListener != null) {
                if (emotionLayout.getVisibility() == GONE) {
                    chatViewChangedListener.onMorePluginHide(morePluginView);
                    chatViewChangedListener.onGiftPluginHide(giftPluginLayout);
                    chatViewChangedListener.onEmotionLayoutShow(emotionLayout);
                }
            }
            emotionLayout.setVisibility(VISIBLE);
            morePluginView.setVisibility(GONE);
            giftPluginLayout.setVisibility(GONE);

            panelContainer.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onMoreClicked(View view) {
        // Same condition as onEmotionClicked, but the notices are sent on every switch, after the
        // views change.
        if (panelContainer.getVisibility() == GONE || morePluginView.getVisibility() == GONE) {
            morePluginView.setVisibility(VISIBLE);
            emotionLayout.setVisibility(GONE);
            giftPluginLayout.setVisibility(GONE);
            panelContainer.setVisibility(VISIBLE);

            if (chatViewChangedListener != null) {
                chatViewChangedListener.onGiftPluginHide(giftPluginLayout);
                chatViewChangedListener.onEmotionLayoutHide(emotionLayout);
                chatViewChangedListener.onMorePluginShow(morePluginView);
            }
        }
    }

    @Override
    public void onKeyboardHide() {
        if (morePluginListener != null) {
            morePluginListener.onKeyboardHide();
        }
    }


    /**
     * Returns true when an open panel area was closed. Otherwise the input bar decides, returning
     * true only if it hid the soft keyboard.
     */
    public boolean onBackPressed() {
        if (panelContainer.getVisibility() == VISIBLE) {
            if (chatViewChangedListener != null) {
                chatViewChangedListener.onEmotionLayoutHide(emotionLayout);
                chatViewChangedListener.onMorePluginHide(morePluginView);
                chatViewChangedListener.onGiftPluginHide(giftPluginLayout);
            }
            panelContainer.setVisibility(GONE);
            emotionLayout.setVisibility(GONE);
            morePluginView.setVisibility(GONE);
            giftPluginLayout.setVisibility(GONE);
            inputLayout.resetInputIcons();
            return true;
        }

        return inputLayout.handleBackPressed();
    }

    /**
     * Falls back to hideEmojiPanel, which does not hide the keyboard and always returns false, so
     * this returns true only when a panel was closed.
     */
    public boolean onBackPressedKeepFocus() {
        if (panelContainer.getVisibility() == VISIBLE) {
            if (chatViewChangedListener != null) {
                chatViewChangedListener.onEmotionLayoutHide(emotionLayout);
                chatViewChangedListener.onMorePluginHide(morePluginView);
                chatViewChangedListener.onGiftPluginHide(giftPluginLayout);
            }
            panelContainer.setVisibility(GONE);
            emotionLayout.setVisibility(GONE);
            morePluginView.setVisibility(GONE);
            giftPluginLayout.setVisibility(GONE);
            inputLayout.resetInputIcons();
            return true;
        }
        return inputLayout.hideEmojiPanel();
    }

    public void resetInput() {
        if (inputLayout != null) {
            // The flag is cleared first: enableInput hides the more icon, and with the flag still
            // true the text watcher would show it again once the field is empty.
            inputLayout.disableMoreWhenEmpty();
            inputLayout.enableInput();
        }
    }

    public final void initView() {
        // 1.添加输入布局控件
        inputLayout = new ChatInputLayout(getContext());
        inputLayout.setListener(this);
        addView(inputLayout);

        // 2. 添加容器: emoji view LL
        panelContainer = new LinearLayout(getContext());
        panelContainer.setOrientation(VERTICAL);
        // 282 dp rounded to the nearest pixel, e.g. density 2.75 gives 775.5 + 0.5 = 776 px.
        int height = (int) (getContext().getResources().getDisplayMetrics().density * 282 + 0.5f);
        LinearLayout.LayoutParams stickerParams = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        panelContainer.setLayoutParams(stickerParams);
        View dividerView = new View(getContext());
        dividerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, getContext().getResources().getDimensionPixelSize(R.dimen.divider_height)));
        panelContainer.addView(dividerView);
        addView(panelContainer);

        // 3.添加表情布局控件
        emotionLayout = new EmotionLayoutView(getContext());
        // Data comes from the EmojiData singleton: groups fill the main list and tabs fill the
        // summary list, both set before buildLayout and before the listener is attached.
        List<EmojiPage> allEmotionBeanList = EmojiData.getInstance().getContextGroups();
        List<EmojiIndex> recentlyUsedBeanList = EmojiData.getInstance().getTabs();
        emotionLayout.setEmotionSummaryBeenList(recentlyUsedBeanList);
        emotionLayout.setEmotionBeenList(allEmotionBeanList);
        emotionLayout.buildLayout();
        emotionLayout.setEmotionListener(this);

        // 4. 添加更多插件控件
        morePluginView = new MorePluginView(getContext());
        morePluginView.setImageSendListener(this);

        // 5. 添加礼物插件控件
        giftPluginLayout = new FrameLayout(getContext());

        // Added after the divider, so every panel sits below it inside the container.
        panelContainer.addView(emotionLayout);
        panelContainer.addView(morePluginView);
        panelContainer.addView(giftPluginLayout);

        // 6. set essential listeners .
        morePluginView.setItemClickListener(this);
        // 7. hide the emotion and more-plugin views .
        emotionLayout.setVisibility(GONE);
        morePluginView.setVisibility(GONE);

        // 8. 对于panel布局默认是隐藏显示状态.
        panelContainer.setVisibility(GONE);
        giftPluginLayout.setVisibility(GONE);
    }


    public void showEmojiPanel() {
        if (inputLayout != null) {
            // Goes through the input bar's emoji icon click, which reaches onEmotionClicked here
            // after its 100 ms delay, because initView registers this view as that bar's listener.
            inputLayout.showEmojiPanel();
        }
    }

    public void focusInput() {
        if (inputLayout != null) {
            inputLayout.focusInput();
        }
    }

    public void setChatViewChangedListener(EmotionActionListener listener) {
        chatViewChangedListener = listener;
    }

    public void setOnMorePluginItemClickListener(PanelStateListener listener) {
        morePluginListener = listener;
    }

    public void setSendContentListener(EmojiCallback listener) {
        sendContentListener = listener;
    }

    public void setShowCameraItem(boolean isVisible) {
        morePluginView.setShowCameraItem(isVisible);
    }

    @Override
    public void onSendClicked(View view) {
        // Called by the input bar's keyboard icon, not the send button; it closes every panel
        // while the bar shows the keyboard.
        emotionLayout.setVisibility(GONE);
        morePluginView.setVisibility(GONE);
        giftPluginLayout.setVisibility(GONE);
        panelContainer.setVisibility(GONE);
        if (chatViewChangedListener != null) {
            chatViewChangedListener.onEmotionLayoutHide(emotionLayout);
            chatViewChangedListener.onMorePluginHide(morePluginView);
            chatViewChangedListener.onGiftPluginHide(giftPluginLayout);
        }
    }

    @Override
    public void onGiftClick(View view) {
        // Same switch pattern as onMoreClicked, except that the notices are sent before the views
        // change.
        if (panelContainer.getVisibility() == GONE || giftPluginLayout.getVisibility() == GONE) {
            if (chatViewChangedListener != null) {
                chatViewChangedListener.onMorePluginHide(morePluginView);
                chatViewChangedListener.onEmotionLayoutHide(emotionLayout);
                chatViewChangedListener.onGiftPluginShow(giftPluginLayout);
            }
            emotionLayout.setVisibility(GONE);
            morePluginView.setVisibility(GONE);
            giftPluginLayout.setVisibility(VISIBLE);

            panelContainer.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onTextSubmitted(View view, String content) {
        // Null or empty text is dropped, as is any text when no EmojiCallback is set; the input
        // bar clears its field either way.
        if (content == null || TextUtils.isEmpty(content)) return;
        if (sendContentListener == null) return;
        sendContentListener.onTextInserted(content);
    }

    @Override
    public void onPanelOpen() {
        // initView registers this view only as the input bar's EditListener, not as its
        // PanelVisibilityListener.
        if (morePluginListener != null) {
            morePluginListener.onPanelOpen();
        }
    }

    @Override
    public void onPanelClose() {
        if (morePluginListener != null) {
            morePluginListener.onPanelClose();
        }
    }

    @Override
    public void onCallClick(View view) {
        // Unlike onSendClicked, this also restores the input icons before forwarding the click.
        emotionLayout.setVisibility(GONE);
        morePluginView.setVisibility(GONE);
        giftPluginLayout.setVisibility(GONE);
        panelContainer.setVisibility(GONE);
        inputLayout.resetInputIcons();
        if (chatViewChangedListener != null) {
            chatViewChangedListener.onCallApplyClicked(view);
        }
    }

    @Override
    public void onEditTextReady(EditText editText) {
        // Runs on each touch-down in the text field, after the input bar has requested the
        // keyboard; every panel is closed and reported hidden.
        if (chatViewChangedListener != null) {
            chatViewChangedListener.onEmotionLayoutHide(emotionLayout);
            chatViewChangedListener.onMorePluginHide(morePluginView);
            chatViewChangedListener.onGiftPluginHide(giftPluginLayout);
        }
        morePluginView.setVisibility(GONE);
        emotionLayout.setVisibility(GONE);
        giftPluginLayout.setVisibility(GONE);
        panelContainer.setVisibility(GONE);
    }

    @Override
    public void onTextInserted(String text) {
        // Forwards to the EmojiCallback's onTextDeleted after the same null and empty checks as
        // onTextSubmitted.
        if (text == null || TextUtils.isEmpty(text)) return;
        if (sendContentListener == null) return;
        sendContentListener.onTextDeleted(text);
    }

    @Override
    public void onKeyboardShow() {
        if (morePluginListener != null) {
            morePluginListener.onKeyboardShow();
        }
    }

    @Override
    public void onEmojiSelected(int flag, int pageIndex, Emoji emoji) {
        // Flags 0 and 2 both insert into the field, where insertEmoji picks text or image form
        // from the emoji's own type. Any other flag goes to the EmojiCallback with its page index.
        if (flag == 0) {
            inputLayout.insertEmoji(emoji);
        } else if (flag == 2) {
            inputLayout.insertEmoji(emoji);
        } else {
            if (sendContentListener != null) {
                sendContentListener.onEmojiSelected(pageIndex, emoji);
            }
        }
    }

    @Override
    public void onEmojiPicked(Emoji emoji) {
        // Removes text by sending a delete key press to the field through deleteEmoji.
        inputLayout.deleteEmoji(emoji);
    }

    public void setMorePluginEnabled(boolean enable) {
        // Changes only the call item's visibility in the more-plugin view; the input bar's more
        // icon is not touched.
        morePluginView.setCallItemVisible(enable);
    }
}
