/*
 * Declares the views that the provinces screen binding exposes, plus the bindable
 * ChangeProvincesViewModel. ActivityChangeProvincesBindingImpl supplies the views by position from
 * its bindings array and fills viewModel through its setter.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.atlas.common.widget.BaseImageView;
import com.calvafen.atlas.tv.samecity.viewmodel.ChangeProvincesViewModel;

public abstract class ActivityChangeProvincesBinding extends ViewDataBinding {
    @NonNull
    public final BaseImageView backButton;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RecyclerView cityList;
    @NonNull
    public final EditText searchInput;

    /**
     * viewModel is assigned by the subclass setter and read at the start of every executeBindings
     * pass; it may be null, and the views then fall back to default values.
     */
    @Bindable
    public ChangeProvincesViewModel viewModel;

    public ActivityChangeProvincesBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             ConstraintLayout rootLayout, EditText searchInput, FrameLayout emptyContainer, BaseImageView backButton,
                                             BaseImageView topImage, LinearLayout contentLayout, RecyclerView provinceList, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        // The RecyclerView passed in as provinceList is exposed as cityList; the subclass takes it
        // from bindings slot 8, and searchInput from slot 3.
        this.cityList = provinceList;
    }
}
