/*
 * Abstract binding for the video-list layout. It holds the two IjkVideoView players, the list and
 * pager, the loading, error and refresh containers, and the @Bindable VideoListViewModel. No
 * binding logic is here; the constructor only stores the views passed in.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calvafen.atlas.tv.home.viewModel.VideoListViewModel;
import com.calvafen.atlas.tv.widget.ijkplayer.IjkVideoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentVideolistBinding extends ViewDataBinding {
    @NonNull
    public final IjkVideoView firstVideoView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final IjkVideoView secondVideoView;
    @NonNull
    public final RelativeLayout loadingLayout;
    @NonNull
    public final RelativeLayout errorLayout;
    @NonNull
    public final Button retryButton;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final View separatorView;
    @NonNull
    public final RelativeLayout pageLayout;
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * Nothing in this class assigns this field, so it stays null until it is set from outside the
     * class.
     */
    @Bindable
    public VideoListViewModel videoListViewModel;

    public FragmentVideolistBinding(Object _bindingComponent, View _root, int _localFieldCount
                                       , IjkVideoView firstVideoView, RecyclerView recyclerView
                                       , IjkVideoView secondVideoView, RelativeLayout loadingLayout
                                       , RelativeLayout errorLayout, Button retryButton
                                       , SmartRefreshLayout refreshLayout, View separatorView
                                       , RelativeLayout pageLayout, ViewPager2 viewPager) {
        // _localFieldCount tells ViewDataBinding how many observed-field slots to reserve. Each
        // view is then stored once in its final field, matched by parameter position.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstVideoView = firstVideoView;
        this.recyclerView = recyclerView;
        this.secondVideoView = secondVideoView;
        this.loadingLayout = loadingLayout;
        this.errorLayout = errorLayout;
        this.retryButton = retryButton;
        this.refreshLayout = refreshLayout;
        this.separatorView = separatorView;
        this.pageLayout = pageLayout;
        this.viewPager = viewPager;
    }
}
