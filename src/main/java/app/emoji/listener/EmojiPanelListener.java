/*
 * Notified of panel open and close, keyboard show and hide, and inserted text.
 */
package app.emoji.listener;

public interface EmojiPanelListener {
    void onPanelOpen();
    void onPanelClose();
    void onKeyboardShow();
    void onKeyboardHide();
    void onTextInserted(String text);
}
