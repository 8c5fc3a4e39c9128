/*
 * Item view model for one city name, used among other places by the hot city grid. Clicking it
 * passes the stored name to the parent's selectCity.
 */
package app.samecity.viewmodel;

import android.view.View;

import androidx.annotation.NonNull;

import com.calvafen.atlas.common.binding.command.ImageSource;

import com.calvafen.atlas.common.base.ItemViewModel;
import com.calvafen.atlas.tv.samecity.viewmodel.ChangeProvincesViewModel;

public class CityItemViewModel extends ItemViewModel<ChangeProvincesViewModel> {
    public String cityName;

    public CityItemViewModel(@NonNull ChangeProvincesViewModel viewModel, String cityName) {
        super(viewModel);
        this.cityName = cityName;
    }

    /**
     * The lambda reads cityName at click time, after the constructor has set it, not when the
     * field is initialized.
     */
    public ImageSource<View> clickCommand = new ImageSource<>(view -> {
        this.viewModel.selectCity(cityName);
    });
}
