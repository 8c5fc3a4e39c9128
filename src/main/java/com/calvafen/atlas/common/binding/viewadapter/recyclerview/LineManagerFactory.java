package com.calvafen.atlas.common.binding.viewadapter.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Builds the item decoration for a RecyclerView when the "lineManager" binding is applied.
 */
public interface LineManagerFactory {

    RecyclerView.ItemDecoration create(RecyclerView recyclerView);

    /**
     * Half of {@code px} around every item, so neighbouring items sit {@code px} apart.
     */
    static LineManagerFactory spacing(final int px) {
        return recyclerView -> new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int half = px / 2;
                outRect.set(half, half, px - half, px - half);
            }
        };
    }

}
