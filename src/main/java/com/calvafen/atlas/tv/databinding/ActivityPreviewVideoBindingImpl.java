/*
 * Binds the preview-video layout to a PreviewVideoViewModel by making the view model's
 * selectHelper the click command of fullscreenImage, the only view tied to data. setViewModel sets
 * bit 0x1 and invalidateAll sets bit 0x2, and either bit makes executeBindings read selectHelper
 * again. Both setters schedule a rebind. executeBindings takes and clears the flags under the
 * object's lock before it touches any view.
 */
package com.calvafen.atlas.tv.databinding;

import com.calvafen.atlas.tv.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.common.binding.command.ImageSource;
import com.calvafen.atlas.common.binding.viewadapter.button.ImageBindingAdapter;

public class ActivityPreviewVideoBindingImpl extends ActivityPreviewVideoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views that have an id but no binding expression are found by id and stored at these fixed
     * slots of the bindings array. Slot 0 is the root, and slot 1 is missing from this map, so it
     * is filled from a binding tag.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.video_view, 2);
        viewIdMap.put(R.id.title_back, 3);
        viewIdMap.put(R.id.next_step, 4);
        viewIdMap.put(R.id.img_pause_big, 5);
        viewIdMap.put(R.id.video_play_btn, 6);
        viewIdMap.put(R.id.uplod_progress, 7);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites it with 0x2 before
     * any binding runs.
     */
    public long dirtyFlags = -1L;
    public ActivityPreviewVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array: the root at 0 plus slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }
    public ActivityPreviewVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (com.calvafen.atlas.tv.widget.ijkplayer.IjkVideoView) bindings[2]
            );
        // Clears the tags that mapBindings has already used to locate these views.
        this.fullscreenImage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so a full rebind replaces any partial flags.
                // 0x2 alone is enough because executeBindings tests the mask 0x3.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 46 is accepted. Any other id leaves the binding untouched and returns false, so
        // the caller can tell that the variable does not belong to this layout.
        if (46 == variableId) {
            setViewModel((com.calvafen.atlas.tv.publish.viewmodel.PreviewVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.calvafen.atlas.tv.publish.viewmodel.PreviewVideoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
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
            // Copy and zero under the lock, so a setViewModel that runs during this pass sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.calvafen.atlas.tv.publish.viewmodel.PreviewVideoViewModel viewModel = this.viewModel;
        ImageSource viewModelSelectHelper = null;

        // Example: after setViewModel alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so
        // selectHelper is read. A null view model leaves it null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectHelper
                    viewModelSelectHelper = viewModel.selectHelper;
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // A null view model still reaches the adapter, with a null command.
            ImageBindingAdapter.onClickCommand(this.fullscreenImage, viewModelSelectHelper, false);
        }
    }
}
