/*
 * Pages through chat messages as full-screen images, one pager page per message, with each
 * message's content used as the image source. Each page inflates its own layout, adds itself to
 * the container and serves as its own key object. Every image carries the shared long-click
 * listener and is tagged with its message, so a long-press handler can tell which picture was
 * pressed.
 */
package com.calvafen.atlas.tv.im.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;


import com.zalnelor.im.been.IMMessageBeen;
import com.zalnelor.im.been.PrivateMessageBeen;
import com.calvafen.atlas.common.widget.BaseImageView;
import com.calvafen.atlas.tv.R;

import java.util.List;

/**
 * 图片浏览适配器
 **/

public class BrowseChatPicturesAdapter extends PagerAdapter {
    /**
     * Holds the caller's list itself, so getCount and instantiateItem always see its current
     * contents.
     */
    public final List<PrivateMessageBeen> messages;
    /**
     * Only pages created after this is set pick it up, because the listener is attached in
     * instantiateItem.
     */
    public View.OnLongClickListener longClickListener;

    public BrowseChatPicturesAdapter(Context context, List<PrivateMessageBeen> messageList) {
        this.messages = messageList;
    }

    public void setLongClickListener(View.OnLongClickListener onLongClickListener) {
        this.longClickListener = onLongClickListener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (container != null)
            container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page is inflated without a parent and is then added with MATCH_PARENT in both
        // directions further down.
        View view = View.inflate(container.getContext(), R.layout.browse_images_page, null);
        BaseImageView photoView = view.findViewById(R.id.photoView);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        IMMessageBeen messageContentBeen = messages.get(position);
        photoView.setImage(messageContentBeen.getContent());
        photoView.setOnLongClickListener(longClickListener);
        // Tagging the image with its message lets the long-click handler recover the message from
        // the View alone.
        photoView.setTag(messageContentBeen);
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so identity comparison is enough.
        return view == object;
    }
}
