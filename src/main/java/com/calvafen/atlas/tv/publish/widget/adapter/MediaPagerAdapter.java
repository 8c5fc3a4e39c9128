/*
 * Supplies three fixed ViewPager2 pages, each a MediaListFragment that is told its page index.
 * Whenever a page is created, it hands the current images, videos and extra-item lists to the
 * ImageSelection singleton. setData swaps the lists and moves all three page ids to a new range,
 * so containsItem rejects the old ids and the pager rebuilds every page.
 */
package com.calvafen.atlas.tv.publish.widget.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.publish.picker.ImageSelection;

import com.calvafen.atlas.tv.publish.widget.MediaListFragment;
import com.calvafen.atlas.tv.publish.widget.po.ImageItem;

import java.util.ArrayList;

/**
 * 相册分页Adapter
 */
public class MediaPagerAdapter extends FragmentStateAdapter {
    public int dataVersion = 1;

    /**
     * Field initializers run in order, so the first ids are 10000, 10001 and 10002. After one
     * setData call they become 20000 to 20002.
     */
    public long baseId = dataVersion * 10000L;
    public long[] itemIds = {baseId, baseId + 1, baseId + 2};

    public ArrayList<ImageItem> images = new ArrayList<>();
    public ArrayList<ImageItem> videos = new ArrayList<>();
    public ArrayList<ImageItem> extraItems = new ArrayList<>();

    public MediaPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }


    public void setData(ArrayList<ImageItem> images, ArrayList<ImageItem> videos, ArrayList<ImageItem> extraItems) {
        // fresh ids on every data change so the existing pages get replaced
        dataVersion++;
        baseId = dataVersion * 10000L;
        itemIds = new long[]{baseId, baseId + 1, baseId + 2};

        this.images = images;
        this.videos = videos;
        this.extraItems = extraItems;
        notifyDataSetChanged();
    }

    @Override
    public boolean containsItem(long itemId) {
        for (long id : itemIds) {
            if (id == itemId) {
                return true;
            }
        }

        return false;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = new MediaListFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("mediaListDataKey", position);

        fragment.setArguments(bundle);

        // The lists go into shared singleton state, so what it holds is whatever the most recent
        // createFragment call pushed.
        ImageSelection.getInstance().setFolderImages(images);
        ImageSelection.getInstance().setPreviewImages(videos);
        ImageSelection.getInstance().setCroppedImages(extraItems);

        return fragment;
    }

    @Override
    public int getItemCount() {
        // Must match the length of itemIds, because getItemId indexes that array directly.
        return 3;
    }


    @Override
    public long getItemId(int position) {
        return itemIds[position];
    }
}
