/*
 * Callbacks for send and emotion clicks, the ready editor, and text submission returning a
 * boolean.
 */
package app.emoji.listener;

import android.view.View;
import android.widget.EditText;

public interface InputListener {


    void onSendClicked(View v);

    void onEditTextReady(EditText editText);

    boolean onTextSubmit(View v, String text);

    void onEmotionClicked(View v);
}
