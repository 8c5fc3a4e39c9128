/*
 * Concrete binding for the recording layout, which has no data expressions. The constructor finds
 * every view by id through viewIdMap and hands the views to ActivityRecordBinding. invalidateAll
 * sets a single flag and executeBindings only clears it, so a rebind changes no view. setVariable
 * and onFieldChange accept calls without acting on them.
 */
package com.calvafen.atlas.tv.databinding;

import com.calvafen.atlas.tv.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityRecordBindingImpl extends ActivityRecordBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Every non-root view is reached by id in slots 1 to 15, so no view relies on a binding
        // tag apart from the root at slot 0.
        viewIdMap.put(R.id.publisher_preview, 1);
        viewIdMap.put(R.id.iv_close, 2);
        viewIdMap.put(R.id.relativeLay_topviews, 3);
        viewIdMap.put(R.id.iv_change_camera, 4);
        viewIdMap.put(R.id.iv_flash_layout, 5);
        viewIdMap.put(R.id.iv_flash, 6);
        viewIdMap.put(R.id.flash_status, 7);
        viewIdMap.put(R.id.iv_mirror_layout, 8);
        viewIdMap.put(R.id.iv_mir, 9);
        viewIdMap.put(R.id.iv_beauty_layout, 10);
        viewIdMap.put(R.id.iv_beauty, 11);
        viewIdMap.put(R.id.progress_view, 12);
        viewIdMap.put(R.id.btn_local, 13);
        viewIdMap.put(R.id.latest_pic, 14);
        viewIdMap.put(R.id.select_media_layout, 15);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public long dirtyFlags = -1L;
    public ActivityRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 covers the root plus the fifteen id slots, so the size has to grow whenever viewIdMap
        // gains a slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewIdMap));
    }
    public ActivityRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange always returns
        // false. Entries are picked by slot; for example, bindings[13] is the R.id.btn_local view
        // and becomes bottomPanel.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (com.calvafen.atlas.common.widget.BaseImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.calvafen.atlas.common.widget.BaseImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.calvafen.atlas.common.widget.BaseImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (com.calvafen.atlas.common.widget.BaseImageView) bindings[14]
            , (com.calvafen.atlas.tv.widget.RecordingProgressView) bindings[12]
            , (android.opengl.GLSurfaceView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[15]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, so hasPendingBindings is true from this point until
                // executeBindings runs.
                dirtyFlags = 0x1L;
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

    // This layout declares no variables; every variable is reported as set.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // Only resets the flag under the lock, because with no expressions there is nothing to
            // write to the views.
            this.dirtyFlags = 0;
        }
    }
}
