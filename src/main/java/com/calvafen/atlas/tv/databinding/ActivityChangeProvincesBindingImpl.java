/*
 * Connects the province and city change screen to a ChangeProvincesViewModel. Three LiveData
 * fields (search keyword, searching flag and loading flag) are observed under local ids 0 to 2.
 * The view model's commands, adapters, layout manager and item decoration are attached only when
 * the view model itself is set or everything is invalidated. Observers and setters only OR bits
 * into mDirtyFlags. executeBindings takes and clears those bits, works out visibilities, and
 * writes only the view groups whose input bits are set. The search box is two-way: user edits flow
 * back into searchKeyword. An included no-result layout is held as a child binding and is
 * invalidated, checked and executed along with this one.
 */
package com.calvafen.atlas.tv.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.atlas.common.binding.command.ImageSource;
import com.calvafen.atlas.common.binding.viewadapter.edittext.ViewCommandAdapter;
import com.calvafen.atlas.common.binding.viewadapter.button.ImageBindingAdapter;
import app.binding.ViewBindingAdapters;

import com.calvafen.atlas.common.binding.viewadapter.recyclerview.ViewAdapter;
import com.calvafen.atlas.common.widget.BaseImageView;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.samecity.adapter.SearCityAdapter;
import com.calvafen.atlas.tv.samecity.viewmodel.ChangeProvincesViewModel;
import com.calvafen.atlas.tv.view.sidebar.FloatingBarItemDecoration;
import com.calvafen.atlas.tv.view.sidebar.SideBar;
import com.calvafen.atlas.tv.widget.NetworkErrorView;

import java.util.List;

