/*
 * Builds a vertical chat input view with an input row on top and a collapsible panel below it that
 * holds an emoji grid and a quick-text list, switching between them and resizing the panel to suit
 * each. It receives callbacks from the input row, the emoji grid and the quick-text list, reports
 * keyboard and panel changes to an EmotionActionListener, and hands outgoing text to a
 * PairHandler. Sends are throttled by sendIntervalSeconds through the shared lastSendTime, and
 * text wider than maxInputLength is refused with a toast. The constructor runs initViews first,
 * because every handler here relies on the views it creates.
 */
package com.zalnelor.emoji.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.emoji.TextWidth;
import app.emoji.EmojiData;
import app.emoji.listener.EmotionActionListener;
import app.emoji.listener.TextFilter;
import app.emoji.listener.EmojiSelectListener;
import app.emoji.listener.PanelVisibilityListener;
import app.emoji.listener.InputVerifier;
import app.emoji.listener.PairHandler;
import app.emoji.model.EmojiPage;
import app.emoji.model.EmojiIndex;

import com.zalnelor.emoji.Emoji;
import com.zalnelor.emoji.R;

import java.text.MessageFormat;
import java.util.List;

public class LiveChatViewLayout extends LinearLayout implements InputVerifier, EmojiSelectListener, PanelVisibilityListener, TextFilter {

    public EmotionLayoutView emotionLayout;
    public LinearLayout panelLayout;
    public LiveInputLayout inputLayout;
    public EasierTextLayout easierTextLayout;

    public EmotionActionListener chatViewChangedListener;
    public PairHandler sendContentListener;

    /**
     * Pixel heights converted from dp in initViews; the panel's height switches between these two
     * values depending on whether the emoji grid or the quick texts are shown.
     */
    public int emotionPanelHeight;
    public int easierPanelHeight;

    /**
     * Width limit checked by TextWidth.exceedsWidth in accepts; it is also shown in the error
     * toast.
     */
    public int maxInputLength = 10;
    /**
     * Zero turns throttling off, so canSendNow allows every send.
     */
    public int sendIntervalSeconds = 0;
    /**
     * Epoch milliseconds of the last allowed send; only canSendNow updates it, and only while the
     * interval is nonzero.
     */
    public long lastSendTime = 0;

    public LiveChatViewLayout(Context context) {
        this(context, null);
    }

    public LiveChatViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Fills the parent and stacks the input row above the panel.
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setOrientation(LinearLayout.VERTICAL);

