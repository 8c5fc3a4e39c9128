/*
 * Shows a bottom sheet with a scrolling wheel of city names and confirm and cancel buttons,
 * reporting the chosen city to a listener. init inflates the layout, styles the window and wires
 * the buttons. setCities then fills the wheel, and its selection callback keeps selectCity in step
 * with the wheel. Confirm hands selectCity to the listener and closes; cancel only closes. Both
 * paths end in dismiss, which unbinds the binding first.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.DialogChooseCityBinding;

import java.util.Arrays;
import java.util.List;

public class CityPickerDialog extends Dialog {

    public OnCitySelectedListener cityListener;
    public String selectCity;
    public DialogChooseCityBinding binding;
    
    public CityPickerDialog(Context context) {
        super(context);
        init(context);
    }

    public final void init(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_choose_city,null,false);
        setContentView(binding.getRoot());
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wlp = window.getAttributes();
        Rect rect = new Rect();
        // 获取Window的decorView
        View dv = window.getDecorView();
        dv.getWindowVisibleDisplayFrame(rect);//获取额定值,除去状态栏高度
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.GiftDialogAnim);
        window.setAttributes(wlp);
        binding.confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cityListener != null){
                    // Passes whatever selectCity holds: the first city if the wheel was never
                    // moved, or null if setCities was never given a non-empty list.
                    cityListener.onCitySelected(selectCity);
                }
                dismiss();
            }
        });
        binding.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    public void dismiss() {
        if (binding != null) binding.unbind();
        super.dismiss();
    }

    public void setCities(String[] cities) {
        // Arrays.asList wraps the array as a fixed-size list, so the overload below handles both
        // forms.
        setCities(Arrays.asList(cities));
    }

    public void setCities(final List<String> cities) {
        // Null or empty input returns at once, leaving the wheel's items and selectCity as they
        // were.
        if (cities == null || cities.size() <= 0) return;
        // Preselecting index 0 lets a confirm with no scrolling report the first city, matching
        // the position 0 set on the wheel below.
        selectCity = cities.get(0);
        binding.cityLoopView.setListener(new com.weigan.loopview.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Reads from the list given to this call, so the index maps into the same items
                // the wheel shows.
                selectCity = cities.get(index);
            }
        });
        binding.cityLoopView.setItems(cities);
        binding.cityLoopView.setCurrentPosition(0);
        binding.cityLoopView.setInitPosition(0);
    }

    public void setCityListener(OnCitySelectedListener cityListener) {
        this.cityListener = cityListener;
    }

    public interface OnCitySelectedListener {
        void onCitySelected(String city);
    }
}
