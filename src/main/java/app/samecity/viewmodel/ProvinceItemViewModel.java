/*
 * Item view model for one province name in a list. Its click command sends the province name
 * through the same selectCity call that area and city items use.
 */
package app.samecity.viewmodel;

import android.view.View;

import androidx.annotation.NonNull;

import com.calvafen.atlas.common.binding.command.ImageSource;

import com.calvafen.atlas.common.base.ItemViewModel;
import com.calvafen.atlas.tv.samecity.viewmodel.ChangeProvincesViewModel;

public class ProvinceItemViewModel extends ItemViewModel<ChangeProvincesViewModel> {
    public String provinceName;

    public ProvinceItemViewModel(@NonNull ChangeProvincesViewModel viewModel, String provinceName) {
        super(viewModel);
        this.provinceName = provinceName;
    }

    /**
     * provinceName is read at click time, so it holds the value the constructor assigned.
     */
    public ImageSource<View> clickCommand = new ImageSource<>(view -> {
        this.viewModel.selectCity(provinceName);
    });

}
