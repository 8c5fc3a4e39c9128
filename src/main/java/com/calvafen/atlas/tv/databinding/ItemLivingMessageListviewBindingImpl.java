/*
 * Concrete binding for the chat-message row, a FrameLayout root around one CallChatMessageView.
 * Each setter stores its value, sets its bit in mDirtyFlags under the object lock and requests a
 * rebind. executeBindings later copies and clears the mask and pushes only the changed values into
 * the view, the listener first. The constructor marks everything dirty, so the first pass sets
 * both values even when they are null.
 */
package com.calvafen.atlas.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.tv.connection.widget.CallChatMessageView;
import com.calvafen.atlas.tv.connection.widget.CallChatMessageView.AnimationListener;
import com.zalnelor.im.been.CallChatMessageBeen;

public class ItemLivingMessageListviewBindingImpl extends ItemLivingMessageListviewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final CallChatMessageView mboundView1;

    public ItemLivingMessageListviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array, with the root at index 0 and the message view at
        // index 1, which is how the next constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ItemLivingMessageListviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CallChatMessageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit is set, but both masks in executeBindings, 0x5 and
                // 0x6, include it, so the next pass rebinds the listener and the message.
                mDirtyFlags = 0x4L;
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
        if (10 == variableId) {
            setListener((AnimationListener) variable);
        }
        else if (36 == variableId) {
            setMessage((CallChatMessageBeen) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable AnimationListener listener) {
        this.mListener = listener;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // mask, so a change that races with a pass is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setMessage(@Nullable CallChatMessageBeen message) {
        this.mMessage = message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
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
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing in one locked step means a setter called during this pass sets a
            // fresh bit and causes another pass.
            mDirtyFlags = 0;
        }
        com.calvafen.atlas.tv.connection.widget.CallChatMessageView.AnimationListener listener = mListener;
        com.zalnelor.im.been.CallChatMessageBeen message = mMessage;

        // The listener goes in before the message, so a gift image that loads at once still reports.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setCallChatMessageViewListener(listener);
        }
        // Example: after setMessage alone the mask is 0x2; 0x2 & 0x5 is 0, so the listener is left
        // as it is, while 0x2 & 0x6 is 2, so the message is set.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setMessage(message);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mListener
        flag 1 (0x2L): mMessage
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
