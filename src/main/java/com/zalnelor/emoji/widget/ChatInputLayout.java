/*
 * Builds a one-row chat input bar: a text field, a send button, and more, emoji and keyboard icons
 * whose visibility swaps as the user moves between typing and panels. Clicks and touches are
 * reported to an EditListener, some after a 100 ms delay. A global-layout listener infers
 * soft-keyboard open and close from the window's visible frame and reports them to a
 * PanelVisibilityListener. The emojiPanelShown, morePanelShown and keyboardPanelShown flags are
 * set by click and touch handlers just before the keyboard changes, so that listener can tell a
 * panel switch from a plain keyboard open or close. The context must be an Activity, because the
 * layout listener casts it to one.
 */
package com.zalnelor.emoji.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.emoji.EmojiData;
import app.emoji.listener.EditListener;
import app.emoji.listener.PanelVisibilityListener;

import com.zalnelor.emoji.Emoji;
import com.zalnelor.emoji.R;

public class ChatInputLayout extends LinearLayout {
    public EditText editText;
    public Button sendButton;
    public ImageView moreButton;
    public ImageView emojiButton;
    public ImageView keyboardButton;
    /**
     * Receives onPanelOpen and onPanelClose from the global-layout listener. When it is null, both
     * callbacks are skipped, and so is the icon reset on close, because that reset sits inside the
     * same null check.
     */
    public PanelVisibilityListener keyBoardChangedListener;

    public EditListener listener;
    /**
     * Set and cleared only by the global-layout listener; it is true after a layout pass that
     * found the keyboard gap above minKeyboardHeight.
     */
    public boolean keyboardVisible = false;

    /**
     * Threshold in pixels for the keyboard gap: 100 dp converted with the display density, e.g.
     * 300 px at density 3.0. Smaller gaps count as keyboard hidden.
     */
    public int minKeyboardHeight;

    /**
     * Copied from keyboardVisible when the emoji or more icon is clicked. While true, the next
     * keyboard-close pass skips onPanelClose and the icon reset, then clears both flags.
     */
    public boolean emojiPanelShown = false;
    public boolean morePanelShown = false;
    /**
     * Set when the user taps the field or the keyboard icon. It suppresses onPanelOpen for the
     * next keyboard-open pass, which then clears it.
     */
    public boolean keyboardPanelShown = false;

    /**
     * When false, the more icon stays hidden even with empty text; disableMoreWhenEmpty is the
     * only method here that changes it.
     */
    public boolean showMoreWhenEmpty = true;

    public void setKeyBoardChangedListener(PanelVisibilityListener listener) {
        keyBoardChangedListener = listener;
    }

    public void setListener(EditListener listener) {
        this.listener = listener;
    }

