/*
 * Feeds a FragmentPagerAdapter with FriendsFragment pages from a list given through setFragments.
 * The page count and each page come straight from that list. The count is zero until a list is
 * set.
 */
package com.calvafen.atlas.tv.personal.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calvafen.atlas.tv.personal.FriendsFragment;

import java.util.List;

public class FriendPageAdapter extends FragmentPagerAdapter {
    public List<FriendsFragment> fragments;

    public FriendPageAdapter(@NonNull FragmentManager fm, int behavior) {
        // behavior goes to FragmentPagerAdapter unchanged, so the caller picks how pages that are
        // not current are handled.
        super(fm, behavior);
    }

    public void setFragments(List<FriendsFragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments == null ? null : fragments.get(position);
    }
}
