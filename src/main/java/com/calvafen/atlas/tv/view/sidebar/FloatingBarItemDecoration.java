/*
 * Draws sticky section headers for a vertical RecyclerView list. getItemOffsets reserves a strip
 * of mHeaderHeight above every adapter position that is a key in sectionTitles, and onDraw paints
 * a background bar and title into each visible strip through drawItemHeader. onDrawOver then
 * paints a pinned header at the top for the section that owns the first visible item, and shifts
 * it upward as the next section's header arrives. findTitleAt maps any position to its owning
 * title by scanning backward through the shared map, so the map's keys must be absolute adapter
 * positions, and the layout manager must be a LinearLayoutManager.
 */
package com.calvafen.atlas.tv.view.sidebar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.atlas.tv.R;

import java.util.Map;

/**
 * 悬浮索引效果
 */

public class FloatingBarItemDecoration extends RecyclerView.ItemDecoration {
    public Context context;
    public Paint backgroundPaint;
    public Paint textPaint;
    public int mHeaderHeight;
    /**
     * Keys are adapter positions where a section starts and values are their titles. Only the
     * reference is stored, so later changes to the map show up on the next layout and draw pass.
     */
    public Map<Integer, String> sectionTitles;
    //标题字体高度
    public int textHeight;
    //标题文字绘制偏移
    public int textDescent;
    public int textMarginLeft;

    public FloatingBarItemDecoration(final Context context, final Map<Integer, String> sectionTitles) {
        this.context = context;
        Resources res = context.getResources();
        this.sectionTitles = sectionTitles;
        mHeaderHeight = res.getDimensionPixelSize(R.dimen.dm40);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(ContextCompat.getColor(context, R.color.hide_black));

        textPaint = new Paint();
        textPaint.setColor(ContextCompat.getColor(context, R.color.white));
        textPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.sp12));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Full line height from top to bottom of the font metrics. Together with textDescent it
        // places the baseline so the text sits vertically centred in the header strip.
        textHeight = (int) (fm.bottom - fm.top);
        textDescent = (int) fm.bottom;
        textMarginLeft = res.getDimensionPixelOffset(R.dimen.dm16);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Every section start, position 0 included, gets a gap, so the pinned header drawn in
        // onDrawOver sits over that gap and not over the item's content.
        int pos = lp.getAbsoluteAdapterPosition();

        //有数据且为分组第一个则添加 header 空间
        boolean hasTitles = sectionTitles.containsKey(pos);
        // Only the top inset is set, so the strip opens above the item. A position of -1 gets a
        // gap only if the map holds that key.
        outRect.set(0, hasTitles ? mHeaderHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int position = params.getAbsoluteAdapterPosition();
            if (sectionTitles.containsKey(position)) {
                drawItemHeader(c, left, right, view, params, position);
            }
        }
    }

    public final void drawItemHeader(Canvas canvas, int left, int right, View child, RecyclerView.LayoutParams childLP, int position) {
        // The header fills the gap that getItemOffsets reserved. It ends at the child's top less
        // its top margin and reaches mHeaderHeight higher.
        int bottom = child.getTop() - childLP.topMargin;
        int top = bottom - mHeaderHeight;

        canvas.drawRect(left, top, right, bottom, backgroundPaint);
        String s = sectionTitles.get(position);

        float textX = child.getPaddingLeft() + textMarginLeft;
        //整个 header 在垂直方向居中
        float textY = bottom - (mHeaderHeight - textHeight) / 2 - textDescent;
        canvas.drawText(s, textX, textY, textPaint);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        // The cast needs a LinearLayoutManager; any other layout manager fails here.
        LinearLayoutManager lm = (LinearLayoutManager) parent.getLayoutManager();

        // 获取当前第一个可见 item position
        int pos = lm.findFirstVisibleItemPosition();
        if (pos == -1) {
            return;
        }

        // 获取该 item 目前的索引
        View item = parent.findViewHolderForAdapterPosition(pos).itemView;
        // The first visible item may sit in the middle of a section, so the title is looked up
        // backward rather than read straight from the map.
        String currentTitle = findTitleAt(pos);
        if (currentTitle == null) {
            return;
        }

        // 是否需要固定 header 被下一组 list_item 上的 header 向上推动消失
        boolean translate = false;

        // 如果后一个 item title 不一样则证明将要滑动显示新的 header
        if (findTitleAt(pos + 1) != null && !currentTitle.equals(findTitleAt(pos + 1))) {
            // Push-up case. Header 40, item top -30 and height 50 give an item bottom of 20, which
            // is under 40, so the canvas moves by 20 - 40 = -20. The pinned header's bottom then
            // meets the item's bottom, where the next section's strip begins.
            translate = item.getHeight() + item.getTop() < mHeaderHeight;
            if (translate) {
                // 画布向上平移，调节显示区域
                c.save();
                // The save above and the restore below bracket this shift, so the later decoration
                // drawing is not offset.
                c.translate(0, item.getHeight() + item.getTop() - mHeaderHeight);
            }
        }

        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(), parent.getPaddingTop() + mHeaderHeight, backgroundPaint);

        float textX = item.getPaddingLeft() + textMarginLeft;
        //整个 header 在垂直方向居中
        float textY = parent.getPaddingTop() + mHeaderHeight - (mHeaderHeight - textHeight) / 2 - textDescent;
        c.drawText(currentTitle, textX, textY, textPaint);

        // 恢复画布
        if (translate) {
            c.restore();
        }
    }

    /**
     * 从当前position向前查找，寻找当前应该显示的Title
     */
    public final String findTitleAt(int position) {
        // Example: map {0:"A", 5:"B"} and position 7 checks 7, 6, then 5, and returns "B". It
        // returns null when no key lies at or before the position, for example for -1.
        while (position >= 0) {
            if (sectionTitles.containsKey(position)) {
                return sectionTitles.get(position);
            }
            position--;
        }
        return null;
    }
}