    public ChatInputLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        initView();
    }

    public final void initView() {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        minKeyboardHeight = (int) (100 * scale);

        // Inflated with no parent, so the params are set by hand: -1 and -2 are MATCH_PARENT width
        // and WRAP_CONTENT height.
        View rootView = View.inflate(getContext(), R.layout.chat_input_layout, null);
        LayoutParams params = new LayoutParams(-1, -2);
        rootView.setLayoutParams(params);

        sendButton = rootView.findViewById(R.id.btn_send);
        moreButton = rootView.findViewById(R.id.iv_more);
        emojiButton = rootView.findViewById(R.id.iv_emoji);
        keyboardButton = rootView.findViewById(R.id.iv_keyboard);
        editText = rootView.findViewById(R.id.et_content);

        // Enables all controls and sets the default hint before the view is attached; the
        // listeners are wired last, once every child reference is resolved.
        setInputEnabled(true);
        addView(rootView);

        initListeners();
    }

    public boolean isKeyboardShown() {
        return keyboardVisible;
    }

    /**
     * Returns the icons to the typing state: emoji shown, keyboard hidden, and more shown only for
     * empty text when showMoreWhenEmpty allows it. The same block is repeated inline in several
     * handlers below.
     */
    public void resetInputIcons() {
        keyboardButton.setVisibility(GONE);
        emojiButton.setVisibility(VISIBLE);
        if (editText.getText().toString().length() < 1 && showMoreWhenEmpty) {
            moreButton.setVisibility(VISIBLE);
        } else {
            moreButton.setVisibility(GONE);
        }
    }

    public final void initListeners() {
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onTextSubmitted(view, editText.getText().toString());
                }
                // Clearing the text fires afterTextChanged, which hides send and shows more when
                // allowed. The listener gets the text first, even an empty string.
                editText.getText().clear();
            }
        });

        moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                emojiButton.setVisibility(VISIBLE);
                keyboardButton.setVisibility(VISIBLE);
                moreButton.setVisibility(GONE);
                // While the keyboard is open, the flag is set before it is hidden, so the layout
                // pass that sees it close neither calls onPanelClose nor resets the icons.
                morePanelShown = keyboardVisible;
                resetKeyboard();
                if (listener != null) {
                    // The callback runs 100 ms later on the handler's looper, after resetKeyboard
                    // has asked for the keyboard to hide. With no listener, the icons and keyboard
                    // still change.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listener.onMoreClicked(view);
                        }
                    }, 100);
                }
            }
        });

        emojiButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Same ordering as the more icon: the flag is set before the keyboard is hidden,
                // so that close is not reported as onPanelClose.
                emojiPanelShown = keyboardVisible;
                emojiButton.setVisibility(GONE);
                keyboardButton.setVisibility(VISIBLE);
                if (editText.getText().toString().length() < 1 && showMoreWhenEmpty) {
                    moreButton.setVisibility(VISIBLE);
                } else {
                    moreButton.setVisibility(GONE);
                }
                resetKeyboard();
                if (listener != null) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listener.onEmotionClicked(view);
                            editText.setCursorVisible(true);
                        }
                    }, 100);
                }
            }
        });

        keyboardButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Focus and show the keyboard first, then mark keyboardPanelShown so the layout
                // pass that sees it open does not call onPanelOpen.
                focusInput();
                keyboardPanelShown = true;
                emojiButton.setVisibility(VISIBLE);
                keyboardButton.setVisibility(GONE);
                if (editText.getText().toString().length() < 1 && showMoreWhenEmpty) {
                    moreButton.setVisibility(VISIBLE);
                } else {
                    moreButton.setVisibility(GONE);
                }
                if (listener != null) {
                    // This icon reports onSendClicked; the real send button reports
                    // onTextSubmitted instead.
                    listener.onSendClicked(view);
                }
            }
        });

        editText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A large gap below the visible window frame means the soft keyboard is open.
                Rect r = new Rect();
                ((Activity) getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                // Example: root height 2400 px and visible bottom 1500 px give 900 px, above a 300
                // px threshold, so the keyboard counts as open. onPanelOpen is called on every
                // such pass while keyboardPanelShown is false.
                int heightDiff = ((Activity) getContext()).getWindow().getDecorView().getRootView().getHeight() - r
                        .bottom;
                if (heightDiff > minKeyboardHeight) {
                    if (keyBoardChangedListener != null && !keyboardPanelShown) {
                        keyBoardChangedListener.onPanelOpen();
                    }
                    keyboardVisible = true;
                    keyboardPanelShown = false;
                } else {
                    // Only the open-to-closed transition does anything; closed passes with
                    // keyboardVisible already false are ignored.
                    if (keyboardVisible) {
                        if (keyBoardChangedListener != null && !emojiPanelShown && !morePanelShown) {
                            keyBoardChangedListener.onPanelClose();
                            keyboardButton.setVisibility(GONE);
                            emojiButton.setVisibility(VISIBLE);
                            if (editText.getText().toString().length() < 1 && showMoreWhenEmpty) {
                                moreButton.setVisibility(VISIBLE);
                            } else {
                                moreButton.setVisibility(GONE);
                            }
                        }
                        // Both panel flags are cleared whether or not the close was reported, so
                        // each flag suppresses at most one close.
                        emojiPanelShown = false;
                        morePanelShown = false;
                        keyboardVisible = false;
                    }

                }
            }
        });

        editText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Only ACTION_DOWN is handled, so one tap runs this block once, not again for
                // every move and up event.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    focusInput();
                    keyboardPanelShown = true;
                    keyboardButton.setVisibility(GONE);
                    emojiButton.setVisibility(VISIBLE);
                    if (editText.getText().toString().length() < 1 && showMoreWhenEmpty) {
                        moreButton.setVisibility(VISIBLE);
                    } else {
                        moreButton.setVisibility(GONE);
                    }
                    if (listener != null) {
                        listener.onEditTextReady(editText);
                    }
                }
                // Returning false leaves the event to the EditText itself, so its cursor placement
                // and focus handling still happen.
                return false;
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Send is visible only while there is text; more replaces it when the field is
                // empty and showMoreWhenEmpty is true.
                if (editable != null && editable.length() > 0) {
                    moreButton.setVisibility(GONE);
                    sendButton.setVisibility(VISIBLE);
                } else {
                    if (showMoreWhenEmpty) {
                        moreButton.setVisibility(VISIBLE);
                    } else {
                        moreButton.setVisibility(GONE);
                    }
                    sendButton.setVisibility(GONE);
                }
            }
        });
    }

    /**
     * Unlike setInputEnabled(true), this keeps the more icon disabled and hidden and uses a
     * different hint. The text watcher can still make more visible when the text becomes empty
     * unless showMoreWhenEmpty is false.
     */
    public void enableInput() {
        sendButton.setEnabled(true);
        editText.setEnabled(true);
        emojiButton.setEnabled(true);
        keyboardButton.setEnabled(true);
        // 发送图片禁用
        moreButton.setEnabled(false);
        moreButton.setVisibility(GONE);

        editText.setHint(R.string.comment_input_hint);
    }

    public void focusInput() {
        // Clearing focus before requesting it makes the request a real focus change even when the
        // field already has focus.
        editText.clearFocus();
        editText.requestFocus();
        showKeyboard();
    }

    public void showEmojiPanel() {
        if (emojiButton != null) {
            resetKeyboard();
            editText.clearFocus();
            // performClick runs the emoji icon's listener, so the flag, icon swap and delayed
            // onEmotionClicked happen as on a tap. That listener reads keyboardVisible, which
            // resetKeyboard leaves unchanged until a later layout pass.
            emojiButton.performClick();
        }
    }

    public void showKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    public void insertEmoji(Emoji emoji) {
        // getSelectionStart is -1 when the field has no selection; insert then throws, and the
        // catch below leaves the text unchanged.
        int index = editText.getSelectionStart();

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(emoji.getText());
        // Emojis of type 2 are inserted as plain text without an image span.
        if (emoji.getType() != 2) {
            // Other types get an ImageSpan covering the whole emoji text, drawn at 24 by 24 dp, so
            // the text stays in the field while the icon is drawn in its place.
            Drawable drawable = getContext().getResources().getDrawable(emoji.getIconRes());
            drawable.setBounds(0, 0, EmojiData.dipToPx(getContext(), 24f), EmojiData.dipToPx
                    (getContext(), 24f));
            ImageSpan imageSpan = new ImageSpan(drawable, emoji.getText());
            stringBuilder.setSpan(imageSpan, 0, emoji.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        try {
            Editable editable = editText.getText();
            // Example: text ab with the cursor at 1 and emoji text [x] of length 3 gives a[x]b,
            // and the cursor moves to 4, just after the inserted text. Editable.insert changes the
            // field's own text and returns it, and setText then applies it again.
            editText.setText(editable.insert(index, stringBuilder, 0, emoji.getText().length()));
            editText.setSelection(index + emoji.getText().length());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void deleteEmoji(Emoji emoji) {
        KeyEvent downEvent;
        KeyEvent upEvent;
        // Simulate a backspace key press on the input field.
        downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        upEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);

        // What gets removed is whatever the EditText's own delete-key handling removes at the
        // current cursor or selection.
        editText.onKeyDown(KeyEvent.KEYCODE_DEL, downEvent);
        editText.onKeyUp(KeyEvent.KEYCODE_DEL, upEvent);
    }

    public void resetKeyboard() {
        // Calls showSoftInput and then hideSoftInputFromWindow, so the end result is a hide
        // request. keyboardVisible is updated later by the layout listener, not here.
        InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public void disableMoreWhenEmpty() {
        showMoreWhenEmpty = false;
    }

    /**
     * Resets the icons and drops focus without calling resetKeyboard, and always returns false.
     */
    public boolean hideEmojiPanel() {
        keyboardButton.setVisibility(GONE);
        emojiButton.setVisibility(VISIBLE);
        if (editText.getText().toString().length() < 1 && showMoreWhenEmpty) {
            moreButton.setVisibility(VISIBLE);
        } else {
            moreButton.setVisibility(GONE);
        }
        editText.clearFocus();
        return false;
    }

    // Returns true when the soft keyboard was open and has been hidden.
    public boolean handleBackPressed() {
        keyboardButton.setVisibility(GONE);
        emojiButton.setVisibility(VISIBLE);
        if (editText.getText().toString().length() < 1 && showMoreWhenEmpty) {
            moreButton.setVisibility(VISIBLE);
        } else {
            moreButton.setVisibility(GONE);
        }
        editText.clearFocus();
        // Reads keyboardVisible as last set by the layout listener.
        if (isKeyboardShown()) {
            resetKeyboard();
            return true;
        }
        return false;
    }

    /**
     * Turns every control on or off together and switches the hint; the visibility of the controls
     * is not changed.
     */
    public void setInputEnabled(boolean enable) {
        if (enable) {
            sendButton.setEnabled(true);
            editText.setEnabled(true);
            emojiButton.setEnabled(true);
            keyboardButton.setEnabled(true);
            moreButton.setEnabled(true);
            editText.setHint(R.string.txt_say_soming);
        } else {
            sendButton.setEnabled(false);
            editText.setEnabled(false);
            emojiButton.setEnabled(false);
            keyboardButton.setEnabled(false);
            moreButton.setEnabled(false);
            editText.setHint(R.string.tips_input_send_power_disable);
        }
    }

    /**
     * Created during field initialisation, which runs before the constructor body, so it exists
     * when initView wires the click listeners. It posts to the looper of the thread that built the
     * view.
     */
    public Handler handler = new Handler();
}
