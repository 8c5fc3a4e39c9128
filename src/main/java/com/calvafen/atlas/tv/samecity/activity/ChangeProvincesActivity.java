/*
 * Runs the city picker screen. It reads the page value from its launch Intent and passes it to
 * ChangeProvincesViewModel, then starts the city load. After that it reacts to two view model
 * streams: clearSearchEvent empties and unfocuses the search field and hides the keyboard, and
 * each searchKeyword change toggles the back button and reruns the search.
 */
package com.calvafen.atlas.tv.samecity.activity;

import com.calvafen.atlas.tv.R;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.calvafen.atlas.common.base.BaseActivity;
import com.calvafen.atlas.common.utils.DeviceUtils;
import com.calvafen.atlas.tv.databinding.ActivityChangeProvincesBinding;
import com.calvafen.atlas.tv.samecity.viewmodel.ChangeProvincesViewModel;

public class ChangeProvincesActivity extends BaseActivity<ActivityChangeProvincesBinding, ChangeProvincesViewModel> {

    /**
     * The Intent names no component, so the caller sets the target class before starting it.
     * initData reads the page value back.
     */
    public static Intent createIntent(int page) {
        Intent intent = new Intent();
        intent.putExtra("INTENT_PAGE", page);
        return intent;
    }

    @Override
    public void initData() {
        super.initData();
        // Without the extra the page falls back to 816, one of the two values that selectCity acts
        // on.
        int page = getIntent().getIntExtra("INTENT_PAGE", 816);
        viewModel.setPage(page);
        viewModel.loadCities();

        viewModel.clearSearchEvent.observe(this, aBoolean -> {
            EditText editText = binding.searchInput;
            editText.setText("");
            editText.clearFocus();
            DeviceUtils.hideSoftInput(this, editText);
        });
        viewModel.searchKeyword.observe(this, keyword -> {
            // The back button is visible only while the keyword is non-empty. Clearing the keyword
            // hides it and also runs a search that returns null.
            binding.backButton.setVisibility(TextUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE);
            viewModel.searchCities(keyword);
        });
    }

    @Override
    public int initVariableId() {
        return 14;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_change_provinces;
    }

    @Override
    public ChangeProvincesViewModel initViewModel() {
        return createViewModel(this, ChangeProvincesViewModel.class);
    }
}
