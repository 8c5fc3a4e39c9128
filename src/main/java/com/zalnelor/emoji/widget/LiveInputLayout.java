/*
 * Implements a horizontal live-chat input bar. It inflates one layout with a text field, send,
 * emoji, keyboard and easier-board buttons, plus a danmu checkbox with a normal/world choice, and
 * routes user actions to an InputVerifier. On send, selected users are packed as JSON, and the
 * text goes to one of three listener methods depending on the checkbox and the world selection.
 * Button clicks set request flags and show or hide the soft keyboard. A global layout listener
 * reads those flags while it detects the keyboard from window height, then reports panel open or
 * close to the PanelVisibilityListener. Emoji insertion passes a width check and places an
 * optional ImageSpan at the caret.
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
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.emoji.EmojiData;
import app.emoji.TextWidth;
import app.emoji.listener.InputVerifier;
import app.emoji.listener.PanelVisibilityListener;
import app.emoji.core.model.User;

import com.zalnelor.emoji.Emoji;
import com.zalnelor.emoji.R;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveInputLayout extends LinearLayout {
    private ImageView easierBoardButton;
    private DanMuCheckboxView danMuCheckbox;
    private InputVerifier listener;
    private PanelVisibilityListener keyBoardChangedListener;
    private LiveChatViewLayout.OnDanMuChangedListener danMuChangedListener;
    /**
     * Last keyboard state seen by the layout listener; the emoji and easier-board clicks copy it
     * into their request flags.
     */
    private boolean keyboardShown = false;
    /**
     * Pixel height gap above which the keyboard counts as shown; initView sets it to 100dp, e.g.
     * 300px at density 3.
     */
    private int keyboardHeightThreshold;
    /**
     * Created on the constructing thread; used to run the panel callbacks 100 ms after a hide
     * request.
     */
    private Handler handler = new Handler();
    /**
     * Set to keyboardShown on an emoji click so the keyboard close that follows is not reported as
     * onPanelClose; the layout listener clears it on that close.
     */
    private boolean emojiBoardRequested = false;
    private boolean easierBoardRequested = false;
    /**
     * Set whenever the user asks for the keyboard, so the next detected open skips onPanelOpen;
     * cleared on every layout pass that sees the keyboard shown.
     */
    private boolean keyboardRequested = false;
    /**
     * Set by hideSoftKeyboard; while true a detected open skips onPanelOpen; cleared when a
     * shown-to-hidden transition is seen.
     */
    private boolean softInputHidden = false;

    public void setKeyBoardChangedListener(PanelVisibilityListener keyBoardChangedListener) {
        this.keyBoardChangedListener = keyBoardChangedListener;
    }

    public void setListener(InputVerifier listener) {
        this.listener = listener;
    }

    public void setOnDanMuChangedListener(LiveChatViewLayout.OnDanMuChangedListener danMuChangedListener) {
        this.danMuChangedListener = danMuChangedListener;
    }

    /**
     * Users serialized into the send payload; emptied together with the text by clearInput.
     */
    private List<User> selectedUsers = new ArrayList<>();
    /**
     * Default price, also the fallback used by setWorldMsgPrice.
     */
    private long worldMsgPrice = 100;

    /**
     * Needs worldButton, so it only works after the constructor has run initView.
     */
    public void setWorldMsgPrice(long worldMsgPrice) {
        // Prices below 1 fall back to 100, e.g. 0 or -5 becomes 100, and the label shows that
        // value.
        if (worldMsgPrice < 1) {
            worldMsgPrice = 100;
        }
        this.worldMsgPrice = worldMsgPrice;
        worldButton.setText(MessageFormat.format(getContext().getString(R.string.text_dan_mu_item_world), worldMsgPrice));
    }

    /**
     * Counts above 999 or exactly -2 show "999+"; 1 to 999 show the number; 0, -1 and other
     * negatives show the plain label. For example, 1500 gives "999+", 5 gives 5 and 0 gives the
     * plain label.
     */
    public void setDanMuFreeCount(long count) {
        if (count > 999 || count == -2) {
            normalButton.setText(MessageFormat.format(getContext().getString(R.string.text_dan_mu_item_normal_free), "999+"));
        } else {
            if (count > 0) {
                normalButton.setText(MessageFormat.format(getContext().getString(R.string.text_dan_mu_item_normal_free), count));
            } else {
                normalButton.setText(R.string.text_dan_mu_item_normal);
            }
        }
    }

    /**
     * Same ranges as setDanMuFreeCount, but a count of zero or less falls back to the world label
     * with the current worldMsgPrice.
     */
    public void setWorldMsgFreeCount(long count) {
        if (count > 999 || count == -2) {
            worldButton.setText(MessageFormat.format(getContext().getString(R.string.text_dan_mu_item_world_msg_free), "999+"));
        } else {
            if (count > 0) {
                worldButton.setText(MessageFormat.format(getContext().getString(R.string.text_dan_mu_item_world_msg_free), count));
            } else {
                worldButton.setText(MessageFormat.format(getContext().getString(R.string.text_dan_mu_item_world), worldMsgPrice));
            }
        }
    }

    /**
     * Returns false instead of failing when the checkbox has not been found.
     */
    public boolean getDanMuIschecked() {
        if (danMuCheckbox != null) {
            return danMuCheckbox.isChecked();
        }
        return false;
    }

    public void setDanMuChecked(boolean checked) {
        if (danMuCheckbox != null) {
            danMuCheckbox.setChecked(checked);
        }
    }

    /**
     * The only constructor; it sets orientation before initView adds the inflated child.
     */
    public LiveInputLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        initView();
    }

    /**
     * 发送
     */
    private TextView sendButton;
    /**
     * 普通弹幕
     */
    private TextView normalButton;
    /**
     * 世界消息
     */
    private TextView worldButton;
    /**
     * 表情按钮
     */
    private ImageView emojiButton;
    /**
     * 输入框
     */
    private EditText inputEditText;
    /**
     * 键盘按钮
     */
    private ImageView keyboardButton;
    /**
     * 输入区域
     */
    private View inputContentView;

    /**
     * Row holding the normal and world choices; it is visible only while the danmu checkbox is
     * checked.
     */
    private View danMuItemView;

    private void initView() {
        // Converts 100dp to pixels once, from the display density at construction.
        keyboardHeightThreshold = (int) (100 * getContext().getResources().getDisplayMetrics().density);
        // Inflated with no parent, so layout params are set explicitly before addView.
        View view = inflate(getContext(), R.layout.live_chat_input_layout, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        // 发送按钮
        sendButton = view.findViewById(R.id.btn_send);
        // 普通弹幕按钮
        normalButton = view.findViewById(R.id.tv_normal);

        // 世界消息按钮
        worldButton = view.findViewById(R.id.tv_world);
        // 默认选中普通弹幕
        normalButton.setSelected(true);
        // 弹幕复选框
        danMuCheckbox = view.findViewById(R.id.view_danmu_checkbox);
        // 表情按钮
        emojiButton = view.findViewById(R.id.iv_emoji);
        // 键盘按钮
        keyboardButton = view.findViewById(R.id.iv_keyboard);

        easierBoardButton = view.findViewById(R.id.iv_easier_board);
        // 输入框
        inputEditText = view.findViewById(R.id.et_content);
        // 输入区域
        inputContentView = view.findViewById(R.id.input_content);
        // The input area starts unselected.
        inputContentView.setSelected(false);
        // 弹幕item
        danMuItemView = view.findViewById(R.id.item_dan_mu);
        addView(view);
        // Runs after every view is found, because each listener refers to these fields.
        bindListeners();
    }

    public boolean isDanMuChecked() {
        return danMuCheckbox.isChecked();
    }

    /**
     * 清除输入
     */
    private void clearInput() {
        // Clears text and mentioned users together, so the next send starts empty.
        inputEditText.getText().clear();
        selectedUsers.clear();
    }

    /**
     * 绑定事件
     */
    private void bindListeners() {
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener, a send tap does nothing.
                if (listener != null) {
                    // Stays null when no users are selected or when building the JSON fails.
                    String users = null;
                    if (!selectedUsers.isEmpty()) {
                        JSONArray jsonArray = new JSONArray();
                        try {
                            for (User user : selectedUsers) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("id", user.getId());
                                jsonObject.put("nickname", user.getNickname());
                                jsonArray.put(jsonObject);
                            }
                            users = jsonArray.toString();
                        } catch (JSONException e) {
                            // On a JSON failure the send continues with users as null.
                            e.printStackTrace();
                        }
                    }
                    if (LiveInputLayout.this.danMuCheckbox.isChecked()) {
                        // ret starts true and only the world branch assigns it, so a normal danmu
                        // send always clears the input.
                        boolean ret = true;
                        // 世界消息
                        if (worldButton.isSelected()) {
                            ret = listener.isValidLink(view, inputEditText.getText().toString(), users);
                        } else {
                            listener.isValidPair(view, inputEditText.getText().toString(), users);
                        }
                        if (ret) {
                            clearInput();
                        }
                    } else {
                        // Without danmu, the input is cleared only when isValidInput returns true.
                        if (listener.isValidInput(view, inputEditText.getText().toString(), users)) {
                            clearInput();
                        }
                    }
                }
            }
        });
        // 普通弹幕点击
        normalButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Normal and world are kept mutually exclusive through their selected state, which
                // the send handler reads.
                view.setSelected(true);
                worldButton.setSelected(false);
            }
        });
        // 世界消息点击
        worldButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setSelected(true);
                normalButton.setSelected(false);
            }
        });
        // 表情按钮
        emojiButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records whether the keyboard was up, so its coming close is treated as a switch
                // to the emoji panel rather than a panel close.
                emojiBoardRequested = keyboardShown;
                emojiButton.setVisibility(GONE);
                keyboardButton.setVisibility(VISIBLE);
                easierBoardButton.setSelected(false);
                // Hides the keyboard first; the listener callback is posted 100 ms later on the
                // handler.
                hideSoftKeyboard();
                if (listener != null) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listener.onEmotionClicked(view);
                            inputEditText.setCursorVisible(true);
                        }
                    }, 100);
                }
            }
        });
        // 键盘按钮
        keyboardButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the coming keyboard open as requested, so onPanelOpen is not fired for it.
                keyboardRequested = true;
                emojiButton.setVisibility(VISIBLE);
                easierBoardButton.setSelected(false);
                keyboardButton.setVisibility(GONE);
                if (listener != null) {
                    listener.onEditTextReady(inputEditText);
                }
                focusInput();
            }
        });
        inputEditText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only the first touch event of a gesture switches back to keyboard mode.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    focusInput();
                    easierBoardButton.setSelected(false);
                    emojiButton.setVisibility(VISIBLE);
                    keyboardButton.setVisibility(GONE);
                    keyboardRequested = true;
                    if (listener != null) {
                        listener.onEditTextReady(inputEditText);
                    }
                }
                // Returns false so the EditText still handles the touch itself, for example caret
                // placement.
                return false;
            }
        });
        danMuCheckbox.setOnCheckedChangeListener(new DanMuCheckboxView.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // danMuChangedListener is notified only when the box becomes checked, not when it
                // is unchecked.
                if (checked) {
                    if (danMuChangedListener != null) {
                        danMuChangedListener.onDanMuChanged();
                    }
                    danMuItemView.setVisibility(VISIBLE);
                    inputEditText.setHint(R.string.hint_live_edit_normal_msg);
                } else {
                    danMuItemView.setVisibility(GONE);
                    inputEditText.setHint(R.string.hint_live_edit_normal_msg);
                }
            }
        });
        easierBoardButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selected means the easier board is open; a second tap returns to keyboard mode
                // the same way the keyboard button does.
                if (view.isSelected()) {
                    view.setSelected(false);
                    keyboardRequested = true;
                    emojiButton.setVisibility(VISIBLE);
                    keyboardButton.setVisibility(GONE);
                    if (listener != null) {
                        listener.onEditTextReady(inputEditText);
                    }
                    focusInput();
                } else {
                    view.setSelected(true);
                    // Like the emoji click, this keeps the keyboard close from being reported as
                    // onPanelClose.
                    easierBoardRequested = keyboardShown;
                    emojiButton.setVisibility(GONE);
                    // Both the emoji and keyboard buttons are hidden while the easier board is
                    // open.
                    keyboardButton.setVisibility(GONE);
                    hideSoftKeyboard();
                    if (listener != null) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                listener.onMoreClicked(easierBoardButton);
                                inputEditText.setCursorVisible(true);
                            }
                        }, 100);
                    }
                }
            }
        });
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            /**
             * afterTextChanged 在编辑框的内容发生改变之后调用
             * 有输入则显示发送的 View
             */
            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE rather than GONE keeps the send button's space, so the bar does not
                // reflow as text appears.
                if (s != null && s.length() > 0) { // 有输入的时候显示发送的 View
                    sendButton.setVisibility(VISIBLE);
                } else {
                    sendButton.setVisibility(INVISIBLE);
                }
            }
        });
        inputEditText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Consumes Enter on both down and up, so no newline reaches the field.
                if (i == KeyEvent.KEYCODE_ENTER)
                    // 禁掉回车键
                    return true;
                return false;
            }
        });
        // Runs on every layout pass and infers keyboard state from the visible window frame.
        inputEditText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                ((Activity) getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                int screenHeight = ((Activity) getContext()).getWindow().getDecorView().getRootView().getHeight();
                // Example: root height 2400 and visible bottom 1500 give 900, which is above a
                // 300px threshold, so the keyboard counts as shown.
                int heightDifference = screenHeight - rect.bottom;

                // 判断键盘是否显示
                if (heightDifference > keyboardHeightThreshold) {
                    // onPanelOpen fires only for an open the user did not request through a button
                    // or touch, and not after hideSoftKeyboard.
                    if (keyBoardChangedListener != null && !keyboardRequested) {
                        if (!softInputHidden) {
                            keyBoardChangedListener.onPanelOpen();
                        }
                    }
                    // Runs on every shown pass, so keyboardRequested suppresses only the open it
                    // was set for.
                    keyboardShown = true;
                    keyboardRequested = false;
                } else {
                    boolean isKeyboardShown = keyboardShown; // 保存键盘显示状态的引用
                    // Acts only on the shown-to-hidden transition; repeated hidden passes change
                    // nothing.
                    if (isKeyboardShown) {
                        // A close caused by switching to the emoji or easier panel is not
                        // reported.
                        if (keyBoardChangedListener != null && !emojiBoardRequested && !easierBoardRequested) {
                            keyBoardChangedListener.onPanelClose();
                        }
                        emojiBoardRequested = false;
                        keyboardShown = false;
                        easierBoardRequested = false;

                        if (softInputHidden) {
                            softInputHidden = false;
                        }
                    }
                }
            }
        });
    }

    public void hideSoftKeyboard() {
        // Set before the hide request so the layout listener sees it on the following passes.
        softInputHidden = true;
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
    }

    /**
     * 获取焦点并弹出软键盘
     */
    private void focusInput() {
        // Clearing focus before requesting it makes focus change even when the field already had
        // it.
        inputEditText.clearFocus();
        inputEditText.requestFocus();
        showSoftKeyboard();
    }

    /**
     * 显示键盘
     */
    public void showSoftKeyboard() {
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(inputEditText, InputMethodManager.SHOW_FORCED);
    }

    public void insertEmoji(Emoji emoji) {
        // Input that fails the width check is dropped silently.
        if (!isInputAllowed(emoji.getText())) {
            return;
        }
        int selectionStart = inputEditText.getSelectionStart();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(emoji.getText());
        // Type 2 is inserted as plain text; other types get a 24dp-square drawable spanning the
        // emoji's whole text, which stays underneath as the span's source.
        if (emoji.getType() != 2) {
            Drawable drawable = getContext().getResources().getDrawable(emoji.getResId());
            drawable.setBounds(0, 0, EmojiData.dipToPx(getContext(), 24), EmojiData.dipToPx(getContext(), 24));
            spannableStringBuilder.setSpan(new ImageSpan(drawable, emoji.getText()), 0, emoji.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        try {
            Editable editable = inputEditText.getText();
            // Inserts at the caret position read before the insert.
            editable = editable.insert(selectionStart, spannableStringBuilder, 0, emoji.getText().length());
            inputEditText.setText(editable);
            // When the new caret position would pass 40, the caret is placed after the emoji,
            // capped at the text length.
            if (selectionStart + emoji.getText().length() > 40) {
                // Example: caret 38 with a 4-character emoji gives 42, which is over 40, so the
                // caret goes to min(42, text length).
                inputEditText.setSelection(Math.min(selectionStart + emoji.getText().length(), inputEditText.getText().length()));
                return;
            }
            inputEditText.setSelection(selectionStart + emoji.getText().length());
        } catch (Exception e) {
            // Any failure while inserting is printed and the insert is abandoned.
            e.printStackTrace();
        }
    }

    public void deleteEmoji(Emoji emoji) {
        // Deletes by simulating a Del key press, down then up, so the EditText's own key handling
        // removes what precedes the caret.
        KeyEvent diEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        KeyEvent diEvent2 = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
        inputEditText.onKeyDown(KeyEvent.KEYCODE_DEL, diEvent);
        inputEditText.onKeyUp(KeyEvent.KEYCODE_DEL, diEvent2);
    }

    /**
     * Width limit for isInputAllowed; Integer.MAX_VALUE is the starting value.
     */
    private int maxInputLength = Integer.MAX_VALUE;

    /**
     * Rejects input when the current text already exceeds maxInputLength, or when the current text
     * plus the new text would exceed it, both judged by TextWidth.exceedsWidth.
     */
    private boolean isInputAllowed(String newInput) {
        String currentInput = inputEditText.getText().toString();

        // 首先检查当前输入是否已经超过最大长度
        if (TextWidth.exceedsWidth(currentInput, maxInputLength)) {
            return false;
        }

        // 然后检查将新输入添加到当前输入后是否会超过最大长度
        String potentialInput = currentInput + newInput;
        return !TextWidth.exceedsWidth(potentialInput, maxInputLength);
    }
}
