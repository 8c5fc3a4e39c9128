/*
 * Holds references to the views of a title layout, a RelativeLayout plus two ImageViews and two
 * TextViews, and binds no data to them. setTitleView discards its argument and executeBindings
 * only clears mDirtyFlags. The constructor looks up the views by id, then invalidateAll marks the
 * binding dirty and requests a rebind, and that pass resets the flags so hasPendingBindings
 * reports false.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvafen.atlas.tv.R;

public class ViewTitleBindingImpl extends ViewTitleBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Five ids map into slots 1 to 5, slot 0 holds the root LinearLayout, and together they
        // give the array size of 6 used in mapBindings.
        sViewsWithIds.put(R.id.close_root, 1);
        sViewsWithIds.put(R.id.ic_add_title, 2);
        sViewsWithIds.put(R.id.ic_add_title_img, 3);
        sViewsWithIds.put(R.id.sub_title, 4);
        sViewsWithIds.put(R.id.sub_title_img, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ViewTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ViewTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are not in index order (3, 5, 4, 2 after slot 1), so the parent
        // constructor's parameter order decides which field receives which view.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is accepted as the titleView id, but storing it has no effect because setTitleView
        // has an empty body.
        if (62 == variableId) {
            setTitleView((com.calvafen.atlas.tv.widget.TitleView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleView(@Nullable com.calvafen.atlas.tv.widget.TitleView TitleView) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
