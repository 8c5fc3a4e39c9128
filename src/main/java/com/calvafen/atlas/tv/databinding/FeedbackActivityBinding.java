/*
 * Base type for the feedback screen binding. It holds the title, the counter text, the edit field
 * and the submit text as final fields, set once by its constructor, and leaves the setter of the
 * bound FeedbackViewModel to a subclass.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.tv.personal.FeedbackViewModel;
import com.calvafen.atlas.tv.widget.TitleView;

/**
 * The feedback screen: the text field, its length counter (labelText) and the submit text
 * (hintText), enabled once something is typed.
 */
public abstract class FeedbackActivityBinding extends ViewDataBinding {

    @NonNull
    public final TitleView titleView;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final EditText feedbackEdit;
    @NonNull
    public final TextView hintText;

    @Bindable
    protected FeedbackViewModel mFeedbackViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged; the four views arrive already cast by
     * the subclass from its mapped array.
     */
    public FeedbackActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TitleView titleView
        , TextView labelText
        , EditText feedbackEdit
        , TextView hintText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.labelText = labelText;
        this.feedbackEdit = feedbackEdit;
        this.hintText = hintText;
    }

    public abstract void setFeedbackViewModel(@Nullable FeedbackViewModel feedbackViewModel);
}
