/*
 * Fragment that inflates the news layout with the plain BaseViewModel and adds nothing beyond the
 * two values the base class asks for.
 */
package com.calvafen.atlas.tv.news;

import com.calvafen.atlas.tv.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.calvafen.atlas.common.base.BaseFragment;
import com.calvafen.atlas.common.base.BaseViewModel;
import com.calvafen.atlas.tv.databinding.FragmentNewsBinding;

public class NewsFragment extends BaseFragment<FragmentNewsBinding, BaseViewModel> {


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_news;
    }

    @Override
    public int initVariableId() {
        // Variable id 0 is returned for the layout binding.
        return 0;
    }

}
