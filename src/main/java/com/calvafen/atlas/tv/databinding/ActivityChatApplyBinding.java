/*
 * Declares the views of the chat apply screen and two bindable values, a ChatApplyViewModel and a
 * refreshing flag; a subclass implements setRefreshing. The constructor receives views by position
 * and stores them in public fields, and two of the refresh layouts can be reached under two names
 * each.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.atlas.tv.im.viewModel.ChatApplyViewModel;
import com.calvafen.atlas.tv.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityChatApplyBinding extends ViewDataBinding {
    @NonNull
    public final TextView toolbarText;
    @NonNull
    public final RecyclerView applyList;
    @NonNull
    public final View bottomSpacer;
    @NonNull
    public final TextView regularText;
    @NonNull
    public final RecyclerView historyList;
    @NonNull
    public final SmartRefreshLayout loadMoreLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final SmartRefreshLayout probationRefreshLayout;
    @NonNull
    public final SmartRefreshLayout regularRefreshLayout;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final View topSpacer;

    @Bindable
    public ChatApplyViewModel mViewModel;
    /**
     * mRefreshing is the bindable field that goes with the abstract setRefreshing declared below.
     */
    @Bindable
    public boolean mRefreshing;

    public ActivityChatApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ConstraintLayout container, View topSpacer, View bottomSpacer, SmartRefreshLayout refreshLayout,
                                       SmartRefreshLayout loadMoreLayout, RecyclerView applyList, RecyclerView historyList, TitleView titleView,
                                       TextView actionText, TextView confirmText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topSpacer = topSpacer;
        this.bottomSpacer = bottomSpacer;
        this.refreshLayout = refreshLayout;
        this.loadMoreLayout = loadMoreLayout;
        // probationRefreshLayout holds the same object as refreshLayout, and regularRefreshLayout
        // the same object as loadMoreLayout, so a change made through either name affects one
        // single view.
        this.probationRefreshLayout = refreshLayout;
        this.regularRefreshLayout = loadMoreLayout;
        this.applyList = applyList;
        this.historyList = historyList;
        this.titleView = titleView;
        // The view passed in as actionText is exposed as toolbarText, and confirmText as
        // regularText.
        this.toolbarText = actionText;
        this.regularText = confirmText;
    }

    /**
     * Each subclass decides how the flag reaches its views; this class only declares the setter.
     */
    public abstract void setRefreshing(boolean refreshing);
}
