/*
 * Holds the store screen's title bar, pager and SmartTabLayout as final fields, with one bindable
 * StoreViewModel slot named mStore. The constructor passes the binding component, root and local
 * field count to ViewDataBinding, then stores the three views. setStore is left to a concrete
 * subclass.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.calvafen.atlas.tv.personal.StoreViewModel;
import com.calvafen.atlas.tv.widget.TitleView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * The store screen: title bar, tab strip and the pages it drives.
 */
public abstract class DreamStoreLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TitleView titleView;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final SmartTabLayout tabLayout;

    /**
     * Named mStore, so its setter is setStore rather than setViewModel as on the other screens; it
     * starts null.
     */
    @Bindable
    protected StoreViewModel mStore;

    public DreamStoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TitleView titleView
        , ViewPager viewPager
        , SmartTabLayout tabLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    public abstract void setStore(@Nullable StoreViewModel store);
}
