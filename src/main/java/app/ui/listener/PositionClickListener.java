/*
 * Binds a fixed list position to a shared click callback, so one callback can serve many item
 * views and learn which position was clicked.
 */
package app.ui.listener;

import android.view.View;

/**
 * 带position的item事件
 *
 */
public final class PositionClickListener implements View.OnClickListener {

    public final ItemClickCallback itemClickCallback;
    public final int position;

    public PositionClickListener(ItemClickCallback itemClickCallback, int position) {
        this.itemClickCallback = itemClickCallback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        itemClickCallback.onItemClick(position, v);
    }

    /**
     * item点击事件
     */
    public interface ItemClickCallback {

        void onItemClick(int position, View v);
    }
}
