/*
 * Spaces out RecyclerView items and paints a drawable divider in each gap, following the
 * LinearLayoutManager's orientation. In a vertical list, getItemOffsets reserves the drawable's
 * intrinsic height below each item; in a horizontal list it reserves the intrinsic width to the
 * right. onDraw paints into that same gap through drawVertical or drawHorizontal. Both paths rely
 * on getOrientation, so the list needs a LinearLayoutManager or a subclass of it.
 */
package com.calvafen.atlas.tv.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    public Drawable divider;

    public DividerDecoration(Context context, int imageDivider) {
        // imageDivider is a drawable resource id; its intrinsic size sets both the gap and the
        // painted thickness.
        divider = ContextCompat.getDrawable(context, imageDivider);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
            // Example: a divider 2 px high gives every item a 2 px bottom inset, the last item
            // included.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);

        if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
            drawVertical(canvas, parent);
        } else {
            drawHorizontal(canvas, parent);
        }
    }

    public final int getOrientation(RecyclerView parent) {
        LinearLayoutManager layoutManager;
        try {
            // Any other layout manager fails the cast and is reported as IllegalStateException
            // with the cause attached.
            layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        } catch (ClassCastException e) {
            throw new IllegalStateException("DividerDecoration can only be used with a LinearLayoutManager.", e);
        }
        return layoutManager.getOrientation();
    }

    public void drawVertical(Canvas canvas, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Here startX is a y value: the divider's top edge sits just below the child's bottom
            // margin.
            int startX = child.getBottom() + params.bottomMargin;

            if (startX < top) {
                startX = top;
            }
            // Both edges are clamped to the padded area. Example: a child ending at y 100 with no
            // margin, a 4 px divider and a padded bottom of 102 give bounds from 100 to 102.
            int endX = startX + divider.getIntrinsicHeight();
            if (endX > bottom) {
                endX = bottom;
            }
            // 只有一个子项且分割线会贴到底部时不绘制
            if (childCount == 1 && endX == bottom) {
                return;
            }
            divider.setBounds(left, startX, right, endX);
            divider.draw(canvas);
        }
    }

    public void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The same clamping applies on the x axis, but unlike drawVertical there is no
            // single-child exception.
            int startX = child.getRight() + params.rightMargin;

            if (startX < left) {
                startX = left;
            }
            int endX = startX + divider.getIntrinsicWidth();
            if (endX > right) {
                endX = right;
            }
            divider.setBounds(startX, top, endX, bottom);
            divider.draw(canvas);
        }
    }

}
