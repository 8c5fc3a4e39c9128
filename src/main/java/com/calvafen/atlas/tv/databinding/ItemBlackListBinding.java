/*
 * Abstract binding for a blacklist row that holds two views and the bindable item.
 * ItemBlackListBindingImpl fills the views from its mapped slots. It also implements setItem,
 * which stores the item in mItem, flags it dirty and requests a rebind.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.common.widget.BaseImageView;
import com.calvafen.atlas.tv.po.POBlackList;

public abstract class ItemBlackListBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameText;
    @NonNull
    public final BaseImageView userPortrait;
    public ItemBlackListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView nameText
        , BaseImageView userPortrait
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.userPortrait = userPortrait;
    }

    public abstract void setItem(@Nullable POBlackList item);

    /**
     * Read by the subclass's executeBindings; a null item leaves both bound texts null.
     */
    @Bindable
    public POBlackList mItem;
}
