/*
 * Decorates a RecyclerView with divider gaps: getItemOffsets reserves a strip of dividerSize
 * pixels (or 1dp when dividerSize is 0) on each child's top, left or both, according to drawMode.
 * onDrawOver then paints the theme's listDivider drawable below each visible child, to its right,
 * or both, using the same strip width. drawMode must be set through one of the constructors that
 * take it before the RecyclerView lays out or draws. dipToPx supplies the 1dp fallback.
 */
package com.calvafen.atlas.common.binding.viewadapter.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 类说明:分割线
 */
public class DividerLine extends RecyclerView.ItemDecoration {
    /**
     * Single-attribute array passed to obtainStyledAttributes, so index 0 of the returned
     * TypedArray is the theme's listDivider drawable.
     */
    public static final int[] dividerAttrs = {android.R.attr.listDivider};
    public Context context;
    public Drawable divider;
    /**
     * Strip thickness in pixels; 0 means fall back to dipToPx(context, 1), as getItemOffsets,
     * drawHorizontal and drawVertical each do.
     */
    public int dividerSize;

    public enum LineDrawMode {
        //水平
        HORIZONTAL,
        //垂直
        VERTICAL,
        //混合
        BOTH,
    }

    /**
     * Stays null when only the Context constructor is used; onDrawOver then throws
     * IllegalStateException, and getItemOffsets cannot switch on it.
     */
    public LineDrawMode drawMode = null;

    public DividerLine(Context content) {
        this.context = content;
        //获取listDivider属性
        TypedArray ta = context.obtainStyledAttributes(dividerAttrs);
        divider = ta.getDrawable(0);
        // Alpha 0 makes the drawable fully transparent, so the painted divider is invisible and
        // only the reserved offsets show as gaps.
        divider.setAlpha(0);
        // Recycling returns the TypedArray to its pool; the drawable already taken from it stays
        // usable.
        ta.recycle();
    }

    public int getDividerSize() {
        return dividerSize;
    }

    public LineDrawMode getDrawMode() {
        return drawMode;
    }

    public DividerLine(Context context, LineDrawMode drawMode) {
        this(context);
        this.drawMode = drawMode;
    }


    public DividerLine(Context context, int itemDecorationSize, LineDrawMode drawMode) {
        this(context, drawMode);
        this.dividerSize = itemDecorationSize;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Example: dividerSize 0 on a density-3.0 screen gives dipToPx(context, 1) = (int) 3.5 = 3
        // px.
        int space = getDividerSize() == 0 ? dipToPx(context, 1) : getDividerSize();
        switch (getDrawMode()) {
            case HORIZONTAL:
                //在上通过向下偏移来绘制分割线
                outRect.top = space;
                break;
            case VERTICAL:
                outRect.left = space;
                break;
            case BOTH:
                outRect.left = space;
                outRect.top = space;
                break;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (getDrawMode() == null) {
            throw new IllegalStateException("assign LineDrawMode,please!");
        }
        //绘图
        switch (getDrawMode()) {
            case HORIZONTAL:

                drawHorizontal(c, parent, state);
                break;
            case VERTICAL:
                drawVertical(c, parent, state);
                break;
            case BOTH:
                drawHorizontal(c, parent, state);
                drawVertical(c, parent, state);
                break;
        }

    }

    /**
     * Iterates only the children currently attached to the RecyclerView. For each one it draws a
     * strip as wide as the child minus its side margins, starting just below the child's bottom
     * margin.
     */
    public final void drawHorizontal(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            //获取view对应的LayoutParams
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() + params.leftMargin;
            int top = child.getBottom() + params.bottomMargin;
            int right = child.getRight() - params.rightMargin;
            int bottom = top + (getDividerSize() == 0 ? dipToPx(context, 1) : getDividerSize());
            //设置矩形
            divider.setBounds(left, top, right, bottom);
            //画出来

            divider.draw(c);
        }
    }

    /**
     * For each attached child, draws a strip just past its right margin, as tall as the child plus
     * its top and bottom margins.
     */
    public final void drawVertical(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            //获取view对应的LayoutParams
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            int left = child.getRight() + params.rightMargin;
            int right = left + (getDividerSize() == 0 ? dipToPx(context, 1) : getDividerSize());
            //设置矩形
            divider.setBounds(left, top, right, bottom);
            //画出来

            divider.draw(c);
        }
    }


    /**
     * dp转px
     */
    public static int dipToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 1dp at density
        // 2.75 gives (int) 3.25 = 3.
        return (int) (dp * scale + 0.5f);
    }
}