public class ActivityChangeProvincesBindingImpl extends ActivityChangeProvincesBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The array has 17 slots; the view at slot 6 (a FrameLayout) includes
        // view_search_city_null, and the child binding for it goes into slot 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(6,
                new String[]{"view_search_city_null"},
                new int[]{12},
                new int[]{R.layout.view_search_city_null});
        // Views that have an id but no expression take slots 13 to 16, right after the included
        // binding at slot 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_line, 13);
        sViewsWithIds.put(R.id.top_image, 14);
        sViewsWithIds.put(R.id.search_layout, 15);
        sViewsWithIds.put(R.id.bottom_layout, 16);
    }

    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final BaseImageView mboundView1;
    @NonNull
    public final RecyclerView mboundView10;
    @NonNull
    public final NetworkErrorView mboundView11;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final FrameLayout mboundView6;
    @Nullable
    public final ViewSearchCityNullBinding mboundView12;
    @NonNull
    public final ConstraintLayout mboundView7;
    @NonNull
    public final SideBar mboundView9;
    /**
     * This is the write-back half of the search box binding: every text change copies the EditText
     * text into viewModel.searchKeyword, and the edit is dropped if the view model or its LiveData
     * is null. The LiveData change then sets bit 0x1, and the rebind writes the same text back;
     * TextViewBindingAdapter.setText does nothing when the text is unchanged, so this does not
     * loop.
     */
    public InverseBindingListener searchInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.searchKeyword.getValue()
            //         is viewModel.searchKeyword.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(searchInput);
            com.calvafen.atlas.tv.samecity.viewmodel.ChangeProvincesViewModel viewModel = ActivityChangeProvincesBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelSearchKeyword = viewModel.searchKeyword;
                if (viewModelSearchKeyword != null) {
                    viewModelSearchKeyword.setValue(callbackArg_0);
                }
            }
        }
    };
    // dirty flags: 0x1 viewModel.searchKeyword, 0x2 viewModel.isSearching, 0x4 viewModel.isLoading,
    // 0x8 viewModel, 0x10 rebind all; higher bits are set while evaluating the bindings
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityChangeProvincesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slots 0 to 16, including the child binding at slot 12 described by
        // sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public ActivityChangeProvincesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches the three LiveData registrations, with ids 0, 1 and
        // 2, in executeBindings.
        super(bindingComponent, root, 3
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (android.widget.EditText) bindings[3]
                , (android.widget.FrameLayout) bindings[13]
                , (com.calvafen.atlas.common.widget.BaseImageView) bindings[4]
                , (com.calvafen.atlas.common.widget.BaseImageView) bindings[16]
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (android.widget.TextView) bindings[14]
        );
        this.searchInput.setTag(null);
        this.backButton.setTag(null);
        this.contentLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (BaseImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (RecyclerView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (NetworkErrorView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView12 = (ViewSearchCityNullBinding) bindings[12];
        // The included layout is kept as a child binding instead of having its tag cleared, so the
        // invalidate, pending-check, lifecycle and execute calls below reach it.
        setContainedBinding(this.mboundView12);
        this.mboundView7 = (ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (SideBar) bindings[9];
        this.mboundView9.setTag(null);
        this.cityList.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x10 and also invalidates the child binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 falls inside every mask executeBindings tests (0x19, 0x1a, 0x1c, 0x18 and
            // 0x10), so every view group is rewritten and the text watcher is installed.
            mDirtyFlags = 0x10L;
        }
        mboundView12.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so this returns true until the
        // no-result layout is bound too.
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 14 is accepted; other ids return false and change nothing.
        if (14 == variableId) {
            setViewModel((ChangeProvincesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ChangeProvincesViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Bit 0x8 falls inside masks 0x18, 0x19, 0x1a and 0x1c, so a new view model re-registers
        // all three LiveData fields and re-attaches every command and adapter.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child binding gets the same owner so that its own LiveData observers follow the same
        // lifecycle.
        mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the registrations: 0 is searchKeyword, 1 is isSearching and 2 is
        // loading; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSearchKeyword((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelIsSearching((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelIsLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelSearchKeyword(MutableLiveData<String> ViewModelSearchKeyword, int fieldId) {
        // fieldId 0 means the value changed; bit 0x1 hits only the 0x19 groups, which are the
        // search text, the result list, the city index and the no-result flag.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelIsSearching(MutableLiveData<Boolean> ViewModelIsSearching, int fieldId) {
        // Bit 0x2 reaches only the 0x1a group, which toggles mboundView5.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelIsLoading(MutableLiveData<Boolean> ViewModelIsLoading, int fieldId) {
        // Bit 0x4 reaches only the 0x1c group, which sets the visibility of contentLayout, the
        // NetworkErrorView and the FrameLayout.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvafen.atlas.tv.samecity.viewmodel.ChangeProvincesViewModel viewModel = this.viewModel;
        java.lang.String viewModelSearchKeywordGetValue = null;
        boolean viewModelSearchKeywordIsEmpty = false;
        boolean viewModelSearchKeywordIsNotEmpty = false;
        int viewModelIsSearchingVisibility = 0;
        int viewModelIsLoadingVisibility = 0;
        int viewModelIsLoadingGoneVisibility = 0;
        ImageSource<java.lang.Boolean> viewModelSearchFocusCommand = null;
        ImageSource<View> viewModelTextClickCommand = null;
        ImageSource<View> viewModelBackClickCommand = null;
        ImageSource<View> viewModelRetryClickCommand = null;
        ImageSource<View> viewModelClearClickCommand = null;
        ImageSource<java.lang.String> viewModelLetterChangedCommand = null;
        ConcatAdapter viewModelMergeAdapter = null;
        SearCityAdapter viewModelSearchCityAdapter = null;
        LinearLayoutManager viewModelLayoutManager = null;
        FloatingBarItemDecoration viewModelItemDecoration = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // These are plain fields, read only when the view model bit or the rebind-all bit is
            // set, so a LiveData change never re-attaches them; with a null view model they stay
            // null.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                viewModelSearchFocusCommand = viewModel.searchModeCommand;
                viewModelTextClickCommand = viewModel.cancelSearchCommand;
                viewModelMergeAdapter = viewModel.mergeAdapter;
                viewModelBackClickCommand = viewModel.cancelCommand;
                viewModelLayoutManager = viewModel.layoutManager;
                viewModelRetryClickCommand = viewModel.refreshCommand;
                viewModelSearchCityAdapter = viewModel.searchCityAdapter;
                viewModelItemDecoration = viewModel.floatingBarDecoration;
                viewModelClearClickCommand = viewModel.clearCommand;
                viewModelLetterChangedCommand = viewModel.letterCommand;
            }


            if ((dirtyFlags & 0x19L) != 0) {
                    MutableLiveData<String> viewModelSearchKeyword = null;

                    if (viewModel != null) {
                        // read viewModel.searchKeyword
                        viewModelSearchKeyword = viewModel.searchKeyword;
                    }
                    // Id 0 sends later changes to onChangeViewModelSearchKeyword; registering null
                    // drops the earlier observer.
                    updateLiveDataRegistration(0, viewModelSearchKeyword);


                    if (viewModelSearchKeyword != null) {
                        // read viewModel.searchKeyword.getValue()
                        viewModelSearchKeywordGetValue = viewModelSearchKeyword.getValue();
                    }


                    // read TextUtils.isEmpty(viewModel.searchKeyword.getValue())
                    viewModelSearchKeywordIsEmpty = TextUtils.isEmpty(viewModelSearchKeywordGetValue);
                // The keyword outcome is stored as extra high bits: 0x100000 when empty and
                // 0x80000 when not, then 0x400 and 0x40000 when not empty, or 0x200 and 0x20000
                // when empty. The search-result block below tests these bits.
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelSearchKeywordIsEmpty) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    viewModelSearchKeywordIsNotEmpty = !viewModelSearchKeywordIsEmpty;
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelSearchKeywordIsNotEmpty) {
                            dirtyFlags |= 0x400L | 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x200L | 0x20000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    LiveData<java.lang.Boolean> viewModelIsSearching = null;

                    if (viewModel != null) {
                        // read viewModel.isSearching
                        viewModelIsSearching = viewModel.isSearching;
                    }
                    updateLiveDataRegistration(1, viewModelIsSearching);


                    // safeUnbox turns a missing LiveData or a null value into false, so without a
                    // view model mboundView5 is GONE.
                    boolean viewModelIsSearchingGetValue = ViewDataBinding.safeUnbox(viewModelIsSearching != null ? viewModelIsSearching.getValue() : null);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelIsSearchingGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    viewModelIsSearchingVisibility = viewModelIsSearchingGetValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    LiveData<java.lang.Boolean> viewModelIsLoading = null;

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelIsLoading = viewModel.loading;
                    }
                    updateLiveDataRegistration(2, viewModelIsLoading);


                    // When loading is true, contentLayout and mboundView6 become GONE and the
                    // NetworkErrorView becomes VISIBLE; when it is false or null, the reverse.
                    boolean viewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelIsLoadingGetValue) {
                            dirtyFlags |= 0x40L | 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L | 0x80L;
                    }
                }
                    viewModelIsLoadingVisibility = viewModelIsLoadingGetValue ? View.VISIBLE : View.GONE;
                    viewModelIsLoadingGoneVisibility = viewModelIsLoadingGetValue ? View.GONE : View.VISIBLE;
            }
        }

        boolean viewModelSearchCitysHasItems = false;
        boolean viewModelSearchCitysEmpty = false;
        // This block runs whenever the keyword block ran, because that block always sets 0x400 and
        // 0x40000, or 0x100000. searchResults is a plain list that is not observed, so its size is
        // only read again when the keyword, view model or rebind bits cause a pass.
        if ((dirtyFlags & 0x140400L) != 0) {
            List<String> viewModelSearchCitys = null;
            if (viewModel != null) {
                // read viewModel.searchResults
                viewModelSearchCitys = viewModel.searchResults;
            }

            int viewModelSearchCitysSize = 0;
                if (viewModelSearchCitys != null) {
                    // read viewModel.searchCitys.size()
                    viewModelSearchCitysSize = viewModelSearchCitys.size();
                }
            // hasItems needs a non-empty keyword (bit 0x400) and at least one result; empty is
            // true for size 0 whatever the keyword is, since 0x40000 or 0x100000 is always set
            // here.
            viewModelSearchCitysHasItems = (dirtyFlags & 0x400L) != 0 && viewModelSearchCitysSize != 0;
            viewModelSearchCitysEmpty = (dirtyFlags & 0x140000L) != 0 && viewModelSearchCitysSize == 0;
        }

        boolean showNoResult = false;
        int searchResultVisibility = 0;
        int cityIndexVisibility = 0;
        // Worked cases: keyword "" with 0 results shows the city index (mboundView7) and hides the
        // result list; "ab" with 3 results shows the list and hides the index; "ab" with 0 results
        // hides both and sets noResult to true; "" with some results hides both.
        if ((dirtyFlags & 0x19L) != 0) {
            if (!viewModelSearchKeywordIsNotEmpty) {
                viewModelSearchCitysHasItems = false;
            }
            // a keyword without any matching city shows the empty-result layout
            showNoResult = viewModelSearchKeywordIsNotEmpty ? viewModelSearchCitysEmpty : false;
            // After this line, citysEmpty is true only for an empty keyword with no results.
            if (!viewModelSearchKeywordIsEmpty) {
                viewModelSearchCitysEmpty = false;
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelSearchCitysHasItems) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelSearchCitysEmpty) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            searchResultVisibility = viewModelSearchCitysHasItems ? View.VISIBLE : View.GONE;
            cityIndexVisibility = viewModelSearchCitysEmpty ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x19L) != 0) {

            // The keyword text, list visibility, no-result flag and index visibility are written
            // together, because all of them come from the keyword pass.
            TextViewBindingAdapter.setText(this.searchInput, viewModelSearchKeywordGetValue);
            this.mboundView10.setVisibility(searchResultVisibility);
            this.mboundView12.setNoResult(showNoResult);
            this.mboundView7.setVisibility(cityIndexVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // These are attached only under bits 0x8 or 0x10, so a new command or adapter object
            // put into the same view model is not picked up until setViewModel or invalidateAll
            // runs.
            ViewCommandAdapter.bindTextCommand(this.searchInput, viewModelSearchFocusCommand);
            ImageBindingAdapter.onClickCommand(this.backButton, viewModelBackClickCommand, false);
            ImageBindingAdapter.onClickCommand(this.mboundView1, viewModelClearClickCommand, false);
            ViewAdapter.bindAdapter(this.mboundView10, viewModelSearchCityAdapter);
            NetworkErrorView.bindClickCommand(this.mboundView11, viewModelRetryClickCommand);
            ImageBindingAdapter.onClickCommand(this.mboundView5, viewModelTextClickCommand, false);
            ViewBindingAdapters.bindSideBarCallback(this.mboundView9, viewModelLetterChangedCommand);
            ViewAdapter.bindAdapter(this.cityList, viewModelMergeAdapter);
            ViewAdapter.bindItemDecoration(this.cityList, viewModelItemDecoration);
            ViewAdapter.bindLayoutManager(this.cityList, viewModelLayoutManager);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The watcher that carries the inverse listener is installed only under the rebind-all
            // bit, that is, at construction and on invalidateAll, not on every pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.contentLayout.setVisibility(viewModelIsLoadingGoneVisibility);
            this.mboundView11.setVisibility(viewModelIsLoadingVisibility);
            this.mboundView6.setVisibility(viewModelIsLoadingGoneVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView5.setVisibility(viewModelIsSearchingVisibility);
        }
        // The included binding runs at the end of every pass, so the noResult value set above is
        // applied in the same pass.
        executeBindingsOn(mboundView12);
    }
}
