/*
 * Feeds a ViewPager from a fixed list of ready-made GiftImageView pages. instantiateItem adds the
 * list's view to the pager and returns it as the page key, destroyItem removes that same view, and
 * isViewFromObject matches by identity.
 */
package com.calvafen.atlas.tv.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.calvafen.atlas.tv.widget.GiftImageView;

import java.util.List;

public class GiftDialogAdapter extends PagerAdapter {

    public List<GiftImageView> images;

    public GiftDialogAdapter(Context context, List<GiftImageView> imageViewList) {
        images = imageViewList;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(images.get(position));
    }

    @Override
    public int getCount() {
        // The page count follows the list, which is held by reference.
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        GiftImageView view = images.get(position);
        // The same instance is reused each time, so it must have no parent when added, or addView
        // throws.
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
