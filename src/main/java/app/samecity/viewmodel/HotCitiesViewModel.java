/*
 * Builds a three-column grid of hot cities. Each city becomes a CityItemViewModel that shares the
 * parent ChangeProvincesViewModel. A separate click command selects whatever city the shared
 * selectedCity LiveData currently holds.
 */
package app.samecity.viewmodel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;

import com.calvafen.atlas.common.binding.command.ImageSource;

import com.calvafen.atlas.common.base.ItemViewModel;
import com.calvafen.atlas.tv.samecity.adapter.HotCityAdapter;
import com.calvafen.atlas.tv.samecity.viewmodel.ChangeProvincesViewModel;

import java.util.ArrayList;
import java.util.List;

public class HotCitiesViewModel extends ItemViewModel<ChangeProvincesViewModel> {
    public GridLayoutManager layoutManager;
    public HotCityAdapter adapter;
    public MutableLiveData<String> selectedCity;

    public HotCitiesViewModel(@NonNull ChangeProvincesViewModel viewModel, MutableLiveData<String> selectedCity, List<String> hotCityList) {
        super(viewModel);
        layoutManager = new GridLayoutManager(viewModel.getApplication(), 3);
        // The adapter starts with no items. refreshItems then fills it with one item per hot city
        // name, in the order of hotCityList.
        adapter = new HotCityAdapter(null);
        this.selectedCity = selectedCity;
        List<CityItemViewModel> models = new ArrayList<>();
        for (String cityName : hotCityList) {
            models.add(new CityItemViewModel(viewModel, cityName));
        }
        this.adapter.refreshItems(models);
    }

    public ImageSource<View> clickCommand = new ImageSource<>(view -> {
        // The LiveData value is read when the click happens, not when the model is built. If
        // nothing has been set, null is passed on to selectCity.
        this.viewModel.selectCity(this.selectedCity.getValue());
    });
}
