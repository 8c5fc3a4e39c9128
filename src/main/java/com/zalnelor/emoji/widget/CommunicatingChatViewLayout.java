/*
 * Stacks an input row above an emoji panel in a vertical layout and links the two through
 * callbacks that the input row and the emoji grid make into this class. The visibility of
 * emotionPanel and its child emotionLayout is the state these callbacks switch.
 * chatViewChangedListener is told about keyboard and panel changes, and sendContentListener
 * receives submitted text. The constructor runs initViews, so both panels exist and start hidden
 * before any callback can arrive.
 */
package com.zalnelor.emoji.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.emoji.EmojiData;
import app.emoji.listener.EmojiSelectListener;
import app.emoji.listener.EmotionLayoutListener;
import app.emoji.listener.InputListener;
import app.emoji.listener.PanelVisibilityListener;
import app.emoji.listener.TextListener;
import app.emoji.model.EmojiIndex;
import app.emoji.model.EmojiPage;

import com.zalnelor.emoji.Emoji;
import com.zalnelor.emoji.R;

import java.util.List;

public class CommunicatingChatViewLayout extends LinearLayout implements InputListener,
    EmojiSelectListener, PanelVisibilityListener {


  public EmotionLayoutView emotionLayout;
  public LinearLayout emotionPanel;
  public CommunicatingInputLayout inputLayout;

  /**
   * Pixel height of the panel, computed once in initViews and reapplied by onEmotionClicked.
   */
  public int panelHeight;
  public EmotionLayoutListener chatViewChangedListener;
  public TextListener sendContentListener;

  /**
   * Runs when the input row switches back to the keyboard: it notifies the listener first, then
   * hides the grid and its container.
   */
  @Override
  public void onSendClicked(View view) {
    if (chatViewChangedListener != null) {
      chatViewChangedListener.onSoftKeyboardShow();
    }
    emotionLayout.setVisibility(GONE);
    emotionPanel.setVisibility(GONE);
  }


  /**
   * The hide callback fires only when the grid itself was GONE. The panel's params are reset to
   * full width and panelHeight on every call, even when it was already showing.
   */
  @Override
  public void onEmotionClicked(View view) {
    if (emotionPanel.getVisibility() == GONE || emotionLayout.getVisibility() == GONE) {
      if (chatViewChangedListener != null && emotionLayout.getVisibility() == GONE)
        chatViewChangedListener.onEmotionLayoutHide(emotionLayout);
      emotionPanel.setVisibility(VISIBLE);
    }
    LinearLayout.LayoutParams layoutParams
        = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, panelHeight);
    emotionPanel.setLayoutParams(layoutParams);
    emotionLayout.setVisibility(VISIBLE);
  }


  public CommunicatingChatViewLayout(Context context) {
    this(context, null);
  }


  public CommunicatingChatViewLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    setOrientation(VERTICAL);
    initViews();
  }

  /**
   * Children are added in order, so the input row sits above the panel in this vertical layout.
   * The row gets this view as both of its listeners before it is added.
   */
  public final void initViews() {
    inputLayout = new CommunicatingInputLayout(getContext());
    inputLayout.setListener(this);
    inputLayout.setKeyBoardChangedListener(this);
    addView(inputLayout);

    emotionPanel = new LinearLayout(getContext());
    emotionPanel.setBackgroundResource(R.color.bg_common_theme_color);
    emotionPanel.setOrientation(LinearLayout.VERTICAL);
    float density = getContext().getResources().getDisplayMetrics().density;
    // Rounds dp to the nearest pixel: at density 2.75, 282 dp is 775.5, plus 0.5 is 776.0, which
    // truncates to 776.
    panelHeight = (int) (density * 282 + 0.5F);
    emotionPanel.setLayoutParams(new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, panelHeight));
    View view = new View(getContext());
    view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        getContext().getResources().getDimensionPixelSize(R.dimen.divider_height)));
    emotionPanel.addView(view);
    addView(emotionPanel);

    emotionLayout = new EmotionLayoutView(getContext());
    // The grid is built from the EmojiData singleton, and buildLayout is called only after both
    // lists are set.
    List<EmojiPage> emotions = EmojiData.getInstance().getContextGroups();
    List<EmojiIndex> summaries = EmojiData.getInstance().getTabs();
    emotionLayout.setEmotionSummaryBeenList(summaries);
    emotionLayout.setEmotionBeenList(emotions);
    emotionLayout.buildLayout();
    emotionLayout.setEmotionListener(this);
    emotionPanel.addView(emotionLayout);

    emotionLayout.setVisibility(GONE);
    emotionPanel.setVisibility(GONE);
  }

  /**
   * Only categories 0 and 2 insert into the text field; other categories are ignored here.
   */
  @Override
  public void onEmojiSelected(int category, int index, Emoji emoji) {
    if (category == 0 || category == 2) {
      inputLayout.insertEmoji(emoji);
    }
  }

  @Override
  public void onEmojiPicked(Emoji emoji) {
    inputLayout.deleteEmoji(emoji);
  }


  /**
   * Empty text and a missing listener also return true, so the input row clears its field in those
   * cases as well.
   */
  @Override
  public boolean onTextSubmit(View view, String text) {
    if (text == null || TextUtils.isEmpty(text)) {
      return true;
    }
    if (sendContentListener == null) {
      return true;
    }
   return sendContent(text);
  }


  /**
   * Runs on a touch in the text field and hides only the container; emotionLayout keeps its own
   * visibility.
   */
  @Override
  public void onEditTextReady(EditText editText) {
    emotionPanel.setVisibility(GONE);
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


  /**
   * Needs sendContentListener to be non-null, which onTextSubmit checks before calling.
   */
  public final boolean sendContent(String content) {
    sendContentListener.onTextChanged(content);
    return true;
  }


  public void setChatViewChangedListener(EmotionLayoutListener chatViewChangedListener) {
    this.chatViewChangedListener = chatViewChangedListener;
  }

  public void setSendContentListener(TextListener sendContentListener) {
    this.sendContentListener = sendContentListener;
  }

  public void release() {
    if (inputLayout != null) {
      inputLayout.release();
    }
  }

  /**
   * If the panel is open, it is closed and the emoji button returns. Otherwise the input row hides
   * the keyboard if it is shown. Either way the press is reported as handled.
   */
  public boolean handleBackPressed() {
    if (emotionPanel.getVisibility() == View.VISIBLE) {

      if (chatViewChangedListener != null) {
        chatViewChangedListener.onEmotionLayoutShow(emotionLayout) ;
      }
      emotionPanel.setVisibility(GONE);
      inputLayout.showEmojiButton();
      return true;
    }
    inputLayout.handleBackPressed();
    return true;
  }

  public void showInput() {
    setVisibility(VISIBLE);
    inputLayout.showKeyboard();
  }
}
