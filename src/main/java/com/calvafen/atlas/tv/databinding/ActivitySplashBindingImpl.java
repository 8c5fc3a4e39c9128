/*
 * Binds the splash layout to a SplashViewModel: the root, a banner image and a skip text view are
 * pulled out of the inflated tree, and executeBindings copies the view model's click handler,
 * countdown text and banner image into them. The countdown and banner LiveData are observed
 * through local field slots 0 and 1. When one changes, onFieldChange sets a dirty bit, and the
 * next rebind rereads only the groups whose bits are set. setViewModel, invalidateAll and the
 * change handlers all share mDirtyFlags under the object's lock, and executeBindings takes and
 * clears it before touching any view.
 */
package com.calvafen.atlas.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.common.binding.adapter.image.GlideBindingAdapters;
import com.calvafen.atlas.common.binding.viewadapter.button.ImageBindingAdapter;
import com.calvafen.atlas.common.binding.command.ImageSource;

public class ActivitySplashBindingImpl extends ActivitySplashBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a three-slot array from tagged views: slot 0 is the
        // root layout, 1 the banner image and 2 the skip text; with no includes and no id map, no
        // view is found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields, matching the two LiveData slots
        // registered in executeBindings.
        super(bindingComponent, root, 2
            , (com.calvafen.atlas.common.widget.BaseImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the view tags that mapBindings used to find each bound view, now that the binding
        // holds direct references.
        this.bannerImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.skipText.setTag(null);
        // Records this binding on the root view so it can be fetched back from that view later.
        setRootTag(root);
        // Runs last so the first rebind sees every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces any partial bits: 0x8 alone matches every
                // read mask in executeBindings (0xc, 0xd, 0xe), so the next pass rereads
                // everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, since the layout has no included child
            // bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 56, the same id setViewModel announces, is claimed; any other id returns false,
        // and a value of the wrong type fails the cast with ClassCastException.
        if (56 == variableId) {
            setViewModel((com.calvafen.atlas.tv.splash.viewmodel.SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.calvafen.atlas.tv.splash.viewmodel.SplashViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in all three read masks, so a new view model refreshes the click handler,
            // countdown and banner together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the slot given to updateLiveDataRegistration, 0 for the
                // countdown text and 1 for the banner image; returning true tells the base class a
                // rebind is needed.
                return onChangeTextLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeBannerImage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTextLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> TextLiveData, int fieldId) {
        switch (fieldId) {
            // A LiveData change reports fieldId 0; it sets bit 0x1, which is only in mask 0xd, so
            // the next pass touches just the skip text.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeBannerImage(androidx.lifecycle.MutableLiveData<java.lang.String> BannerImage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x2 is only in mask 0xe, so a banner change reloads the image
                        // without rebinding the click handler or text.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving while views are being written
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> textLiveData = null;
        java.lang.String textLiveDataGet = null;
        androidx.lifecycle.LiveData<java.lang.String> bannerLiveData = null;
        java.lang.String bannerImageGet = null;
        ImageSource<View> clickHandler = null;
        com.calvafen.atlas.tv.splash.viewmodel.SplashViewModel viewModel = mViewModel;

        // Mask 0xc is the view model bit plus the full bit; the click handler is a plain field,
        // not observed, so only a new view model or invalidateAll rereads it.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.clickHandler
                    clickHandler = viewModel.clickHandler;
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.countdownText
                    textLiveData = viewModel.countdownText;
                }
                // Re-registering on each pass moves the observer to whichever LiveData the current
                // view model holds; with a null view model it receives null and the old observer
                // is dropped.
                updateLiveDataRegistration(0, textLiveData);


                if (textLiveData != null) {
                    // read viewModel.textLiveData.getValue()
                    textLiveDataGet = textLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read viewModel.bannerImage
                    bannerLiveData = viewModel.bannerImage;
                }
                updateLiveDataRegistration(1, bannerLiveData);


                if (bannerLiveData != null) {
                    // read viewModel.bannerImage.getValue()
                    bannerImageGet = bannerLiveData.getValue();
                }
        }
        // All reads finish before any view is written; the same handler goes to both the banner
        // and the skip text, so tapping either runs it, and a null view model passes a null
        // handler.
        if ((dirtyFlags & 0xcL) != 0) {

            ImageBindingAdapter.onClickCommand(this.bannerImage, clickHandler, false);
            ImageBindingAdapter.onClickCommand(this.skipText, clickHandler, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            GlideBindingAdapters.loadImage(this.bannerImage, bannerImageGet, 0, 0.0F);
        }
        // Worked case: a countdown tick leaves dirtyFlags at 0x1; 0x1 & 0xc and 0x1 & 0xe are 0
        // while 0x1 & 0xd is 1, so only this setText runs.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skipText, textLiveDataGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textLiveData
        flag 1 (0x2L): bannerImage
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
