/*
 * Data binding for a payment web page: a LinearLayout root holding a title bar and a bridge web
 * view. The constructor maps the inflated tree into three slots, passes slots 1 and 2 to the base
 * class as titleView and webView, and requests a first bind. Variable id 41 is accepted for a
 * PayViewModel, yet executeBindings reads nothing from it and only resets the dirty flags.
 */
package com.calvafen.atlas.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.tv.R;

public class ActivityPayWebBindingImpl extends ActivityPayWebBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_view, 1);
        // These slot numbers must match the casts in the second constructor: slot 1 is cast to
        // TitleView and slot 2 to IBridgeWebView, so swapping them would throw a
        // ClassCastException.
        sViewsWithIds.put(R.id.web_view, 2);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityPayWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root at 0 plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityPayWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.calvafen.atlas.tv.widget.TitleView) bindings[1]
            , (com.calvafen.atlas.tv.web.IBridgeWebView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero flags make hasPendingBindings return true until executeBindings resets
                // them to 0.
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
        // Any other id returns false so the binding reports that the variable does not belong to
        // this layout.
        if (41 == variableId) {
            setViewModel((com.calvafen.atlas.tv.personal.topupcenter.viewmodel.PayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.calvafen.atlas.tv.personal.topupcenter.viewmodel.PayViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
