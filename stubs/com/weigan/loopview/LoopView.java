// Stand-in for LoopView (not served): a plain wheel picker. It draws the items around the selected
// one, a vertical drag moves the selection by whole rows, and the listener hears the index where
// the drag ends.
package com.weigan.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's wheel, which by default wraps from the last item back to the first and
 * keeps scrolling after a fling, this one stops at both ends through clamp and moves only while
 * the finger does, so the index reported on release or cancel is where the drag stopped.
 */
public class LoopView extends View {

    private static final int VISIBLE_ROWS = 5;

    private final List<String> items = new ArrayList<>();
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint otherPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float rowHeight;
    private OnItemSelectedListener listener;
    private int selected;
    private float downY;
    private int downSelected;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        rowHeight = 36 * density;
        selectedPaint.setColor(Color.BLACK);
        selectedPaint.setTextSize(18 * density);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        otherPaint.setColor(Color.GRAY);
        otherPaint.setTextSize(15 * density);
        otherPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setItems(List<String> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        selected = clamp(selected);
        invalidate();
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Sets the selection without telling the listener. */
    public void setInitPosition(int position) {
        selected = clamp(position);
        invalidate();
    }

    /** Sets the selection without telling the listener. */
    public void setCurrentPosition(int position) {
        selected = clamp(position);
        invalidate();
    }

    public int getSelectedItem() {
        return selected;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (rowHeight * VISIBLE_ROWS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        for (int offset = -VISIBLE_ROWS / 2; offset <= VISIBLE_ROWS / 2; offset++) {
            int index = selected + offset;
            if (index < 0 || index >= items.size()) {
                continue;
            }
            Paint paint = offset == 0 ? selectedPaint : otherPaint;
            float baseline = centerY + offset * rowHeight - (paint.ascent() + paint.descent()) / 2;
            canvas.drawText(items.get(index), centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downSelected = selected;
                return true;
            case MotionEvent.ACTION_MOVE:
                selected = clamp(downSelected - Math.round((event.getY() - downY) / rowHeight));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getY() - downY) < rowHeight / 2) {
                    // A tap above or below the middle row moves one row that way.
                    float fromCenter = event.getY() - getHeight() / 2f;
                    if (Math.abs(fromCenter) > rowHeight / 2) {
                        selected = clamp(downSelected + Math.round(fromCenter / rowHeight));
                        invalidate();
                    }
                }
                notifySelected();
                return true;
            case MotionEvent.ACTION_CANCEL:
                notifySelected();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void notifySelected() {
        if (listener != null && !items.isEmpty()) {
            listener.onItemSelected(selected);
        }
    }

    private int clamp(int position) {
        if (items.isEmpty()) {
            return Math.max(0, position);
        }
        return Math.max(0, Math.min(items.size() - 1, position));
    }
}
