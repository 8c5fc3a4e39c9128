package com.calvafen.atlas.common.base;

import androidx.annotation.NonNull;

/**
 * The view model of one list item; it keeps the page's view model, to which it reports taps.
 */
public class ItemViewModel<VM extends BaseViewModel> {
    protected VM viewModel;

    public ItemViewModel(@NonNull VM viewModel) {
        this.viewModel = viewModel;
    }
}
