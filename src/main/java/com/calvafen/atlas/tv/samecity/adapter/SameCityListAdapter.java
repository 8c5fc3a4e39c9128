/*
 * Binds same-city feed items to item_same_city_list cells and forces each cell to one size,
 * computed once from the screen width, which gives a two-column grid of tall tiles. The
 * constructor derives itemWidth and itemHeight. bindItem applies them to the root ConstraintLayout
 * on every bind, so recycled views always take the same size.
 */
package com.calvafen.atlas.tv.samecity.adapter;

import com.calvafen.atlas.tv.R;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calvafen.atlas.common.utils.UIUtils;
import com.calvafen.atlas.tv.app.TitanApplication;
import com.calvafen.atlas.tv.databinding.ItemSameCityListBinding;
import com.calvafen.atlas.tv.im.adapter.BaseDataBindingRecyclerViewAdapter;
import com.calvafen.atlas.tv.samecity.viewmodel.SameCityViewModel;

import java.util.List;

public class SameCityListAdapter
        extends BaseDataBindingRecyclerViewAdapter<SameCityViewModel.FeedItemViewModel, ItemSameCityListBinding> {
    public int itemWidth;
    public int itemHeight;

    public SameCityListAdapter(List<SameCityViewModel.FeedItemViewModel> items) {
        super(items);

        TitanApplication application = TitanApplication.getInstance();
        // two columns separated by three 4dp gaps
        int padding = UIUtils.dip2px(application, 4.0F);
        // Example: a 1080 px wide screen at 3x density gives a padding of 12, so each column is
        // (1080 - 36) / 2 = 522 px.
        itemWidth = (application.getScreenWidth() - padding * 3) / 2;
        // The height keeps a 14:25 ratio and integer division truncates it: 522 * 25 / 14 = 932.
        itemHeight = itemWidth * 25 / 14;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_same_city_list;
    }

    @Override
    public void bindItem(ItemSameCityListBinding binding, int position) {
        binding.setItem(getItems().get(position));

        ViewGroup view = binding.constraintLayout;
        // The cast holds only while this view's parent is a ConstraintLayout. Any other params
        // type throws ClassCastException.
        ViewGroup.MarginLayoutParams lp = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        lp.width = itemWidth;
        lp.height = itemHeight;
        view.setLayoutParams(lp);
    }
}
