/*
 * Holds the radio group of a gift-count popup as a public field; the five radio buttons passed to
 * the constructor are not kept.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PopGiftNumBinding extends ViewDataBinding {

    @NonNull
    public final RadioGroup groupNum;

    public PopGiftNumBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton rb1, RadioButton rb10, RadioButton rb100, RadioButton rb99, RadioButton rb9999, RadioGroup groupNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupNum = groupNum;
    }
}
