/*
 * Callbacks from an input bar: emotion, more and send clicks, the editor once ready, and submitted
 * text.
 */
package app.emoji.listener;

import android.view.View;
import android.widget.EditText;

public interface EditListener {
    void onEmotionClicked(View rootView);

    void onMoreClicked(View moreClick);

    void onEditTextReady(EditText editor);

    void onSendClicked(View rootView);

    void onTextSubmitted(View rootView, String text);
}
