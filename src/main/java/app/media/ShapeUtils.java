package app.media;

import android.graphics.drawable.GradientDrawable;

public class ShapeUtils {

    /**
     * A rectangle filled with fillColor, with corner radius and stroke in pixels.
     */
    public static GradientDrawable createShape(int fillColor, int cornerRadius, int strokeWidth, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(fillColor);
        drawable.setCornerRadius(cornerRadius);
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }
}
