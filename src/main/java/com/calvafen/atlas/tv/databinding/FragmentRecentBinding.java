/*
 * Holds the view references and the bindable RecentViewModel for the layout bound by
 * FragmentRecentBindingImpl, storing the five views its constructor receives in final fields;
 * viewModel is written by that subclass's setViewModel and read in its executeBindings.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentRecentBinding extends ViewDataBinding {

	// variables
    @Bindable
    public com.calvafen.atlas.tv.im.viewModel.RecentViewModel viewModel;
    // views
    @NonNull
    public final android.widget.LinearLayout headerLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycleView;
    @NonNull
    public final android.widget.LinearLayout leftLayout;
    @NonNull
    public final android.widget.LinearLayout rightLayout;
    @NonNull
    public final com.calvafen.atlas.tv.widget.TitleView titleView;

    /**
     * The concrete binding fills these parameters by position, passing headerLayout from slot 3,
     * recycleView from slot 5, leftLayout from slot 1, rightLayout from slot 2 and titleView from
     * slot 4.
     */
    public FragmentRecentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout headerLayout, androidx.recyclerview.widget.RecyclerView recycleView, android.widget.LinearLayout leftLayout
        , android.widget.LinearLayout rightLayout, com.calvafen.atlas.tv.widget.TitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.recycleView = recycleView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.titleView = titleView;
    }
}
