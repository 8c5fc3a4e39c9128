/*
 * Holds the views of one call-request row, plus two bindable slots: the ApplyCallMessageBeen shown
 * and the ChatApplyViewModel. The constructor takes six resolved views, passes the binding
 * component, root and local field count to ViewDataBinding and stores the views. It then finds
 * friendTag itself inside the row. The two setters are left to a concrete subclass.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.common.widget.BaseImageView;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.im.viewModel.ChatApplyViewModel;
import com.zalnelor.im.been.ApplyCallMessageBeen;

/**
 * One video-call request row. friendTag is not a binding slot: it is looked up by id, since only
 * the adapter shows or hides it.
 */
public abstract class ChatApplyCallBinding extends ViewDataBinding {

    /**
     * A ConstraintLayout Barrier draws nothing; it lines up with the edge of the views it
     * references, and other views are positioned against it.
     */
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final BaseImageView avatarView;
    @NonNull
    public final TextView applyView;
    @NonNull
    public final TextView diamondView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView friendTag;

    @Bindable
    protected ApplyCallMessageBeen mApplyCallMessage;
    @Bindable
    protected ChatApplyViewModel mViewModel;

    public ChatApplyCallBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Barrier barrier
        , BaseImageView avatarView
        , TextView applyView
        , TextView diamondView
        , TextView nameView
        , TextView timeView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.avatarView = avatarView;
        this.applyView = applyView;
        this.diamondView = diamondView;
        this.nameView = nameView;
        this.timeView = timeView;
        // findViewById searches only under this row's root, so each recycled row gets its own tag
        // view rather than another row's.
        this.friendTag = _root.findViewById(R.id.friend_tag);
    }

    public abstract void setApplyCallMessage(@Nullable ApplyCallMessageBeen applyCallMessage);

    public abstract void setViewModel(@Nullable ChatApplyViewModel viewModel);
}
