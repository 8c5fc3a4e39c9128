/*
 * Shows one source list of media from the ImageSelection singleton in a four-column grid and lets
 * the user toggle items in a shared selection. initParam picks the source list from the
 * "mediaListDataKey" argument. initView then builds the PickerItemAdapter over that list and the
 * current selection, and onResume pushes the singleton's latest selection back into the adapter.
 * Each accepted tap changes selectedItems, refreshes the adapter and posts a MediaSelectEvent
 * carrying that same list, which MediaSelectorFragment.selectResult stores back into
 * ImageSelection.
 */
package com.calvafen.atlas.tv.publish.widget;

import com.calvafen.atlas.tv.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.publish.picker.ImageSelection;
import app.media.SelectConfig;
import app.module.core.base.publish.picker.event.MediaSelectEvent;

import com.calvafen.atlas.common.base.BaseFragment;
import com.calvafen.atlas.common.utils.ToastUtils;
import com.calvafen.atlas.tv.databinding.FragmentMediaListBinding;
import com.calvafen.atlas.tv.publish.viewmodel.MediaListViewModel;
import com.calvafen.atlas.tv.publish.widget.adapter.PickerItemAdapter;
import com.calvafen.atlas.tv.publish.widget.po.ImageItem;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * 音视频首选页面
 */
public class MediaListFragment extends BaseFragment<FragmentMediaListBinding, MediaListViewModel> implements PickerItemAdapter.OnPickerItemClickListener {

    /**
     * Created in initView and null until then, which is why onResume checks it before use.
     */
    public PickerItemAdapter adapter;
    //跳转过来最初已经选择的
    public ArrayList<ImageItem> selectedItems = new ArrayList<>();

    /**
     * Stays this empty list when the argument is not 0, 1 or 2, so the grid then shows nothing.
     */
    public ArrayList<ImageItem> mediaItems = new ArrayList<>();

    /**
     * 初始化逻辑数据
     */
    @Override
    public void initData() {
        super.initData();
    }

    /**
     * 获取外部传递的参数值信息保存到内部
     */
    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = getArguments();
        // Bundle.getInt returns 0 when the key is absent, which selects the folder images.
        int dataType = bundle.getInt("mediaListDataKey");
        // 按参数选择列表的数据来源
        if (dataType == 0) {
            mediaItems = ImageSelection.getInstance().getFolderImages();
        } else if (dataType == 1) {
            mediaItems = ImageSelection.getInstance().getPreviewImages();
        } else if (dataType == 2) {
            mediaItems = ImageSelection.getInstance().getCroppedImages();
        }
    }

    /**
     * 初始化视图逻辑相关
     */
    @Override
    public void initView() {
        super.initView();
        //跳转过来最初已经选择的
        selectedItems = ImageSelection.getInstance().getSelectedImages();
        // Falls back to an empty list so onItemClick can call contains, add and remove without
        // null checks.
        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
        }
        adapter = new PickerItemAdapter(selectedItems, mediaItems);
        adapter.setHasStableIds(true);
        adapter.setListener(this);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        // Change animations are turned off so that redrawing a cell after a selection toggle does
        // not cross-fade.
        if (binding.recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            binding.recyclerView.getItemAnimator().setChangeDuration(0);
        }
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * 回到页面时同步已选列表
     */
    @Override
    public void onResume() {
        super.onResume();
        // Another page may have changed the shared selection while this one was hidden, so the
        // adapter is re-synced on every resume. A null result is treated as nothing selected.
        ArrayList<ImageItem> viewSelectedItems = ImageSelection.getInstance().getSelectedImages();
        if (viewSelectedItems == null) {
            viewSelectedItems = new ArrayList<>();
        }
        if (adapter != null) {
            adapter.setSelectedItems(viewSelectedItems);
        }
    }

    /**
     * 初始化布局ID
     */
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_media_list;
    }

    /**
     * 与Xml布局文件BR后的属性名相同，用来获取Xml布局文件中的数据
     */
    @Override
    public int initVariableId() {
        // 0 means no layout variable is bound.
        return 0;
    }

    /**
     * Toggles the tapped item. An add is refused once the list already holds getMaxCount()
     * entries; removal is always allowed.
     */
    @Override
    public void onItemClick(@NonNull ImageItem item, int position, int adapterPosition) {
        // 点击选择多选框，控制多选切换
        if (item.isSupported()) {
            if (selectedItems.contains(item)) {
                selectedItems.remove(item);
            } else {
                // A fresh SelectConfig supplies the limit on every tap. Example: with a limit of 9
                // and 9 items held, a tenth add returns here, so the adapter is not updated and no
                // event is posted.
                if (new SelectConfig().getMaxCount() <= selectedItems.size()) {
                    return;
                }
                selectedItems.add(item);
            }
            // 为适配器指定新的数据
            adapter.setSelectedItems(selectedItems);
            // 通知外部
            MediaSelectEvent mediaSelection = new MediaSelectEvent();
            // The event carries the live list rather than a copy, so later taps change the list
            // the receiver holds.
            mediaSelection.images = selectedItems;
            EventBus.getDefault().post(mediaSelection);
        } else {
            // 对于不支持的格式
            ToastUtils.showToast(R.string.picker_unsupported_type);
        }
    }

    /**
     * The select-area tap is deliberately a no-op; the cell tap selects.
     */
    @Override
    public void onItemClick(ImageItem item, int position) {

    }
}
