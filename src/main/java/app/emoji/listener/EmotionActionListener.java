/*
 * Callbacks for an input area's attachments: the emotion layout, soft keyboard, more-plugin and
 * gift views are each reported on show and hide, plus a call-apply click. The layout and plugin
 * callbacks receive the view that changed.
 */
package app.emoji.listener;

import android.view.View;

import com.zalnelor.emoji.widget.EmotionLayoutView;
import com.zalnelor.emoji.widget.MorePluginView;

public interface EmotionActionListener {

    public void onEmotionLayoutShow(EmotionLayoutView qqPlayEmotionLayout);

    public void onEmotionLayoutHide(EmotionLayoutView qqPlayEmotionLayout);

    public void onSoftKeyboardShow();

    public void onSoftKeyboardHide();

    public void onMorePluginShow(MorePluginView morePluginView);

    public void onMorePluginHide(MorePluginView morePluginView);

    public void onGiftPluginShow(View view);

    public void onGiftPluginHide(View view);

    public void onCallApplyClicked(View view);
}
