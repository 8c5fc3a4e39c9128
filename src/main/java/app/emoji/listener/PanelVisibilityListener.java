/*
 * Notified only when the panel opens or closes.
 */
package app.emoji.listener;

public interface PanelVisibilityListener {
    void onPanelOpen();

    void onPanelClose();
}
