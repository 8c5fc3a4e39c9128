/*
 * Shows the same-city feed inside a SmartRefreshLayout driven by SameCityViewModel. initData gets
 * the activity-scoped MainViewModel, binds it to the layout, and starts the first load with that
 * model's current cityName. The view model then reports back through two streams. offsetEvent
 * closes whichever refresh or load-more spinner is running, and hasContent decides whether
 * load-more may fire before the list fills the screen.
 */
package com.calvafen.atlas.tv.samecity.fragment;

import com.calvafen.atlas.tv.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.calvafen.atlas.common.base.BaseFragment;
import com.calvafen.atlas.tv.app.viewmodel.MainViewModel;
import com.calvafen.atlas.tv.databinding.FragmentSameCityBinding;
import com.calvafen.atlas.tv.samecity.viewmodel.SameCityViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SameCityFragment extends BaseFragment<FragmentSameCityBinding, SameCityViewModel> {

    public MainViewModel mainViewModel;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_same_city;
    }

    @Override
    public int initVariableId() {
        return 50;
    }

    @Override
    public SameCityViewModel initViewModel() {
        return createViewModel(this, SameCityViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        // Passing the activity rather than this fragment ties the model to the activity's scope.
        mainViewModel = createViewModel(getActivity(), MainViewModel.class);
        binding.setMainViewModel(mainViewModel);

        // cityName is read only once here. This fragment does not observe later changes to it.
        viewModel.loadSameCity(mainViewModel.cityName.getValue());

        SmartRefreshLayout refreshLayout = binding.refreshLayout;
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);

        // The two completion calls depend on whether the offset is zero, and both paths then call
        // setNoMoreData(false).
        viewModel.offsetEvent.observe(this, integer -> {
            // integer is unboxed for the comparison, so a null value would throw.
            if (integer == 0) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
            refreshLayout.setNoMoreData(false);
        });

        viewModel.hasContent.observe(this, aBoolean -> {
            // While hasContent is false, load-more may fire even when the items do not fill the
            // screen.
            refreshLayout.setEnableLoadMoreWhenContentNotFull(!aBoolean);
        });
    }
}
