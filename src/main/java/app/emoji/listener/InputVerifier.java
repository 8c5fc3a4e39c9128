/*
 * Answers with a boolean whether an open and close pair, an input or a link is valid for a view,
 * and receives send, emotion and more clicks and the ready editor.
 */
package app.emoji.listener;

import android.view.View;
import android.widget.EditText;

public interface InputVerifier {
    boolean isValidPair(View v, String open, String close);

    boolean isValidInput(View v, String input, String extra);

    boolean isValidLink(View v, String input, String extra);

    void onSendClicked(View v);

    void onEditTextReady(EditText editText);

    void onEmotionClicked(View v);

    void onMoreClicked(View v);
}
