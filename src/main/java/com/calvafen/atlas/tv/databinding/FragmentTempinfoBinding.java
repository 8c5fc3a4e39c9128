/*
 * Abstract binding that holds the three views of the temp-info layout and leaves all binding logic
 * to a subclass.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.tv.widget.BaseRecycleView;

public abstract class FragmentTempinfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final BaseRecycleView recyclerView;
    @NonNull
    public final ImageView rightImage;

    /**
     * Passes the observed-slot count to ViewDataBinding and stores each view once, in final fields
     * that only this constructor fills.
     */
    public FragmentTempinfoBinding(Object _bindingComponent, View _root, int _localFieldCount
                                      , ImageView leftImage, BaseRecycleView recyclerView
                                      , ImageView rightImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.recyclerView = recyclerView;
        this.rightImage = rightImage;
    }
}
