/*
 * Shows a focusable, touchable popup of wrap-content size with the app's popup animation, placed
 * at the bottom of the anchor's window by the given offsets, and returns it so the caller can
 * dismiss it.
 */
package app.util;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.calvafen.atlas.tv.R;

public class PopupHelper {

    public static PopupWindow showPopupWindow(View contentView, View anchor, int xOffset, int yOffset) {
        PopupWindow popup = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popup.setTouchable(true);
        popup.setAnimationStyle(R.style.video_more_style);
        popup.showAtLocation(anchor, Gravity.BOTTOM, xOffset, yOffset);
        return popup;
    }

}
