/*
 * Notified when an emoji page updates or the page index changes.
 */
package app.emoji.listener;

import app.emoji.model.EmojiPage;

public interface EmojiModelListener {
    void onPageUpdated(EmojiPage emojiPage);

    void onPageChanged(int pageIndex);
}
