/*
 * Binds a chat-apply screen layout to a boolean refreshing flag and a ChatApplyViewModel. Setters
 * record a dirty bit under the object lock and request a rebind. executeBindings then takes the
 * bits and updates only the views whose inputs changed. The refreshing flag switches text colors
 * and spacer visibility between two text views. The view model supplies refresh and load-more
 * listeners for two SmartRefreshLayouts, plus click sources for the two texts.
 */
package com.calvafen.atlas.tv.databinding;

import com.calvafen.atlas.tv.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.calvafen.atlas.common.binding.viewadapter.button.ImageBindingAdapter;
import com.calvafen.atlas.common.binding.command.ImageSource;
import app.binding.ViewBindingAdapters;

public class ActivityChatApplyBindingImpl extends ActivityChatApplyBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression get fixed slots 7 to 10 in the bindings
        // array; the lower slots 0 to 6 are filled by mapBindings from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 7);
        sViewsWithIds.put(R.id.const_tab, 8);
        sViewsWithIds.put(R.id.rv_friend, 9);
        sViewsWithIds.put(R.id.rv_call, 10);
    }
    /**
     * Root view of the layout, taken from slot 0 of the bindings array.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityChatApplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 11 must exceed the highest slot used, which is 10 (rv_call); a smaller
        // count would leave that view out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityChatApplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast is positional and must line up with the base constructor's parameter order.
        // The local field count of 0 means no observable fields are registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.calvafen.atlas.tv.widget.TitleView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags that mapBindings used to find these views, so the tags no longer
        // identify them to later lookups.
        this.topSpacer.setTag(null);
        this.bottomSpacer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.probationRefreshLayout.setTag(null);
        this.regularRefreshLayout.setTag(null);
        this.regularText.setTag(null);
        this.toolbarText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass sets every bound view, even if
        // no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with only bit 0x4, the whole-layout bit,
                // which both masks in executeBindings (0x5 and 0x6) include.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining dirty bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for ids 31 and 15. A null value for id 31 throws NullPointerException
        // when it is unboxed to boolean.
        if (31 == variableId) {
            setRefreshing((boolean) variable);
        }
        else if (15 == variableId) {
            setViewModel((com.calvafen.atlas.tv.im.viewModel.ChatApplyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // The field is written before the flag is set, so the rebind that follows reads the new
        // value.
        this.mRefreshing = refreshing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.calvafen.atlas.tv.im.viewModel.ChatApplyViewModel viewModel) {
        // Bit 0x2 only reaches the listener block (mask 0x6), so a new view model does not
        // recompute colors or visibility.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them in one locked step, so a setter that runs during this
        // pass sets bits for the next pass rather than having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean refreshing = mRefreshing;
        int refreshingViewInvisibleColor = 0;
        int refreshingViewInvisibleTopViewVISIBILITYInvisible = 0;
        com.calvafen.atlas.tv.im.viewModel.ChatApplyViewModel viewModel = mViewModel;
        int refreshingViewInvisibleColor2 = 0;
        int refreshingViewVISIBLEViewINVISIBLE = 0;
        OnLoadMoreListener viewModelProbationLoadMoreEvent = null;
        ImageSource<View> viewModelRegularAction = null;
        OnRefreshListener viewModelRegularRefreshEvent = null;
        OnRefreshListener viewModelProbationRefreshEvent = null;
        ImageSource<View> viewModelProbationAction = null;
        OnLoadMoreListener viewModelRegularLoadMoreEvent = null;

        // Mask 0x5 covers refreshing (0x1) and a full invalidate (0x4). For example,
        // setRefreshing(true) alone leaves 0x1, which passes this test but fails the 0x6 test, so
        // only colors and visibility are updated.
        if ((dirtyFlags & 0x5L) != 0) {
            if((dirtyFlags & 0x5L) != 0) {
                if(refreshing) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }
                // With refreshing true, regularText gets chat_apply_tab_normal and toolbarText
                // gets chat_apply_tab_selected. With false the colors swap, so exactly one of the
                // two texts shows the selected color.
                refreshingViewInvisibleColor = refreshing ? androidx.databinding.ViewDataBinding.getColorFromResource(regularText, R.color.chat_apply_tab_normal) : androidx.databinding.ViewDataBinding.getColorFromResource(regularText, R.color.chat_apply_tab_selected);
            // topSpacer is visible only when refreshing is false, and bottomSpacer only when it is
            // true, so one spacer is always visible and the other invisible.
            refreshingViewInvisibleTopViewVISIBILITYInvisible = ((refreshing) ? android.view.View.INVISIBLE : android.view.View.VISIBLE);
        refreshingViewInvisibleColor2 = refreshing ? androidx.databinding.ViewDataBinding.getColorFromResource(toolbarText, R.color.chat_apply_tab_selected) : androidx.databinding.ViewDataBinding.getColorFromResource(toolbarText, R.color.chat_apply_tab_normal);
        refreshingViewVISIBLEViewINVISIBLE = ((refreshing) ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        }

        // Mask 0x6 covers a new view model (0x2) and a full invalidate (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model, all six locals stay null and are passed to the adapters
                // as null.
                if (viewModel != null) {
                    // read viewModel.friendLoadMoreListener
                    viewModelProbationLoadMoreEvent = viewModel.friendLoadMoreListener;
                    // read viewModel.callTabClick
                    viewModelRegularAction = viewModel.callTabClick;
                    // read viewModel.friendRefreshListener
                    viewModelProbationRefreshEvent = viewModel.friendRefreshListener;
                    // read viewModel.callRefreshListener
                    viewModelRegularRefreshEvent = viewModel.callRefreshListener;
                    // read viewModel.friendTabClick
                    viewModelProbationAction = viewModel.friendTabClick;
                    // read viewModel.callLoadMoreListener
                    viewModelRegularLoadMoreEvent = viewModel.callLoadMoreListener;
                }


        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.topSpacer.setVisibility(refreshingViewInvisibleTopViewVISIBILITYInvisible);
            this.bottomSpacer.setVisibility(refreshingViewVISIBLEViewINVISIBLE);
            this.regularText.setTextColor(refreshingViewInvisibleColor);
            this.toolbarText.setTextColor(refreshingViewInvisibleColor2);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The probation layout is paired with the friend listeners and the regular layout with
            // the call listeners.
            ViewBindingAdapters.bindRefreshListeners(this.probationRefreshLayout, viewModelProbationRefreshEvent, viewModelProbationLoadMoreEvent);
            ViewBindingAdapters.bindRefreshListeners(this.regularRefreshLayout, viewModelRegularRefreshEvent, viewModelRegularLoadMoreEvent);
            // regularText takes callTabClick and toolbarText takes friendTabClick, matching the
            // color pairing above.
            ImageBindingAdapter.onClickCommand(this.regularText, viewModelRegularAction, false);
            ImageBindingAdapter.onClickCommand(this.toolbarText, viewModelProbationAction, false);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows this to 0x4 before
     * any binding pass.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): refreshing
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
