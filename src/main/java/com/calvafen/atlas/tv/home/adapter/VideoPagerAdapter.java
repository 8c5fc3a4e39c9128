/*
 * Supplies a FragmentPagerAdapter with one VideoListFragment per title, so the titles array sets
 * both the page count and each page's label. Each page's category id depends only on its position:
 * 16 for the first page and 17 for every later page. A null titles array gives no pages and an
 * empty title.
 */
package com.calvafen.atlas.tv.home.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calvafen.atlas.tv.home.feed.VideoListFragment;

public class VideoPagerAdapter extends FragmentPagerAdapter {
    public VideoPagerAdapter(FragmentManager fm,  String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        if (titles == null) {
            return 0;
        }
        return titles.length;
    }

    public String[] titles;

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // Only position 0 differs; every later position gets the same category id.
        if (position == 0 ) {
            bundle.putInt("categoryID", 16);
        } else {
            bundle.putInt("categoryID", 17);
        }

        Fragment fragment = new VideoListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (titles == null) {
            return "";
        }
        return titles[position];
    }
}
