/*
 * Provides the single-line chat input: a text field plus emoji and keyboard toggle buttons,
 * inflated from one layout. Taps, touches and Enter presses are passed up through an
 * InputListener. A global layout watcher works out whether the soft keyboard is open by comparing
 * the window's visible frame with the root view height, and reports changes through a
 * PanelVisibilityListener. The three switching flags are set just before a deliberate switch and
 * read by that watcher, so a switch between keyboard and emoji panel does not look like the user
 * opening or closing the keyboard.
 */
package com.zalnelor.emoji.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.emoji.EmojiData;
import app.emoji.listener.InputListener;
import app.emoji.listener.PanelVisibilityListener;

import com.zalnelor.emoji.Emoji;
import com.zalnelor.emoji.R;

public class CommunicatingInputLayout extends LinearLayout {

  public EditText inputEditText;
  public ImageView emojiButton;
  public ImageView keyboardButton;
  public boolean keyboardShown = false;
  /**
   * Minimum gap in pixels between the root view's height and the bottom of the visible frame for
   * the keyboard to count as open; at density 3.0 it is 300.
   */
  public int keyboardHeightThreshold;
  public PanelVisibilityListener keyboardChangedListener;
  public InputListener iEmojiInputListener;
  /**
   * Posts the delayed panel opening; release() clears it and sets it to null.
   */
  public Handler handler = new Handler();

  /**
   * switchingToEmoji stops onPanelClose for the next close and is cleared on that close.
   * switchingToKeyboard and hidingKeyboard each stop onPanelOpen. Any detected open clears
   * switchingToKeyboard, and a close clears hidingKeyboard.
   */
  public boolean switchingToEmoji = false;
  public boolean switchingToKeyboard = false;
  public boolean hidingKeyboard = false;

  public CommunicatingInputLayout(Context context) {
    super(context);
    setOrientation(HORIZONTAL);
    initViews();
  }


  public void setKeyBoardChangedListener(PanelVisibilityListener listener) {
    keyboardChangedListener = listener;
  }

  public void setListener(InputListener listener) {
    iEmojiInputListener = listener;
  }

