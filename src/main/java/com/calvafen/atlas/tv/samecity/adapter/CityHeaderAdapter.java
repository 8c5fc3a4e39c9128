/*
 * Binds each HotCitiesViewModel to the header_city_list layout. In ChangeProvincesViewModel this
 * adapter sits first in the ConcatAdapter and holds the single header item built after a
 * successful city load.
 */
package com.calvafen.atlas.tv.samecity.adapter;

import com.calvafen.atlas.tv.R;
import app.samecity.viewmodel.HotCitiesViewModel;

import com.calvafen.atlas.tv.databinding.HeaderCityListBinding;
import com.calvafen.atlas.tv.im.adapter.BaseDataBindingRecyclerViewAdapter;

import java.util.List;

public class CityHeaderAdapter extends BaseDataBindingRecyclerViewAdapter<HotCitiesViewModel, HeaderCityListBinding> {

    /**
     * ChangeProvincesViewModel passes null here and supplies the items later through refreshItems.
     */
    public CityHeaderAdapter(List<HotCitiesViewModel> items) {
        super(items);
    }

    @Override
    public int getLayoutId() {
        return R.layout.header_city_list;
    }

    @Override
    public void bindItem(HeaderCityListBinding binding, int position) {
        binding.setModel(getItems().get(position));
    }
}
