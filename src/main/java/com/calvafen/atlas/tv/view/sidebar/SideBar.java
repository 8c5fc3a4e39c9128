/*
 * Draws a vertical letter index on a text view and reports which letter is under the finger.
 * Letters are stacked at itemSpacing intervals in a narrow right-aligned column. While touched,
 * the view widens by curveWidth, and the letters within halfRange of the touched index bow
 * leftward along a sine curve, growing in size and changing alpha. onTouchEvent records
 * touchActive and touchY and requests a new layout whenever touch starts or ends, so onMeasure can
 * resize. onMeasure calls updateAngleStep, and onDraw relies on the itemSpacing and angleStep it
 * sets. Each draw pass while touched passes the selected index and letter to the callback.
 */
package com.calvafen.atlas.tv.view.sidebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import app.video.callback.FrameSavedListener;

import com.calvafen.atlas.tv.R;

public class SideBar extends AppCompatTextView {
    //侧边栏数据源,默认0索引是图标
    public String[] letters = new String[]{"▲", "A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
            "S", "T", "U", "V", "W", "X", "Y", "Z"};
    /**
     * Called from onDraw, so it can fire again for the same letter on every redraw while the
     * finger rests.
     */
    public FrameSavedListener callback;
    //down move为true;up为false
    public boolean touchActive = false;
    //按压Y轴坐标
    public float touchY;
    //圆弧宽度
    public float curveWidth = dpToPx(100);
    //每个字符占用的高度(字体高度+间隔)
    public float itemSpacing;
    /**
     * Extra pixels added between letters on top of the text height.
     */
    public float itemGap = dpToPx(4);
    //可见弧形范围(字符个数),默认7
    public int visibleRange = 7;
    //可见宽度
    public float letterWidth;
    //圆弧角度
    public float angleStep;
    //缩放系数
    public float scaleFactor = 1f;
    //画笔
    public Paint paint;
    //字母高度
    public float textHeight;
    //普通状态字体颜色
    public int normalColor;
    //选中字体颜色
    public int selectedColor = Color.WHITE;

