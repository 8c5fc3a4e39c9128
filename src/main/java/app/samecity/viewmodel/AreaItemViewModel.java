/*
 * Item view model for one area name in a list. Its click command passes the stored name to the
 * parent ChangeProvincesViewModel's selectCity.
 */
package app.samecity.viewmodel;

import android.view.View;

import androidx.annotation.NonNull;

import com.calvafen.atlas.common.binding.command.ImageSource;

import com.calvafen.atlas.common.base.ItemViewModel;
import com.calvafen.atlas.tv.samecity.viewmodel.ChangeProvincesViewModel;

public class AreaItemViewModel extends ItemViewModel<ChangeProvincesViewModel> {
    public String areaName;

    public AreaItemViewModel(@NonNull ChangeProvincesViewModel viewModel, String areaName) {
        super(viewModel);
        this.areaName = areaName;
    }

    /**
     * Field initializers run before the constructor body assigns areaName, but the lambda reads
     * areaName only when clicked, so it sees the assigned value.
     */
    public ImageSource<View> clickCommand = new ImageSource<>(view -> {
        this.viewModel.selectCity(areaName);
    });

}
