/*
 * Supplies ViewPager2 with one VideoInfoFragment per feed entry, packing the entry, its position
 * and a fixed category number into the fragment's arguments. Stable ids come from each entry's
 * hashCode, and containsItem searches the list by that same value, so the pager can match
 * surviving fragments to entries after the list changes.
 */
package com.calvafen.atlas.tv.play.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.torlavex.tv.data.FeedsEntity;
import com.calvafen.atlas.tv.home.feed.VideoInfoFragment;

import java.util.ArrayList;

/**
 * TV 观看视频 Adapter
 */
public class PlayListAdapter extends FragmentStateAdapter {
    /**
     * Shared and mutable; changes made here reach the pager only after one of the adapter's notify
     * methods is called.
     */
    public ArrayList<FeedsEntity> feeds;

    public PlayListAdapter(FragmentActivity activity, ArrayList<FeedsEntity> feeds) {
        super(activity);
        this.feeds = feeds;
    }

    /**
     * Out-of-range guard: with three feeds, position 3 returns null instead of throwing.
     */
    public FeedsEntity getFeedAt(int position){
        if(feeds != null && feeds.size() > position){
            return feeds.get(position);
        }
        return null;
    }

    @Override
    public boolean containsItem(long itemId) {
        if(feeds != null){
            for (FeedsEntity feed : feeds){
                if(feed.hashCode() == itemId){
                    return true;
                }
            }
        }
        return false;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        FeedsEntity feed = feeds.get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("feedItemVideo",feed);
        bundle.putInt("pagerItemPosition", position);
        bundle.putInt("categoryID", 18);
        VideoInfoFragment fragment = new VideoInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return feeds == null ? 0 : feeds.size();
    }

    @Override
    public long getItemId(int position) {
        if(position < feeds.size()){
            return feeds.get(position).hashCode();
        }
        return -1;
    }
}
