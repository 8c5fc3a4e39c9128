/*
 * Reported when the emotion layout shows or hides, with that view, and when the soft keyboard
 * shows or hides.
 */
package app.emoji.listener;

import com.zalnelor.emoji.widget.EmotionLayoutView;

public interface EmotionLayoutListener {

    public void onEmotionLayoutShow(EmotionLayoutView qqPlayEmotionLayout);

    public void onEmotionLayoutHide(EmotionLayoutView qqPlayEmotionLayout);

    public void onSoftKeyboardShow();

    public void onSoftKeyboardHide();

}
