/*
 * Binds AreaItemViewModel search hits to item_search_city rows through the layout's cityInfo
 * variable. ChangeProvincesViewModel.searchCities clears and refills this adapter's list and then
 * notifies it of the change.
 */
package com.calvafen.atlas.tv.samecity.adapter;

import com.calvafen.atlas.tv.R;
import app.samecity.viewmodel.AreaItemViewModel;

import com.calvafen.atlas.tv.databinding.ItemSearchCityBinding;
import com.calvafen.atlas.tv.im.adapter.BaseDataBindingRecyclerViewAdapter;

import java.util.List;

public class SearCityAdapter extends BaseDataBindingRecyclerViewAdapter<AreaItemViewModel, ItemSearchCityBinding> {

    public SearCityAdapter(List<AreaItemViewModel> items) {
        super(items);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_search_city;
    }

    @Override
    public void bindItem(ItemSearchCityBinding binding, int position) {
        binding.setCityInfo(getItems().get(position));
    }
}
