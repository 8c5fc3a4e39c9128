/*
 * Binds share-platform items into a row. Each item's data is set on its binding and also stored as
 * the view's tag, and every item except the first is spaced from its neighbour by a left margin.
 */
package com.calvafen.atlas.tv.share.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.share.grid.GridItemModel;

import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.ItemShareBinding;
import com.calvafen.atlas.tv.im.common.BaseDataBindingRecyclerViewAdapter;

import java.util.List;

/**
 * 分享面板
 */
public class ShareViewAdapter extends BaseDataBindingRecyclerViewAdapter<GridItemModel, ItemShareBinding> {

    public int itemMargin;

    public ShareViewAdapter(List<GridItemModel> items, int itemMargin) {
        super(items);
        this.itemMargin = itemMargin;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_share;
    }

    @Override
    public void bindItem(ItemShareBinding binding, int position) {
        GridItemModel data = getItems().get(position);
        binding.setShareData(data);
        // The tag holds the item, so the click handler can read the chosen platform back from the
        // clicked view.
        binding.linearLayout.setTag(data);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) binding.linearLayout.getLayoutParams();
        // Both branches assign the margin because item views are recycled. Example: a view first
        // bound at position 2 with margin itemMargin must be reset to 0 if it is later reused at
        // position 0.
        if (position == 0) {
            layoutParams.leftMargin = 0;
        } else {
            layoutParams.leftMargin = itemMargin;
        }
        binding.linearLayout.setLayoutParams(layoutParams);
    }

}
