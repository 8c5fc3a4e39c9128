/*
 * Receives emoji picks with a type, and inserted or deleted text.
 */
package app.emoji.listener;

import com.zalnelor.emoji.Emoji;

public interface EmojiCallback {

    void onEmojiSelected(int type, Emoji emoji);

    void onTextInserted(String text);

    void onTextDeleted(String text);
}
