/*
 * Builds a two-tab store screen: a title bar with a back icon, and a ViewPager whose pages are an
 * on-sale goods list and a purchased goods list, linked to a SmartTabLayout. Swiping to a page and
 * tapping a tab both go through refreshFragment, which reloads whichever fragment is at that
 * position. The pager adapter is created in initView and kept in a field so that refreshFragment
 * can look pages up later.
 */
package com.calvafen.atlas.tv.personal;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.calvafen.atlas.common.base.BaseActivity;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.DreamStoreLayoutBinding;

/**
 * Store Activity
 */

public class StoreActivity extends BaseActivity<DreamStoreLayoutBinding, StoreViewModel> {
    /**
     * Null until initView runs; refreshFragment checks for null, so calls made before setup do
     * nothing.
     */
    public FragmentPagerItemAdapter pagerAdapter;

    @Override
    public int initContentView (Bundle savedInstanceState) {
        return R.layout.dream_store_layout;
    }

    @Override
    public int initVariableId () {
        return 58;
    }

    @Override
    public void initView () {
        super.initView();
        binding.titleView.setTitle(getString(R.string.text_store));
        binding.titleView.setLeftImage(R.drawable.icon_back);
        //create view pager items
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The order of the add calls fixes the positions: position 0 is the on-sale list and
        // position 1 is the purchased list.
        FragmentPagerItems pages = FragmentPagerItems.with(this)
                .add(getString(R.string.text_on_sale), GoodsListFragment.class)
                .add(getString(R.string.text_purchased), BoughtGoodsListFragment.class)
                .create();
        pagerAdapter = new FragmentPagerItemAdapter(fragmentManager, pages);
        binding.viewPager.setAdapter(pagerAdapter);
        // setViewPager builds the tabs from the pager's adapter, so it must come after setAdapter.
        binding.tabLayout.setViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled (int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected (int position) {
                refreshFragment(position);
            }

            @Override
            public void onPageScrollStateChanged (int state) {

            }
        });
        // Tapping the tab that is already selected fires no page change, so this listener covers
        // that case; a tap on a different tab reaches refreshFragment from both listeners.
        binding.tabLayout.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked (int position) {
                refreshFragment(position);
            }
        });
    }

    /**
     * Looks up the fragment at the position through the adapter's getPage and calls the reload
     * method that matches its type; a page that has not been created yet (null) or any other
     * fragment type is left alone.
     */
    public final void refreshFragment (int position) {
        if (pagerAdapter != null && pagerAdapter.getPage(position) != null) {
            Fragment fragment = pagerAdapter.getPage(position);
            if (fragment instanceof GoodsListFragment) {
                ((GoodsListFragment) fragment).loadGoods();
            } else if (fragment instanceof BoughtGoodsListFragment) {
                ((BoughtGoodsListFragment) fragment).reloadData();
            }
        }
    }
}
