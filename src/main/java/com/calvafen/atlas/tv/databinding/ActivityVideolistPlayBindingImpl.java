/*
 * Holds the views of the video list playback screen. The constructor collects the root
 * RelativeLayout and five views found by id, including two IjkVideoView players and a ViewPager2,
 * and passes them to the base class as typed fields. No variable is bound to any view, so the
 * dirty-flag cycle only tracks whether a rebind was requested: invalidateAll sets a flag,
 * hasPendingBindings reports it, and executeBindings clears it without touching a view.
 */
package com.calvafen.atlas.tv.databinding;

import com.calvafen.atlas.tv.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityVideolistPlayBindingImpl extends ActivityVideolistPlayBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 belongs to the root, so the
        // ids start at slot 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.player_layout, 1);
        sViewsWithIds.put(R.id.next_player, 2);
        sViewsWithIds.put(R.id.current_player, 3);
        sViewsWithIds.put(R.id.videolist_pager, 4);
        sViewsWithIds.put(R.id.current_back, 5);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ActivityVideolistPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array: the root at index 0 and the five id-mapped views at
        // indexes 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityVideolistPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order: current_back
        // sits in slot 5 but is passed first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.calvafen.atlas.tv.widget.ijkplayer.IjkVideoView) bindings[3]
            , (com.calvafen.atlas.tv.widget.ijkplayer.IjkVideoView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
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