        initViews();
    }

    public final void initViews() {

        inputLayout = new LiveInputLayout(getContext());
        inputLayout.setListener(this);
        inputLayout.setKeyBoardChangedListener(this);
        addView(inputLayout);

        panelLayout = new LinearLayout(getContext());
        panelLayout.setBackgroundResource(R.color.bg_common_theme_color);
        panelLayout.setOrientation(LinearLayout.VERTICAL);
        float density = getContext().getResources().getDisplayMetrics().density;
        // Converts dp to pixels, rounding to the nearest value: at density 2.0, 282 * 2 + 0.5 =
        // 564.5 truncates to 564, and 212 * 2 + 0.5 = 424.5 truncates to 424.
        emotionPanelHeight = (int) (282 * density + 0.5f);
        easierPanelHeight = (int) (212 * density + 0.5f);
        panelLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                emotionPanelHeight));

        // A thin divider kept as the first child of the panel, with its height taken from a
        // dimension resource.
        View linear = new View(getContext());
        linear.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getContext().getResources().getDimensionPixelSize(R.dimen.divider_height)));
        panelLayout.addView(linear);

        addView(panelLayout);

        emotionLayout = new EmotionLayoutView(getContext());
        List<EmojiPage> contentGroups = EmojiData.getInstance().getContextGroups();
        List<EmojiIndex> emojiTabs = EmojiData.getInstance().getTabs();
        // Tabs and pages are supplied before buildLayout so the grid is built from them.
        emotionLayout.setEmotionSummaryBeenList(emojiTabs);
        emotionLayout.setEmotionBeenList(contentGroups);
        emotionLayout.buildLayout();
        emotionLayout.setEmotionListener(this);
        panelLayout.addView(emotionLayout);

        // The panel and the grid start hidden; the quick-text list, added last, keeps its default
        // visibility inside the hidden panel.
        emotionLayout.setVisibility(GONE);
        panelLayout.setVisibility(GONE);
        easierTextLayout = new EasierTextLayout(getContext());
        easierTextLayout.setEasierTextClickListener(this);
        panelLayout.addView(easierTextLayout);
    }

    public boolean getDanMuIsChecked() {
        // Reports false until the input row exists.
        return inputLayout == null ? false : inputLayout.getDanMuIschecked();
    }

    public void setChatViewChangedListener(
            EmotionActionListener chatViewChangedListener) {
        this.chatViewChangedListener = chatViewChangedListener;
    }

    public void setDanMuChecked(boolean ischecked) {
        if (inputLayout != null) {
            inputLayout.setDanMuChecked(ischecked);
        }
    }

    public void setDanMuFreeCount(long freeCount) {
        inputLayout.setDanMuFreeCount(freeCount);
    }

    public void setEasierChatTextList(List<String> textList) {
        if (easierTextLayout != null) {
            easierTextLayout.setTextList(textList);
        }

    }

    public void setOnDanMuChangedListener(
            OnDanMuChangedListener onDanMuChangedListener) {
        inputLayout.setOnDanMuChangedListener(onDanMuChangedListener);
    }

    public void setSendContentListener(PairHandler sendContentListener) {
        this.sendContentListener = sendContentListener;
    }

    public void setWorldMsgFreeCount(long freeCount) {
        inputLayout.setWorldMsgFreeCount(freeCount);
    }

    public void setWorldMsgPrice(long worldMsgPrice) {
        if (inputLayout != null) {
            inputLayout.setWorldMsgPrice(worldMsgPrice);
        }
    }


    public interface OnDanMuChangedListener {
        //当弹幕状态切换时触发
        void onDanMuChanged();
    }

    @Override
    public void onMoreClicked(View v) {
        // When the panel or the grid is hidden, the listener is told the grid is hiding (only if
        // it really was hidden) and both are shown; the code after this then always leaves the
        // panel at the quick-text height with only the quick texts visible.
        if (panelLayout.getVisibility() == GONE || emotionLayout.getVisibility() == GONE) {
            if (chatViewChangedListener != null && emotionLayout.getVisibility() == GONE) {
                chatViewChangedListener.onEmotionLayoutHide(emotionLayout);
            }
            emotionLayout.setVisibility(VISIBLE);
            panelLayout.setVisibility(VISIBLE);
        }
        panelLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, easierPanelHeight));
        easierTextLayout.setVisibility(VISIBLE);
        emotionLayout.setVisibility(GONE);
    }

    @Override
    public void onSendClicked(View v) {
        // Tells the listener the soft keyboard is coming back, then collapses the whole panel.
        if (chatViewChangedListener != null) {
            chatViewChangedListener.onSoftKeyboardShow();
        }
        emotionLayout.setVisibility(GONE);
        panelLayout.setVisibility(GONE);
    }

    @Override
    public void onEmotionClicked(View v) {
        // Mirrors onMoreClicked, but it ends with the panel at the emoji height, the grid visible
        // and the quick texts hidden.
        if (panelLayout.getVisibility() == GONE || emotionLayout.getVisibility() == GONE) {
            if (chatViewChangedListener != null && emotionLayout.getVisibility() == GONE) {
                chatViewChangedListener.onEmotionLayoutHide(emotionLayout);
            }
            panelLayout.setVisibility(VISIBLE);
        }
        panelLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, emotionPanelHeight));
        emotionLayout.setVisibility(VISIBLE);
        easierTextLayout.setVisibility(GONE);
    }

    @Override
    public void onPanelOpen() {

        if (chatViewChangedListener != null) {
            chatViewChangedListener.onSoftKeyboardShow();
        }
    }

    @Override
    public void onPanelClose() {
        if (chatViewChangedListener != null) {
            chatViewChangedListener.onSoftKeyboardHide();
        }
    }

    @Override
    public boolean isValidInput(View inputView, String content, String extended) {
        // Empty content or a missing handler counts as valid without sending; otherwise the result
        // is whether the throttle let sendMessage go through.
        if (content == null || TextUtils.isEmpty(content)) {
            return true;
        }

        if (sendContentListener == null) {
            return true;
        }
        else {
            return sendMessage(content, extended);
        }
    }

    @Override
    public boolean isValidLink(View inputView, String link, String ext) {
        // A link is accepted only when it is non-empty and a handler exists, and then only if the
        // handler's validate agrees.
        if (link == null || TextUtils.isEmpty(link)) {
            return false;
        }

        if (sendContentListener == null) {
            return false;
        }
        return sendContentListener.validate(link, ext);
    }

    @Override
    public boolean isValidPair(View inputView, String name, String content) {
        // Same pattern as isValidLink, but the check is delegated to the handler's matches with
        // the name and content.
        if (name == null || TextUtils.isEmpty(name)) {
            return false;
        }
        if (sendContentListener == null) {
            return false;
        }
        return sendContentListener.matches(name, content);
    }

    public void showInputError() {
        if (getContext() == null) {
            return;
        }
        String tips = getContext().getString(R.string.tips_live_input_error);
        // MessageFormat fills argument 0 with maxInputLength and argument 1 with
        // sendIntervalSeconds in the resource text.
        Toast.makeText(getContext(), MessageFormat.format(tips, maxInputLength, sendIntervalSeconds), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onEditTextReady(EditText editText) {
        // Collapses the panel once the edit text is ready.
        panelLayout.setVisibility(GONE);
    }

    @Override
    public void onEmojiSelected(int position, int page, Emoji emoji) {
        // Only positions 0 and 2 insert the emoji; any other position is ignored.
        if (position == 0 || position ==2) {
            inputLayout.insertEmoji(emoji);
        }
    }

    @Override
    public void onEmojiPicked(Emoji key) {
        // Passes the emoji to the input row's deleteEmoji.
        inputLayout.deleteEmoji(key);
    }

    @Override
    public boolean accepts(String content) {
        // Empty content or a missing handler is accepted without any send.
        if (content == null || TextUtils.isEmpty(content)) {
            return true;
        }
        if (sendContentListener == null) {
            return true;
        }

        // With danmaku checked, the content goes straight to validate, with no width check and no
        // throttle; otherwise text that is too wide shows the toast and returns false, and
        // anything else goes through the throttled sendMessage.
        if (inputLayout != null && inputLayout.isDanMuChecked()) {
            sendContentListener.validate(content, null);
        }
        else if (TextWidth.exceedsWidth(content, maxInputLength)) {
            showInputError();
            return false;
        } else {
            sendMessage(content, null);
        }
        return true;
    }

    /**
     * Applies the content only when canSendNow allows it and returns that decision; callers check
     * that sendContentListener is non-null before calling.
     */
    public final boolean sendMessage(String content, String ext) {
        boolean ready = canSendNow();
        if (ready) {
            sendContentListener.apply(content, ext);
        }
        return ready;
    }

    /**
     * Example with an interval of 3 and lastSendTime 10000: at now 12500 the gap of 2500 is not
     * above 3000, so the toast shows, false is returned and lastSendTime stays 10000; at 13001 the
     * call returns true and records 13001. A gap of exactly 3000 is refused because the comparison
     * is strict.
     */
    public boolean canSendNow() {
        if (sendIntervalSeconds == 0) {
            return true;
        }
        else {
            long now = System.currentTimeMillis();
            // The 1000L keeps the multiplication in long arithmetic.
            if ((now - lastSendTime) > (sendIntervalSeconds * 1000L)) {
                lastSendTime = now;
                return true;
            }
        }
        showInputError();
        return false;
    }
}
