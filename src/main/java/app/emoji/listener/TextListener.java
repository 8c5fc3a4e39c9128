/*
 * Receives the changed text as a string.
 */
package app.emoji.listener;

public interface TextListener {
    void onTextChanged(String text);
}
