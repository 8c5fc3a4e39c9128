/*
 * Binds one ProvinceItemViewModel per sorted city name to item_city_list rows. Because it follows
 * the header in the merged list, list index i appears at adapter position i + 1.
 */
package com.calvafen.atlas.tv.samecity.adapter;

import com.calvafen.atlas.tv.R;
import app.samecity.viewmodel.ProvinceItemViewModel;

import com.calvafen.atlas.tv.databinding.ItemCityListBinding;
import com.calvafen.atlas.tv.im.adapter.BaseDataBindingRecyclerViewAdapter;

import java.util.List;

public class ProvincesAdapter extends BaseDataBindingRecyclerViewAdapter<ProvinceItemViewModel, ItemCityListBinding> {

    /**
     * ChangeProvincesViewModel passes null here and fills the rows later through refreshItems.
     */
    public ProvincesAdapter(List<ProvinceItemViewModel> items) {
        super(items);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_city_list;
    }

    @Override
    public void bindItem(ItemCityListBinding binding, int position) {
        binding.setModel(getItems().get(position));
    }
}
