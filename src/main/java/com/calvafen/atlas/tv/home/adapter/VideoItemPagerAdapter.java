/*
 * Feeds a ViewPager2 with one VideoInfoFragment per FeedsEntity, passing the entity, its page
 * position and the category id through the fragment's arguments. Pages are replaced wholesale with
 * setEntities or appended with addEntities. Item ids are each entity's hashCode, and containsItem
 * searches those same values so FragmentStateAdapter can tell which saved fragments still match a
 * current item.
 */
package com.calvafen.atlas.tv.home.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.torlavex.tv.data.FeedsEntity;
import com.calvafen.atlas.tv.home.feed.VideoInfoFragment;

import java.util.ArrayList;
import java.util.List;

public class VideoItemPagerAdapter extends FragmentStateAdapter {

    public int categoryId;

    public ArrayList<FeedsEntity> entities;

    public VideoItemPagerAdapter(Fragment fragment, int categoryId) {
        super(fragment);
        this.categoryId = categoryId;
    }
    /**
     * Returns null instead of throwing when the list is null or the position is past its end; with
     * 3 entities, position 3 gives null.
     */
    public FeedsEntity getEntity(int position) {
        if (entities != null && entities.size() > position) {
            return entities.get(position);
        }
        return null;
    }

    @Override
    public boolean containsItem(long itemId) {
        // Linear scan over the current list, so each call costs one pass; a null list contains
        // nothing.
        if (entities != null) {
            for (FeedsEntity entity : entities) {
                if (entity.hashCode() == itemId) {
                    return true;
                }
            }
        }
        return false;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        FeedsEntity entity = entities.get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("feedItemVideo",entity );
        bundle.putInt("pagerItemPosition", position);
        bundle.putInt("categoryID", categoryId);
        Fragment fragment = new VideoInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemCount() {
        if (entities == null) {
            return 0;
        }
        return entities.size();
    }

    // Item ids are the entities' hash codes, matching containsItem
    @Override
    public long getItemId(int position) {
        // Positions at or past the end return -1 rather than throwing.
        if (position < entities.size()) {
            return entities.get(position).hashCode();
        } else {
           return -1;
        }
    }


    public void setEntities(ArrayList<FeedsEntity> entities) {
        // The caller's list is kept as is, and a later addEntities appends into that same list.
        this.entities = entities;
        notifyDataSetChanged();
    }

    public void addEntities(List<FeedsEntity> entities) {
        if (this.entities == null) {
            this.entities = new ArrayList<>();
        }

        // The size before addAll is the start index of the inserted range; 10 existing entities
        // plus 5 new ones notify positions 10 through 14.
        int oldSize = this.entities.size();
        this.entities.addAll(entities);
        notifyItemRangeInserted(oldSize, entities.size());
    }
}
