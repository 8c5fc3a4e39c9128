/*
 * Binds the video list fragment layout. The constructor locates eleven views through mapBindings,
 * passes ten of them to the base class, keeps the root itself and then marks everything dirty.
 * setViewModel and invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, and when either bit is set it
 * wires the retry button's click to the view model's refreshCommand. No observable fields are
 * tracked, so only those two calls lead to a rebind.
 */
package com.calvafen.atlas.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.tv.R;

public class FragmentVideolistBindingImpl extends FragmentVideolistBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fullscreen_view, 2);
        sViewsWithIds.put(R.id.signal_view, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.play_view, 5);
        sViewsWithIds.put(R.id.live_room_view, 6);
        sViewsWithIds.put(R.id.full_super, 7);
        sViewsWithIds.put(R.id.page_layout, 8);
        sViewsWithIds.put(R.id.black_bg_view, 9);
        sViewsWithIds.put(R.id.live_room_bg_view, 10);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public FragmentVideolistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of eleven covers indices 0 to 10, which is the highest index in
        // sViewsWithIds plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentVideolistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the base constructor by position, each cast from a mapped slot; for example,
        // bindings[7] is the view with id full_super. A local field count of 0 means no
        // observables are tracked.
        super(bindingComponent, root, 0
            , (com.calvafen.atlas.tv.widget.ijkplayer.IjkVideoView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.calvafen.atlas.tv.widget.ijkplayer.IjkVideoView) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.Button) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (android.view.View) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The binding tags are needed only for the lookup, so they are cleared once the views are
        // held.
        this.rootLayout.setTag(null);
        this.retryButton.setTag(null);
        setRootTag(root);
        // Forces the first binding pass, and in doing so replaces the all-ones field initializer
        // with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; because executeBindings tests against 0x3, it counts
                // as a change of everything.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id matched here is accepted. Any other id returns false, which tells the caller
        // the variable is not part of this layout.
        if (70 == variableId) {
            setViewModel((com.calvafen.atlas.tv.home.viewModel.VideoListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.calvafen.atlas.tv.home.viewModel.VideoListViewModel ViewModel) {
        this.videoListViewModel = ViewModel;
        synchronized(this) {
            // OR-ing keeps any pending full-rebind bit, for example 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a flag set while binding runs is
            // kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvafen.atlas.common.binding.command.ImageSource refreshCommandObject = null;
        com.calvafen.atlas.tv.home.viewModel.VideoListViewModel viewModel = this.videoListViewModel;

        // Example: after only setViewModel the flags are 0x1, and 0x1 & 0x3 is non-zero, so the
        // command is rebound. With flags at 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.refreshCommand
                    refreshCommandObject = viewModel.refreshCommand;
                }

                // When the view model is null, the command passed here is null.
                com.calvafen.atlas.common.binding.viewadapter.button.ImageBindingAdapter.onClickCommand(this.retryButton, refreshCommandObject, false);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
