/*
 * Receives a picked emoji, or a selection with an index and move value.
 */
package app.emoji.listener;

import com.zalnelor.emoji.Emoji;

public interface EmojiSelectListener {
    void onEmojiPicked(Emoji emoji);

    void onEmojiSelected(int i, int move, Emoji emoji);
}
