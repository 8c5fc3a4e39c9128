/*
 * Notified when the panel opens or closes and the keyboard shows or hides.
 */
package app.emoji.listener;

public interface PanelStateListener {
    void onPanelOpen();

    void onPanelClose();

    void onKeyboardShow();

    void onKeyboardHide();
}
