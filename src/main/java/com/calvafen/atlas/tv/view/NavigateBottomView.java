/*
 * A bottom navigation bar with four tab buttons and a numeric badge. The layout routes clicks
 * through clickHandler to call, which stores the clicked tab in selectedTab as 569, 7, 435 or 143
 * for the first to fourth tab. call then tells the NavigateListener whether that tab was already
 * selected and lets updateTabs restyle all four buttons. The badge in titleText is shown with a
 * count or hidden, and clicking titleContainer reports onBadgeCleared without changing the
 * selection.
 */
package com.calvafen.atlas.tv.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;

import com.calvafen.atlas.common.binding.command.ImageSource;
import com.calvafen.atlas.common.binding.command.CommandConsumer;

import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.ViewBottomNavigationBinding;

public class NavigateBottomView extends FrameLayout implements CommandConsumer<View> {

    /**
     * Handler object the bound layout uses to hand button clicks to call.
     */
    public ImageSource<View> clickHandler = new ImageSource<>(this);
    public ViewBottomNavigationBinding binding;

    public NavigateListener navigateListener;
    /**
     * Starts on the first tab; initView applies it through updateTabs right after inflating.
     */
    public int selectedTab = 569;

    public NavigateBottomView(@NonNull Context context) {
        this(context, null);
    }

    public NavigateBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigateBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setNavigateBottomClickListener(NavigateListener listener) {
        this.navigateListener = listener;
    }

    public void setProvince(String province) {
        // The province text replaces the second tab's label.
        binding.secondTabButton.setText(province);
    }

    public void showNewsCount(int newsCount) {
        binding.titleText.setVisibility(VISIBLE);
        // The count is written as plain decimal text, and negative values are shown too.
        binding.titleText.setText(String.valueOf(newsCount));
    }

    public void hideNewsCount() {
        binding.titleText.setVisibility(GONE);
        // Hiding also resets the text to "0".
        binding.titleText.setText("0");
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (binding != null) binding.unbind();
    }

    @Override
    public void call(View target) {
        // Without a listener the click is dropped entirely: selectedTab is not changed and the
        // buttons are not restyled.
        if (navigateListener == null) return;
        // True when the clicked tab was already selected. For example, with selectedTab 569 a
        // first-tab click sends onFirstTabSelected(true) and leaves selectedTab as it is.
        boolean isTabSelected = false;
        switch (target.getId()) {
            case R.id.firstTabButton:
                if (selectedTab == 569) {
                    isTabSelected = true;
                } else {
                    selectedTab = 569;
                }
                navigateListener.onFirstTabSelected(isTabSelected);
                break;
            case R.id.secondTabButton:
                if (selectedTab == 7) {
                    isTabSelected = true;
                } else {
                    selectedTab = 7;
                }
                navigateListener.onSecondTabSelected(isTabSelected);
                break;
            case R.id.thirdTabButton:
                if (selectedTab == 435) {
                    isTabSelected = true;
                } else {
                    selectedTab = 435;
                }
                navigateListener.onThirdTabSelected(isTabSelected);
                break;
            case R.id.titleContainer:
                // Badge clicks leave selectedTab unchanged, so updateTabs below just reapplies the
                // current styles.
                navigateListener.onBadgeCleared();
                break;
            case R.id.fourthTabButton:
                if (selectedTab == 143) {
                    isTabSelected = true;
                } else {
                    selectedTab = 143;
                }
                selectedTab = 143;
                navigateListener.onFourthTabSelected(isTabSelected);
                break;
        }
        // Runs for every click that reached the switch, including ids that have no case.
        updateTabs();
    }

    public final void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.view_bottom_navigation, this, true);
        // Setting the view on the binding lets the layout reach clickHandler.
        binding.setNavigateView(this);
        updateTabs();
    }

    public final void updateTabs() {
        // Each case marks exactly one button selected and enlarges its text; a selectedTab outside
        // the four codes changes nothing.
        switch (selectedTab) {
            case 569:
                binding.firstTabButton.setSelected(true);
                binding.secondTabButton.setSelected(false);
                binding.thirdTabButton.setSelected(false);
                binding.fourthTabButton.setSelected(false);
                updateTabTextSize(binding.firstTabButton, true);
                updateTabTextSize(binding.secondTabButton, false);
                updateTabTextSize(binding.thirdTabButton, false);
                updateTabTextSize(binding.fourthTabButton, false);
                break;
            case 7:
                binding.firstTabButton.setSelected(false);
                binding.secondTabButton.setSelected(true);
                binding.thirdTabButton.setSelected(false);
                binding.fourthTabButton.setSelected(false);
                updateTabTextSize(binding.firstTabButton, false);
                updateTabTextSize(binding.secondTabButton, true);
                updateTabTextSize(binding.thirdTabButton, false);
                updateTabTextSize(binding.fourthTabButton, false);
                break;
            case 435:
                binding.firstTabButton.setSelected(false);
                binding.secondTabButton.setSelected(false);
                binding.thirdTabButton.setSelected(true);
                binding.fourthTabButton.setSelected(false);
                updateTabTextSize(binding.firstTabButton, false);
                updateTabTextSize(binding.secondTabButton, false);
                updateTabTextSize(binding.thirdTabButton, true);
                updateTabTextSize(binding.fourthTabButton, false);
                break;
            case 143:
                binding.firstTabButton.setSelected(false);
                binding.secondTabButton.setSelected(false);
                binding.thirdTabButton.setSelected(false);
                binding.fourthTabButton.setSelected(true);
                updateTabTextSize(binding.firstTabButton, false);
                updateTabTextSize(binding.secondTabButton, false);
                updateTabTextSize(binding.thirdTabButton, false);
                updateTabTextSize(binding.fourthTabButton, true);
                break;
        }
    }

    public final void updateTabTextSize(TextView targetView, boolean isSelected) {
        // Selected tab text is 15 sp and the rest 13 sp, in scaled pixels so it follows the user's
        // font scale.
        float textSize = isSelected ? 15f : 13f;
        targetView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    @BindingAdapter(requireAll = false, value = {"province", "newsCount"})
    public static void bindProvinceAndCount(NavigateBottomView target, String province, int newsCount) {
        // An empty or null province keeps the current label. A newsCount of 0, which is also the
        // value an unbound count arrives as, hides the badge; any other value shows it.
        if (!TextUtils.isEmpty(province)) target.setProvince(province);
        if (newsCount == 0) {
            target.hideNewsCount();
        } else {
            target.showNewsCount(newsCount);
        }
    }
    /**
     * Each tab callback gets true when the tab was already the selected one, so hosts can tell a
     * repeat click from a switch.
     */
    public interface NavigateListener {
        void onFirstTabSelected(boolean isSelected);

        void onSecondTabSelected(boolean isSelected);

        void onThirdTabSelected(boolean isSelected);

        void onFourthTabSelected(boolean isSelected);

        void onBadgeCleared();
    }

}
