/*
 * Abstract binding that holds the name, image, price, container and selection views of a gift page
 * item. GiftPageItemBindingImpl builds it from its mapped views and passes a local field count of
 * 0.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class GiftPageItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView gitNameView;
    @NonNull
    public final android.widget.ImageView giftView;
    @NonNull
    public final android.widget.TextView priceView;
    @NonNull
    public final android.widget.RelativeLayout root;
    @NonNull
    public final android.widget.ImageView selectView;
    /**
     * Each kept view is stored once in a final field and is never reassigned afterwards.
     */
    public GiftPageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView gitNameView
        , android.widget.ImageView giftView
        , android.widget.LinearLayout giftWrapView
        , android.widget.TextView priceView
        , android.widget.RelativeLayout root
        , android.widget.ImageView selectView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gitNameView = gitNameView;
        this.giftView = giftView;
        this.priceView = priceView;
        this.root = root;
        this.selectView = selectView;
    }
}
