/*
 * Notified with the new EmojiIndex when the current index changes.
 */
package app.emoji.listener;

import app.emoji.model.EmojiIndex;

public interface IndexListener {
    void onIndexChanged(EmojiIndex emojiIndex);
}
