/*
 * Connects a VideoCommunicatingViewModel to the video screen's views. Six MutableLiveData values
 * drive visibility, clickability, progress, seconds text, title text and an image, while the click
 * action and chronometer tick listener are attached directly. In mDirtyFlags, bits 0 to 5 mark a
 * changed LiveData slot, bit 6 a new view model and bit 7 a full rebind. setViewModel,
 * invalidateAll and the on*Changed callbacks set these bits; executeBindings takes and clears
 * them, reads only the groups whose mask matches, re-registers each LiveData it reads, then
 * updates the views. Through those registrations a LiveData change reaches onFieldChange, which
 * marks its slot so the next pass refreshes only what depends on it.
 */
package com.calvafen.atlas.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.tv.R;

public class ActivityVideoCommunicatingBindingImpl extends ActivityVideoCommunicatingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Four views are located by id at slots 15 to 18 of the 19-entry array. The other slots
        // come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.surface_view, 15);
        sViewsWithIds.put(R.id.fragment_layout, 16);
        sViewsWithIds.put(R.id.progress_layout3, 17);
        sViewsWithIds.put(R.id.backImage, 18);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;
    @NonNull
    public final android.widget.TextView elapsedText;
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * This is a second pie progress bar, driven by countdown15, separate from progressBar, which
     * follows countdown30.
     */
    @NonNull
    public final com.calvafen.atlas.tv.widget.PieProgressBar loadingProgress;
    @NonNull
    public final android.widget.TextView percentText;

    public ActivityVideoCommunicatingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ActivityVideoCommunicatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of LiveData registration slots, numbered 0 to 5 in
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.opengl.GLSurfaceView) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[5]
            , (com.calvafen.atlas.common.widget.BaseImageView) bindings[12]
            , (com.calvafen.atlas.common.widget.BaseImageView) bindings[14]
            , (com.calvafen.atlas.common.widget.BaseImageView) bindings[13]
            , (android.widget.FrameLayout) bindings[9]
            , (com.calvafen.atlas.common.widget.BaseImageView) bindings[4]
            , (com.calvafen.atlas.tv.widget.PieProgressBar) bindings[10]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Chronometer) bindings[3]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.clickLayout.setTag(null);
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        this.imageThree.setTag(null);
        this.frameOne.setTag(null);
        this.imageFour.setTag(null);
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.elapsedText = (android.widget.TextView) bindings[11];
        this.elapsedText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.loadingProgress = (com.calvafen.atlas.tv.widget.PieProgressBar) bindings[6];
        this.loadingProgress.setTag(null);
        this.percentText = (android.widget.TextView) bindings[7];
        this.percentText.setTag(null);
        this.progressBar.setTag(null);
        this.frameThree.setTag(null);
        this.textView.setTag(null);
        this.chronometer.setTag(null);
        setRootTag(root);
        // The pass starts with only the full-rebind bit 0x80 set. Every mask in executeBindings
        // includes that bit, so the first pass reads every value and touches every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops any other pending bits. 0x80 alone already selects every group,
                // so nothing is skipped.
                mDirtyFlags = 0x80L;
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
        // Only id 68 is accepted. Anything else returns false and leaves the binding unchanged.
        if (68 == variableId) {
            setViewModel((com.calvafen.atlas.tv.connection.viewModel.VideoCommunicatingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.calvafen.atlas.tv.connection.viewModel.VideoCommunicatingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 appears in every group mask, so a new view model re-reads all six LiveData
            // values and re-registers their observers against the new objects.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Slot 0 holds countdown30,
        // 1 timerEnabled, 2 videoEnabled, 3 countdown15, 4 remainingTime and 5 status. Returning
        // true makes the base class request a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onElapsedChanged((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 1 :
                return onMutedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onConnectedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onDurationChanged((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 4 :
                return onSubtitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onStatusChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onElapsedChanged(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewModelElapsed, int fieldId) {
        // LiveData changes arrive with fieldId 0, and any other id sets nothing. Slot 0 sets 0x1,
        // which selects the countdown30 group (mask 0xc1).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onMutedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelMuted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 selects the timerEnabled group (mask 0xc2).
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onConnectedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 selects the videoEnabled group (mask 0xc4).
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDurationChanged(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewModelDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 selects the countdown15 group (mask 0xc8).
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSubtitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 selects the remainingTime group (mask 0xd0).
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStatusChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x20 selects the status group (mask 0xe0).
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock. A LiveData change or setter arriving
            // mid-pass sets a fresh bit and leads to another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.calvafen.atlas.tv.connection.viewModel.VideoCommunicatingViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Long> viewModelCountdown30 = null;
        java.lang.Long androidxDatabindingViewDataBindingSafeUnboxViewModelCountdown30 = null;
        long androidxDatabindingViewDataBindingSafeUnboxViewModelCountdown30_1 = 0;
        boolean viewModelCountdown30Positive = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCountdown30Long0L = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCountdown30GONEViewVISIBLE = 0;
        android.widget.Chronometer.OnChronometerTickListener viewModelTickListener = null;
        com.calvafen.atlas.common.binding.command.ImageSource<android.view.View> viewModelClickAction = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTimerEnabled = null;
        java.lang.Boolean viewModelTimerEnabledValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTimerEnabled = false;
        int viewModelSChatGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVideoEnabled = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVideoEnabled = null;
        boolean viewModelVideoEnabledUnboxed = false;
        int viewModelSImageGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Long> viewModelCountdown15 = null;
        java.lang.Long androidxDatabindingViewDataBindingSafeUnboxViewModelCountdown15_1 = null;
        long androidxDatabindingViewDataBindingSafeUnboxViewModelCountdown15 = 0;
        boolean viewModelCountdown15Positive = false;
        boolean viewModelSTimer2Enabled = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCountdown15GONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRemainingTime = null;
        java.lang.String viewModelRemainingTime2 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStatus = null;
        java.lang.String viewModelStatusText = null;

        // 0xff covers bits 0 to 7. Each inner mask combines one LiveData bit with 0x40 and 0x80,
        // so a single LiveData change re-reads only its own group.
        if ((dirtyFlags & 0xffL) != 0) {


            // Registration runs even when the LiveData is null, replacing whatever slot 0 watched
            // before. A null view model, LiveData or value unboxes to 0. For example, 12 gives
            // zero-test false and positive true, while null or 0 gives zero-test true and positive
            // false.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countdown30
                        viewModelCountdown30 = viewModel.countdown30;
                    }
                    updateLiveDataRegistration(0, viewModelCountdown30);


                    if (viewModelCountdown30 != null) {
                        // read viewModel.countdown30.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelCountdown30 = viewModelCountdown30.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.countdown30.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCountdown30_1 = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelCountdown30);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.countdown30.getValue()) == (0L)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCountdown30Long0L = (androidxDatabindingViewDataBindingSafeUnboxViewModelCountdown30_1) == (0L);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.countdown30.getValue()) > 0
                    viewModelCountdown30Positive = (androidxDatabindingViewDataBindingSafeUnboxViewModelCountdown30_1) > (0L);
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelCountdown30Positive) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.countdown30.getValue()) > 0) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCountdown30GONEViewVISIBLE = ((viewModelCountdown30Positive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            else {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.countdown30.getValue()) == (0L)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCountdown30Long0L = false;
            }
            // tickListener and clickAction are plain fields, not LiveData, with no slot of their
            // own. They are re-read only for a new view model or a full rebind.
            if ((dirtyFlags & 0xc0L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.tickListener
                        viewModelTickListener = viewModel.tickListener;
                        // read viewModel.clickAction
                        viewModelClickAction = viewModel.clickAction;
                    }
            }
            // timerEnabled true later hides titleText (GONE). false or null shows it, since
            // safeUnbox maps null to false.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timerEnabled
                        viewModelTimerEnabled = viewModel.timerEnabled;
                    }
                    updateLiveDataRegistration(1, viewModelTimerEnabled);


                    if (viewModelTimerEnabled != null) {
                        // read viewModel.timerEnabled.getValue()
                        viewModelTimerEnabledValue = viewModelTimerEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.timerEnabled.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTimerEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTimerEnabledValue);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelTimerEnabled) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.timerEnabled.getValue()) ? View.GONE : View.VISIBLE
                    viewModelSChatGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelTimerEnabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // videoEnabled true later makes clickLayout GONE, and false or null makes it VISIBLE.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.videoEnabled
                        viewModelVideoEnabled = viewModel.videoEnabled;
                    }
                    updateLiveDataRegistration(2, viewModelVideoEnabled);


                    if (viewModelVideoEnabled != null) {
                        // read viewModel.videoEnabled.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelVideoEnabled = viewModelVideoEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.videoEnabled.getValue())
                    viewModelVideoEnabledUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelVideoEnabled);
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelVideoEnabledUnboxed) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.videoEnabled.getValue()) ? View.GONE : View.VISIBLE
                    viewModelSImageGONEViewVISIBLE = ((viewModelVideoEnabledUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // A countdown15 of 0 or null makes clickLayout clickable and hides loadingProgress and
            // percentText. A value of 7 gives clickable false with both views VISIBLE. A negative
            // value hides both views and still leaves clickLayout unclickable.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countdown15
                        viewModelCountdown15 = viewModel.countdown15;
                    }
                    updateLiveDataRegistration(3, viewModelCountdown15);


                    if (viewModelCountdown15 != null) {
                        // read viewModel.countdown15.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelCountdown15_1 = viewModelCountdown15.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.countdown15.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCountdown15 = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelCountdown15_1);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.countdown15.getValue()) == (0L)
                    viewModelSTimer2Enabled = (androidxDatabindingViewDataBindingSafeUnboxViewModelCountdown15) == (0L);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.countdown15.getValue()) > 0
                    viewModelCountdown15Positive = (androidxDatabindingViewDataBindingSafeUnboxViewModelCountdown15) > (0L);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelCountdown15Positive) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.countdown15.getValue()) > 0) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCountdown15GONEViewVISIBLE = ((viewModelCountdown15Positive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            else {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.countdown15.getValue()) == (0L)
                    viewModelSTimer2Enabled = false;
            }
            // The remainingTime string, null included, is later passed to titleText as it stands.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.remainingTime
                        viewModelRemainingTime = viewModel.remainingTime;
                    }
                    updateLiveDataRegistration(4, viewModelRemainingTime);


                    if (viewModelRemainingTime != null) {
                        // read viewModel.remainingTime.getValue()
                        viewModelRemainingTime2 = viewModelRemainingTime.getValue();
                    }
            }
            // The status string, possibly null, later becomes the image source for imageTwo.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.status
                        viewModelStatus = viewModel.status;
                    }
                    updateLiveDataRegistration(5, viewModelStatus);


                    if (viewModelStatus != null) {
                        // read viewModel.status.getValue()
                        viewModelStatusText = viewModelStatus.getValue();
                    }
            }
        }
        // Views are updated only after all reads. clickLayout is touched by two groups,
        // clickability here from countdown15 and visibility from videoEnabled, so either can
        // change without the other.
        if ((dirtyFlags & 0xc8L) != 0) {
            this.clickLayout.setClickable(viewModelSTimer2Enabled);
            this.loadingProgress.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelCountdown15GONEViewVISIBLE);
            com.calvafen.atlas.tv.widget.PieProgressBar.bindProgress(this.loadingProgress, androidxDatabindingViewDataBindingSafeUnboxViewModelCountdown15);
            this.percentText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelCountdown15GONEViewVISIBLE);
            app.binding.ViewBindingAdapters.bindSecondsText(this.percentText, androidxDatabindingViewDataBindingSafeUnboxViewModelCountdown15);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.clickLayout.setVisibility(viewModelSImageGONEViewVISIBLE);
        }
        // The same click action goes to seven views, and the chronometer gets the view model's
        // tick listener. With a null view model, null is passed to each.
        if ((dirtyFlags & 0xc0L) != 0) {
            com.calvafen.atlas.common.binding.viewadapter.button.ImageBindingAdapter.onClickCommand(this.clickLayout, viewModelClickAction, androidx.databinding.ViewDataBinding.safeUnbox(false));
            com.calvafen.atlas.common.binding.viewadapter.button.ImageBindingAdapter.onClickCommand(this.imageOne, viewModelClickAction, androidx.databinding.ViewDataBinding.safeUnbox(false));
            com.calvafen.atlas.common.binding.viewadapter.button.ImageBindingAdapter.onClickCommand(this.imageThree, viewModelClickAction, androidx.databinding.ViewDataBinding.safeUnbox(false));
            com.calvafen.atlas.common.binding.viewadapter.button.ImageBindingAdapter.onClickCommand(this.frameOne, viewModelClickAction, androidx.databinding.ViewDataBinding.safeUnbox(false));
            com.calvafen.atlas.common.binding.viewadapter.button.ImageBindingAdapter.onClickCommand(this.imageFour, viewModelClickAction, androidx.databinding.ViewDataBinding.safeUnbox(false));
            com.calvafen.atlas.common.binding.viewadapter.button.ImageBindingAdapter.onClickCommand(this.frameThree, viewModelClickAction, false);
            com.calvafen.atlas.common.binding.viewadapter.button.ImageBindingAdapter.onClickCommand(this.textView, viewModelClickAction, androidx.databinding.ViewDataBinding.safeUnbox(false));
            app.binding.ViewBindingAdapters.bindChronometerTickListener(this.chronometer, viewModelTickListener);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // This runs when status changes, on a new view model, or on a full rebind.
            com.calvafen.atlas.common.binding.adapter.image.GlideBindingAdapters.loadImage(this.imageTwo, viewModelStatusText, 0, 0f);
        }
        // countdown30 drives frameOne, elapsedText and progressBar. With 12, frameOne is not
        // clickable and both views are VISIBLE and given 12. With 0 or null, frameOne becomes
        // clickable and both views are GONE.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.frameOne.setClickable(androidxDatabindingViewDataBindingSafeUnboxViewModelCountdown30Long0L);
            this.elapsedText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelCountdown30GONEViewVISIBLE);
            app.binding.ViewBindingAdapters.bindSecondsText(this.elapsedText, androidxDatabindingViewDataBindingSafeUnboxViewModelCountdown30_1);
            this.progressBar.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelCountdown30GONEViewVISIBLE);
            com.calvafen.atlas.tv.widget.PieProgressBar.bindProgress(this.progressBar, androidxDatabindingViewDataBindingSafeUnboxViewModelCountdown30_1);
        }
        // titleText takes its text from remainingTime here and its visibility from timerEnabled
        // just below, so each updates independently.
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelRemainingTime2);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.titleText.setVisibility(viewModelSChatGONEViewVISIBLE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.countdown30
        flag 1 (0x2L): viewModel.timerEnabled
        flag 2 (0x4L): viewModel.videoEnabled
        flag 3 (0x8L): viewModel.countdown15
        flag 4 (0x10L): viewModel.remainingTime
        flag 5 (0x20L): viewModel.status
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.videoEnabled.getValue() ? View.GONE : View.VISIBLE
        flag 9 (0x200L): viewModel.videoEnabled.getValue() ? View.GONE : View.VISIBLE
        flag 10 (0x400L): viewModel.timerEnabled.getValue() ? View.GONE : View.VISIBLE
        flag 11 (0x800L): viewModel.timerEnabled.getValue() ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): viewModel.countdown30.getValue() > 0 ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.countdown30.getValue() > 0 ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.countdown15.getValue() > 0 ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.countdown15.getValue() > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
