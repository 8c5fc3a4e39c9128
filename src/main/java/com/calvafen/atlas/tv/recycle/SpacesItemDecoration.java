/*
 * Spaces grid cells evenly. Full-span items get no offsets at all. With a GridLayoutManager, the
 * column comes from the span index and the first row from the span group index, counted after
 * leading full-span items. With any other layout manager, items are assumed to fill spanCount
 * columns in adapter order. When a paint exists, onDraw fills the offset area around each child.
 */
package com.calvafen.atlas.tv.recycle;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid: {@code space} pixels between columns and between rows,
 * none on the outer edges. Items that fill a whole row (a header) get no gap. With a non-zero
 * {@code color} the gaps are painted in it.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int spanCount;
    private final Paint paint;

    private SpacesItemDecoration(int space, int color, int spanCount) {
        this.space = space;
        // Clamped to at least 1, so the divisions by spanCount in getItemOffsets cannot divide by
        // zero.
        this.spanCount = Math.max(1, spanCount);
        if (color != 0) {
            paint = new Paint();
            paint.setColor(color);
        } else {
            paint = null;
        }
    }

    public static SpacesItemDecoration create(int space, int color, int spanCount) {
        return new SpacesItemDecoration(space, color, spanCount);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views without an adapter position, such as ones being removed, keep their offsets
        // unchanged.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column;
        boolean firstRow;
        if (view.getLayoutParams() instanceof GridLayoutManager.LayoutParams
                && parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
            GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
            int spans = manager.getSpanCount();
            // An item spanning the whole row gets no offsets.
            if (lookup.getSpanSize(position) >= spans) {
                return;
            }
            // Leading whole-row items (headers) each take a row of their own above the grid.
            int headers = 0;
            // Counts full-span items from position 0 until the first cell. With headers at 0 and
            // 1, headers is 2, and the first grid row is span group 2.
            while (headers < position && lookup.getSpanSize(headers) >= spans) {
                headers++;
            }
            // Clamped so that a manager with more spans than this decoration's spanCount cannot
            // give a negative right offset.
            column = Math.min(params.getSpanIndex(), spanCount - 1);
            firstRow = lookup.getSpanGroupIndex(position, spans) == headers;
        } else {
            column = position % spanCount;
            firstRow = position < spanCount;
        }
        // Each cell loses space*(spanCount-1)/spanCount in total, so all cells keep equal widths.
        // For space 12 and spanCount 3, the columns get left/right 0/8, 4/4 and 8/0, making every
        // inner gap 8+4=12.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        // Only a top offset is used, so rows are space apart with no gap above the first row or
        // below the last.
        outRect.top = firstRow ? 0 : space;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Without a color, the gaps stay transparent.
        if (paint == null || manager == null) {
            return;
        }
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            manager.getDecoratedBoundsWithMargins(child, bounds);
            // The bounds include the offsets, so these three rectangles are the left gap, the
            // right gap and the top gap of the child.
            c.drawRect(bounds.left, bounds.top, child.getLeft(), bounds.bottom, paint);
            c.drawRect(child.getRight(), bounds.top, bounds.right, bounds.bottom, paint);
            c.drawRect(child.getLeft(), bounds.top, child.getRight(), child.getTop(), paint);
        }
    }
}
