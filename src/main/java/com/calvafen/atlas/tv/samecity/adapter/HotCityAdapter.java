/*
 * Binds CityItemViewModel entries to item_hot_city cells, handing each model to the layout's city
 * variable so the bound layout draws it. It adds no extra view logic.
 */
package com.calvafen.atlas.tv.samecity.adapter;

import com.calvafen.atlas.tv.R;
import app.samecity.viewmodel.CityItemViewModel;

import com.calvafen.atlas.tv.databinding.ItemHotCityBinding;
import com.calvafen.atlas.tv.im.adapter.BaseDataBindingRecyclerViewAdapter;

import java.util.List;

public class HotCityAdapter extends BaseDataBindingRecyclerViewAdapter<CityItemViewModel, ItemHotCityBinding> {

    public HotCityAdapter(List<CityItemViewModel> items) {
        super(items);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_hot_city;
    }

    @Override
    public void bindItem(ItemHotCityBinding binding, int position) {
        binding.setCity(getItems().get(position));
    }
}
