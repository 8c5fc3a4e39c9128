/*
 * Serves a ViewPager2 with pages taken from a caller-filled list of fragments, returning the
 * stored fragment at each position; a null list yields no pages.
 */
package com.calvafen.atlas.tv.home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class HomeMainPagerAdapter extends FragmentStateAdapter {

    public List<Fragment> fragments;

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments == null ? 0 :fragments.size() ;
    }

    protected HomeMainPagerAdapter(Fragment fragment) {
        super(fragment);
    }

}
