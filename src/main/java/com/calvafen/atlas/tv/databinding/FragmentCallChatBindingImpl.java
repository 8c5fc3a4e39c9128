/*
 * Links the call chat fragment's FrameLayout root to a CallChatViewModel under variable id 11.
 * Construction maps four slots, clears tags and marks everything dirty, and setCallChatViewModel
 * and invalidateAll set bits and request a rebind. On the rebind, executeBindings takes a snapshot
 * of the flags under the lock. If either bit was set, it hands the current view model to the chat
 * layout as its send-content listener.
 */
package com.calvafen.atlas.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.tv.connection.viewModel.CallChatViewModel;
import com.calvafen.atlas.tv.connection.widget.CallChatMessageListView;
import com.zalnelor.emoji.widget.CommunicatingChatViewLayout;

public class FragmentCallChatBindingImpl extends FragmentCallChatBinding {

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

    public FragmentCallChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root FrameLayout; slots 1 to 3 are the chat layout, the inner frame and
        // the message list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FragmentCallChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CommunicatingChatViewLayout) bindings[1]
            , (FrameLayout) bindings[2]
            , (CallChatMessageListView) bindings[3]
            );
        this.chatViewLayout.setTag(null);
        this.frameLayout.setTag(null);
        this.messageListView.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Only id 11 stores the model; other ids return false.
        if (11 == variableId) {
            setCallChatViewModel((CallChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallChatViewModel(@Nullable CallChatViewModel callChatViewModel) {
        this.mCallChatViewModel = callChatViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the change at once through property 11, while the
        // listener update waits for executeBindings.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and zeroed together under the lock, so a set that arrives
            // during the pass lands in the zeroed flags and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the call-room input hands what is typed to the view model
        if ((dirtyFlags & 0x3L) != 0) {
            // Either bit (mask 0x3) re-sends the listener, and a null view model is passed on as
            // null.
            this.chatViewLayout.setSendContentListener(mCallChatViewModel);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mCallChatViewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
