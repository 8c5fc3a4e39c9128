/*
 * Binds a layout holding a header, left and right layouts, a TitleView and a RecyclerView to a
 * RecentViewModel, attaching three of the view model's click commands to the header, left and
 * right layouts. mapBindings fills a six-slot array whose slots 4 and 5 come from the ids in
 * sViewsWithIds. setViewModel, or setVariable with id 48, stores the model, sets dirty bit 0x1 and
 * requests a rebind. executeBindings applies the commands when bit 0x1 or the invalidate-all bit
 * 0x2 is set.
 */
package com.calvafen.atlas.tv.databinding;

import com.calvafen.atlas.tv.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvafen.atlas.common.binding.command.ImageSource;
import com.calvafen.atlas.common.binding.viewadapter.button.ImageBindingAdapter;

public class FragmentRecentBindingImpl extends FragmentRecentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The titleView id fills slot 4 and contact_list_view fills slot 5; the constructor casts
        // them to TitleView and RecyclerView and passes them as titleView and recycleView.
        sViewsWithIds.put(R.id.titleView, 4);
        sViewsWithIds.put(R.id.contact_list_view, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentRecentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentRecentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.calvafen.atlas.tv.widget.TitleView) bindings[4]
            );
        // The three command targets, headerLayout, leftLayout and rightLayout, have their tags
        // cleared like the root, while titleView and recycleView are only held as references.
        this.headerLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone still satisfies the 0x3 mask, so the first pass attaches commands even
                // when no view model has been set.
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
        // Only variable id 48, the same id setViewModel reports, is accepted; any other id returns
        // false.
        if (48 == variableId) {
            setViewModel((com.calvafen.atlas.tv.im.viewModel.RecentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.calvafen.atlas.tv.im.viewModel.RecentViewModel ViewModel) {
        // Writes the base class's public viewModel field, which is the field executeBindings
        // reads.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setViewModel call during the pass sets a fresh
        // bit and triggers a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvafen.atlas.tv.im.viewModel.RecentViewModel viewModel = this.viewModel;
        ImageSource<View> viewModelOnSystemNoticeClick = null;
        ImageSource<View> viewModelOnSystemMessageClick = null;
        ImageSource<View> viewModelOnChatApplyClick = null;

        // Example: flags of 0x1 from setViewModel or 0x2 from invalidateAll both give a nonzero
        // result with 0x3, so either case reads the three commands; a null model leaves all three
        // null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onSystemMessageClick
                    viewModelOnSystemMessageClick = viewModel.onSystemMessageClick;
                    // read viewModel.onChatApplyClick
                    viewModelOnChatApplyClick = viewModel.onChatApplyClick;
                    // read viewModel.onSystemNoticeClick
                    viewModelOnSystemNoticeClick = viewModel.onSystemNoticeClick;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs under the same 0x3 mask, so a pass with no dirty bits leaves the existing
            // listeners untouched.
            ImageBindingAdapter.onClickCommand(this.headerLayout, viewModelOnChatApplyClick, false);
            ImageBindingAdapter.onClickCommand(this.leftLayout, viewModelOnSystemNoticeClick, false);
            ImageBindingAdapter.onClickCommand(this.rightLayout, viewModelOnSystemMessageClick, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
      flag mapping end*/
}
