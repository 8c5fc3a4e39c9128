package lib.media.kit.publish.picker.helper.util;

import android.view.View;
import android.view.ViewGroup;

public class LayoutUtils {

    /**
     * Sets the width, and the height as width times heightRatio.
     */
    public static void setLayoutParams(View view, int width, float heightRatio) {
        setLayoutParams(view, width, (int) (width * heightRatio));
    }

    public static void setLayoutParams(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        view.setLayoutParams(params);
    }
}
