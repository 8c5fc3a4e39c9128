/*
 * Shows the chat pictures of a conversation in a swipeable pager and lets the user save the
 * picture on screen to the gallery. The image path and target id from the intent go to the view
 * model. Its messages list builds the adapter, and its focusPosition picks the starting page.
 * currentPage follows page selection, so a long-press followed by the one action-sheet item loads
 * the bitmap of the visible page and saves it. The saving flag makes a second request wait until
 * the first load has succeeded or failed.
 */
package com.calvafen.atlas.tv.im.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import app.image.ImageLoader;

import com.zalnelor.im.been.PrivateMessageBeen;
import com.calvafen.atlas.common.base.BaseActivity;
import com.calvafen.atlas.common.utils.FileUtils;
import com.calvafen.atlas.common.utils.ToastUtils;
import com.calvafen.atlas.common.widget.ActionSheetDialog;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.BrowseImagesBinding;
import com.calvafen.atlas.tv.im.viewModel.BrowseChatImageViewModel;

import java.util.List;

public class BrowseImageActivity extends BaseActivity<BrowseImagesBinding, BrowseChatImageViewModel> implements ViewPager.OnPageChangeListener, View.OnLongClickListener, ActionSheetDialog.OnSheetItemClickListener {

    public BrowseChatPicturesAdapter adapter;
    public String targetId;
    public String path;
    /**
     * Set before the bitmap load starts and cleared in both callbacks, so at most one save runs at
     * a time.
     */
    public volatile boolean saving = false;

    /**
     * Written both by focusPosition and by onPageSelected, and read by the save action and by
     * setupAdapter.
     */
    public int currentPage;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.browse_images;
    }

    @Override
    public int initVariableId() {
        return 9;
    }

    public final void readIntentExtras() {
        targetId = getIntent().getStringExtra("targetId");
        path = getIntent().getStringExtra("path");
    }

    public final void attachPageListener() {
        binding.viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Uses the values readIntentExtras stored, so those fields must be filled before this
        // runs.
        viewModel.setMessageContent(path);
        viewModel.setTargetId(targetId);
    }

    @Override
    public void initParam() {
        super.initParam();
        readIntentExtras();
    }

    @Override
    public void initView() {
        super.initView();
        attachPageListener();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.messages.observe(this, new Observer<List<PrivateMessageBeen>>() {
            @Override
            public void onChanged(List<PrivateMessageBeen> privateMessageBeen) {
                setupAdapter(privateMessageBeen);
            }
        });
        viewModel.focusPosition.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Storing the position as well as applying it means a focus that arrives before
                // the list is reapplied when setupAdapter runs.
                currentPage = integer;
                binding.viewPager.setCurrentItem(currentPage);
            }
        });
    }

    @Override
    public void onClick(int which) {
        // A tap during a save only shows a toast and does not queue a second save.
        if (saving){
            ToastUtils.showToast(R.string.browse_saving);
            return;
        }
        saving = true;

        // Saves the picture of the page shown.
        String shown = adapter != null && currentPage < adapter.messages.size() ? adapter.messages.get(currentPage).getContent() : path;
        // If there is no adapter yet, or currentPage is past the end (for example page 3 of a
        // 3-item list), the intent path is saved instead.
        ImageLoader.getInstance().loadBitmap(shown, new ImageLoader.ImageLoadCallback() {
            @Override
            public void onLoadSuccess(Bitmap result) {
                FileUtils.saveImageToGallery(BrowseImageActivity.this, result);
                ToastUtils.showToast(R.string.browse_save_done);
                saving = false;
            }
            @Override
            public void onLoadFailed() {
                ToastUtils.showToast(R.string.browse_save_failed);
                saving = false;
            }
        });
    }

    @Override
    public boolean onLongClick(View v) {
        // The sheet has a single item, so onClick saves no matter which index it receives.
        new ActionSheetDialog(this).addItem(getString(R.string.browse_save_picture)).setOnSheetItemClickListener(this).show();
        return true;
    }

    @Override
    public void onDestroy() {
        // The page listener is detached before the base teardown runs.
        binding.viewPager.removeOnPageChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public final void setupAdapter(List<PrivateMessageBeen> privateMessageBeen) {
        // Each new message list replaces the whole adapter rather than updating the old one.
        adapter = new BrowseChatPicturesAdapter(this, privateMessageBeen);
        adapter.setLongClickListener(this);
        binding.viewPager.setAdapter(adapter);
        // Reapplies the stored page so that setting a new adapter keeps the focus instead of
        // returning to the first item.
        binding.viewPager.setCurrentItem(currentPage);
    }
}