    public SideBar(Context context) {
        super(context);
        initAttributes(null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    /**
     * XML属性赋值
     */
    public final void initAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SideBar);
            // 获取并设置属性
            curveWidth = typedArray.getInteger(0, dpToPx(100));
            scaleFactor = typedArray.getFloat(1, 1.2f);
            visibleRange = typedArray.getInteger(2, 7);
            selectedColor = typedArray.getInteger(3, Color.WHITE);
            itemGap = typedArray.getFloat(4, dpToPx(4));
            // 释放资源
            typedArray.recycle();
        }
        //初始化画笔属性
        normalColor = getCurrentTextColor();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(normalColor);
        paint.setTextSize(getTextSize());
        paint.setTextAlign(Paint.Align.CENTER);
        //计算给定画笔文字样式下字体高度
        textHeight = paint.getFontMetrics().descent - paint.getFontMetrics().ascent;
        //measureText(String)返回字符串的精确长度（字体宽度总和）
        letterWidth = paint.measureText("W");

    }

    /**
     * 计算字符间距与弧形角度步长
     */
    public final void updateAngleStep() {
        // angleStep is radians per pixel of distance from the touch point. Example: visibleRange 7
        // and itemSpacing 20 give 2π/280 ≈ 0.0224. At 70 px (3.5 letters) from the touch, the sine
        // argument reaches 0 or π, so the bulge falls to zero.
        itemSpacing = textHeight + itemGap;
        //两侧弧形扇总弧度范围
        final double arcRange = Math.PI * 2;
        //按 visibleRange*2 个字符高度分摊总弧度
        angleStep = (float) (arcRange / (visibleRange * 2 * itemSpacing));
    }

    /**
     * 测量控件所占宽度
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //widthMeasureSpec高2位00/10/01 低30位表示宽度
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Sets itemSpacing before the first draw; until measure runs, itemSpacing is 0.
        updateAngleStep();
        int exceptWidth = widthSize;
        // In EXACTLY mode the given width is kept. Otherwise the width is one letter plus padding,
        // widened by curveWidth while touched. Height is always the spec size.
        if (widthMode == MeasureSpec.UNSPECIFIED || widthMode == MeasureSpec.AT_MOST) {
            //按内容计算宽度,按压时加上圆弧区域
            exceptWidth = (int) (letterWidth + getPaddingLeft() + getPaddingRight());
            if (touchActive) {
                exceptWidth += curveWidth;
            }
        }
        setMeasuredDimension(exceptWidth, MeasureSpec.getSize(heightMeasureSpec));
    }

    /**
     * 手绘自定义
     */
    @Override
    public void onDraw(Canvas canvas) {
        //可见范围的一半
        int halfRange = visibleRange / 2;
        // Sentinel for no selection. Every i ≥ 0 is then more than halfRange away from it, so
        // every letter stays in the resting column.
        int last = -(halfRange + 1);
        //手势点击Y轴管控,选中点Y轴坐标
        if (touchActive && touchY >= 0 && touchY <= getMeasuredHeight()) {
            // Letter i has its baseline at (i+1)·itemSpacing and so occupies [i·spacing,
            // (i+1)·spacing]. Example: touchY 95 and spacing 20 give index 4, which is "D" in the
            // default array.
            last = (int) Math.floor(touchY / itemSpacing);
        }

        // Distance from the right edge to the centre of the resting column, since the text is
        // centre-aligned.
        float s = letterWidth / 2 + getPaddingRight();
        //遍历绘制字母
        for (int i = 0; i < letters.length; i++) {
            paint.setTextSize(getTextSize());
            paint.setColor(i == last ? selectedColor : normalColor);
            paint.setAlpha(255);
            int y = (int) (itemSpacing * (i + 1));
            int x;
            //隐藏区
            if (Math.abs(i - last) > halfRange) {
                x = (int) (getMeasuredWidth() - s);
            } else {
                //可见区字符与按压点的距离
                //i=0为"▲"
                final float pos = itemSpacing * i - touchY;
                //按压点位置(转换为字符倍数)
                float d = touchY / itemSpacing;

                // Pixel offset of the letter's top from the touch point, truncated to an int,
                // turned into an angle centred on π/2 so the letter at the touch gets sin = 1 and
                // the full curveWidth.
                double rad = angleStep * (int) pos + Math.PI / 2;
                double arcX = curveWidth * Math.sin(rad);
                // Clamping to s keeps letters where the sine is small or negative from moving
                // right of the resting column.
                double maxX = Math.max(arcX, s);
                //getMeasuredWidth()-x,右边对齐
                x = (int) (getMeasuredWidth() - maxX);
                //不显示弧形区域
                if (maxX == s) {
                    paint.setTextSize(getTextSize());
                } else {
                    //0为按压点,1为可见范围边缘
                    float canvasDistance = Math.abs(i - d) / halfRange;
                    if (i != last) {
                        //实现透明字符叠加效果 从字符到弧形区域逐渐递减
                        int alpha = (int) (paint.getAlpha() * canvasDistance);
                        paint.setAlpha(alpha);
                    }
                    float size = getTextSize() + getTextSize() * (1 - canvasDistance) * scaleFactor;
                    paint.setTextSize(size);
                }
            }
            canvas.drawText(letters[i], x, y, paint);
        }
        //回调可见栏下标值
        if (last != -(halfRange + 1)) {
            int count = letters.length;
            // A touch below the last letter (for example index 30 with 27 letters) gives no
            // callback.
            if (callback != null && last < count) {
                callback.onFrameSaved(last, letters[last]);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //挪动侧边栏,需重绘位置,计算字符绘制X轴坐标
        int x = (int) (getMeasuredWidth() - curveWidth);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                //按压在侧边栏可见区域(非隐藏区)
                if (event.getX() > x) {
                    touchY = event.getY();
                    if (!touchActive) {
                        touchActive = true;
                        // Width depends on touchActive, so the first touch needs a new layout;
                        // later moves only redraw.
                        requestLayout();
                    } else {
                        invalidate();
                    }
                } else {
                    if (touchActive) {
                        resetTouch();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                resetTouch();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * 重置
     */
    public final void resetTouch() {
        // Clearing the touch state and requesting layout shrinks the view back to the
        // single-letter column.
        touchActive = false;
        touchY = 0;
        requestLayout();
    }

    /**
     * 设置侧边栏栏目资源
     */
    public void setDataResource(String[] resource) {
        // Replaces the whole array. Callback indices then refer to the new array, and the layout
        // is not re-measured.
        letters = resource;
        invalidate(); // 通知UI更新
    }

    public void setOnStrSelectCallBack(FrameSavedListener callback) {
        this.callback = callback;
    }

    public final int dpToPx(int dp) {
        // Rounds to the nearest pixel: density 2.625 and 4 dp give 10.5 + 0.5, so 11.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