  public final void initViews() {
    float density = getContext().getResources().getDisplayMetrics().density;
    keyboardHeightThreshold = (int) (density * 100);
    View rootView = View.inflate(getContext(), R.layout.communicating_chat_input_layout, null);
    rootView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
        LayoutParams.WRAP_CONTENT));
    emojiButton = rootView.findViewById(R.id.iv_emoji);
    keyboardButton = rootView.findViewById(R.id.iv_keyboard);
    inputEditText = rootView.findViewById(R.id.et_content);
    addView(rootView);
    setUpListeners();
  }

  public boolean isKeyboardShowing() {
    return keyboardShown;
  }

  public final void setUpListeners() {
    emojiButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        // Records whether the keyboard was up at the tap; only then does the close that follows
        // skip onPanelClose.
        switchingToEmoji = keyboardShown;
        emojiButton.setVisibility(GONE);
        keyboardButton.setVisibility(VISIBLE);
        hideSoftKeyboard();
        if (iEmojiInputListener != null) {
          // The panel opens 100 ms after the hide request, and release() cancels it if it is still
          // pending.
          handler.postDelayed(new Runnable() {
            @Override
            public void run() {
              iEmojiInputListener.onEmotionClicked(view);
              inputEditText.setCursorVisible(true);
            }
          }, 100);
        }

      }
    });
    keyboardButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Set before showKeyboard so the open that follows is not reported; the parent's
        // onSendClicked hides the panels and does its own notifying.
        switchingToKeyboard = true;
        emojiButton.setVisibility(VISIBLE);
        keyboardButton.setVisibility(GONE);
        if (iEmojiInputListener != null) {
          iEmojiInputListener.onSendClicked(v);
        }
        showKeyboard();
      }
    });
    inputEditText.setOnTouchListener(new OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN is acted on, and returning false lets the EditText still handle the
        // touch, such as placing the cursor.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
          showKeyboard();
          emojiButton.setVisibility(VISIBLE);
          keyboardButton.setVisibility(GONE);
          switchingToKeyboard = true;
          if (iEmojiInputListener != null) {
            iEmojiInputListener.onEditTextReady(inputEditText);
          }
        }
        return false;
      }
    });
    inputEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    inputEditText.setOnKeyListener(new OnKeyListener() {
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Enter is acted on at key up. The field is cleared and the key consumed only when a
        // listener exists and onTextSubmit returns true; otherwise the EditText gets the event.
        if (keyCode == KeyEvent.KEYCODE_ENTER &&
            event.getAction() == KeyEvent.ACTION_UP) {
          if (iEmojiInputListener != null && iEmojiInputListener.onTextSubmit(inputEditText,inputEditText.getText().toString())) {
           clearText();
           return true;
          }
        }
        return false;
      }
    });
    inputEditText.getViewTreeObserver().addOnGlobalLayoutListener(
        new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
            // Runs on every global layout pass and needs the context to be an Activity for the
            // casts. Example: root height 2000 and visible bottom 1300 give a difference of 700,
            // which exceeds a 300 threshold, so the keyboard counts as open.
            Rect r = new Rect();
            ((Activity) getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            int screenHeight = ((Activity) getContext()).getWindow().getDecorView().getRootView()
                .getHeight();
            // the soft keyboard counts as open when it covers more than the threshold
            int heightDifference = screenHeight - r.bottom;
            if (heightDifference > keyboardHeightThreshold) {

              if (keyboardChangedListener != null && !switchingToKeyboard && !hidingKeyboard) {
                keyboardChangedListener.onPanelOpen();
              }
              keyboardShown = true;
              switchingToKeyboard = false;
            } else {
              // The close branch acts only on a change from shown to hidden, so repeated layouts
              // with the keyboard down do nothing.
              if (keyboardShown) {

                if (keyboardChangedListener != null && !switchingToEmoji) {
                  keyboardChangedListener.onPanelClose();
                }
                switchingToEmoji = false;
                keyboardShown = false;

                if (hidingKeyboard) {
                  hidingKeyboard = false;
                }
              }
            }
          }
        });
  }

  public final void clearText() {
    inputEditText.getText().clear();
  }

  public void showKeyboard() {
    emojiButton.setVisibility(VISIBLE);
    keyboardButton.setVisibility(GONE);

    // Clearing first means the field gets focus afresh even if it already had it.
    inputEditText.clearFocus();
    inputEditText.requestFocus();
    showSoftKeyboard();
  }

  public void showEmojiButton() {
    emojiButton.setVisibility(VISIBLE);
    keyboardButton.setVisibility(GONE);
  }

  public void showSoftKeyboard() {
    InputMethodManager imm =
        (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.showSoftInput(inputEditText, InputMethodManager.SHOW_FORCED);
  }

  public void insertEmoji(Emoji emoji) {
    int start = inputEditText.getSelectionStart();
    // The content string is inserted at the cursor. For any type other than 2, an ImageSpan covers
    // it and draws the emoji image at 24 dp square, so the text keeps the string but displays the
    // picture.
    SpannableStringBuilder spanStr = new SpannableStringBuilder(emoji.getContent());

    if (emoji.getType() != 2) {
      Drawable drawable = getContext().getResources().getDrawable(emoji.getImageRes());
      drawable.setBounds(0, 0, EmojiData.dipToPx(getContext(), 24), EmojiData.dipToPx(getContext(), 24));
      ImageSpan imageSpan = new ImageSpan(drawable, emoji.getContent());
      int emojiLength = emoji.getContent().length();
      spanStr.setSpan(imageSpan, 0, emojiLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    try {
      Editable editable = inputEditText.getText();
      //插入表情到editText
      inputEditText.setText(editable.insert(start, spanStr, 0, emoji.getContent().length()));
      // At or under 40 the cursor goes right after the insert: start 3 with 2-character content
      // puts it at 5. Exceptions are printed and swallowed.
      int emojiWidth = emoji.getContent().length();
      // Past position 40 the cursor is placed after the emoji, capped at the text length. For
      // example, start 38 with a 4-char content gives 42.
      if (start + emojiWidth > 40) {
        inputEditText.setSelection(Math.min(start + emojiWidth, inputEditText.getText().length()));
        return;
      }
      inputEditText.setSelection(start + emoji.getContent().length());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The emoji argument is unused; a DEL down/up pair is sent straight to the EditText, deleting as
   * one backspace would.
   */
  public void deleteEmoji(Emoji emoji) {
    KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
    KeyEvent upEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
    inputEditText.onKeyDown(KeyEvent.KEYCODE_DEL, downEvent);
    inputEditText.onKeyUp(KeyEvent.KEYCODE_DEL, upEvent);
  }

  /**
   * Drops pending posts such as the delayed panel opening.
   */
  public void release() {
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
      handler = null;
    }
  }

  /**
   * The emoji button is always restored. The method returns true only if the keyboard was tracked
   * as shown and a hide was requested.
   */
  public boolean handleBackPressed() {
    emojiButton.setVisibility(VISIBLE);
    keyboardButton.setVisibility(GONE);
    if (isKeyboardShowing()) {
      hideSoftKeyboard();
      return true;
    }
    return false;
  }

  public void hideSoftKeyboard() {
    // Set before the request so the watcher ignores open states until the close is seen.
    hidingKeyboard = true;
    InputMethodManager imm =
        (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
  }
}
