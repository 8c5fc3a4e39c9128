/*
 * Full-screen bottom-sheet dialog that lets the user browse media folders, see each folder's items
 * in three tabs and preview the first selected item. After the view is created, bindViews wires
 * the clicks and initData sets up the folder list and pager, then starts loadMediaSets. Its
 * callback fills the folder list and loads the first set. loadSetItems splits the loaded items
 * into image and video lists before updatePagerAndTitle hands all three lists to the pager.
 * Selection changes arrive as MediaSelectEvent on the EventBus and are mirrored into
 * ImageSelection, which is cleared again on dismiss.
 */
package com.calvafen.atlas.tv.publish.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.publish.picker.ImageSelection;
import app.module.core.base.publish.picker.event.MediaSelectEvent;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.publish.PreviewVideoActivity;
import com.calvafen.atlas.tv.publish.RecordActivity;
import com.calvafen.atlas.tv.publish.widget.adapter.MediaFolderAdapter;
import com.calvafen.atlas.tv.publish.widget.adapter.MediaPagerAdapter;
import com.calvafen.atlas.tv.publish.widget.data.MediaItemsDataSource;
import com.calvafen.atlas.tv.publish.widget.data.MediaSetsDataSource;
import com.calvafen.atlas.tv.publish.widget.po.ImageItem;
import com.calvafen.atlas.tv.publish.widget.po.ImageSet;
import com.calvafen.atlas.tv.publish.widget.po.MimeType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

public class MediaSelectorFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Each newInstance call overwrites this with the newest dialog.
     */
    public static volatile MediaSelectorFragment instance = null;

    public ImageView backButton;
    public TextView titleText;
    public ImageView arrowView;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public Button previewButton;
    public LinearLayout dropdownLayout;
    public View overlayView;
    public RecyclerView folderList;
    public TabLayoutMediator tabMediator;
    public MediaPagerAdapter pagerAdapter;
    public MediaFolderAdapter folderAdapter;
    /**
     * Filled by the sets callback. Folder adapter positions index into it, so selectFolder relies
     * on both holding the same list.
     */
    public ArrayList<ImageSet> imageSets;

    public ArrayList<ImageItem> allItems;
    public ArrayList<ImageItem> imageItems;
    public ArrayList<ImageItem> videoItems;
    /**
     * Set only by selectResult when a non-empty selection arrives, and null until then.
     */
    public ArrayList<ImageItem> selectedItems;
    public ImageSet currentSet;

    /**
     * TabLayoutMediator looks up a title by page position, so the pager must not have more than
     * three pages.
     */
    public String[] tabTitles = {"全部", "视频", "图片"};

    public static MediaSelectorFragment newInstance() {
        instance = new MediaSelectorFragment();
        return instance;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 配置DialogFragment大小/位置
        Window parentWin = getDialog().getWindow();
        parentWin.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attr = parentWin.getAttributes();
        attr.width = WindowManager.LayoutParams.MATCH_PARENT;
        int H = WindowManager.LayoutParams.MATCH_PARENT;
        attr.height = H;
        attr.gravity = Gravity.BOTTOM;
        attr.windowAnimations = R.style.PublishSheetAnim;
        parentWin.setAttributes(attr);
        parentWin.setBackgroundDrawable(new ColorDrawable());
        // 绑定视图
        View view = inflater.inflate(R.layout.dialog_media_selector, container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // This registration pairs with the unregister in onDestroy. It must be in place before the
        // list pages post any MediaSelectEvent, or the preview button would not react.
        EventBus.getDefault().register(this);
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindViews must run first because initData uses folderList, viewPager and tabLayout,
        // which bindViews looks up.
        bindViews(view);
        initData();
    }

    public final void bindViews(View view) {
        backButton = view.findViewById(R.id.backButton);
        titleText = view.findViewById(R.id.titleText);
        arrowView = view.findViewById(R.id.arrowView);
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);
        previewButton = view.findViewById(R.id.confirmButton);
        dropdownLayout = view.findViewById(R.id.dropdownLayout);
        overlayView = view.findViewById(R.id.overlayView);
        folderList = view.findViewById(R.id.folderList);
        // 设置点击事件
        overlayView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        dropdownLayout.setOnClickListener(this);
        previewButton.setOnClickListener(this);
    }

    public final void initData() {
        folderList.setLayoutManager(new LinearLayoutManager(getActivity()));
        folderAdapter = new MediaFolderAdapter();
        folderAdapter.setListener(new MediaFolderAdapter.OnFolderSelectListener() {
            @Override
            public void onFolderSelect(ImageSet imageSet, int position) {
                // Passing true closes the open dropdown through toggleDropdown before the chosen
                // folder loads.
                selectFolder(position, true);
            }
        });
        folderList.setAdapter(folderAdapter);
        pagerAdapter = new MediaPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        tabMediator = new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(tabTitles[position]);
            }
        });
        // attach builds the tabs from the pager, so the pager adapter has to be set before this
        // call.
        tabMediator.attach();
        loadMediaSets();
    }

    public final void loadMediaSets() {
        MediaSetsDataSource setsDataSource = MediaSetsDataSource.create(getActivity());
        setsDataSource.setMimeTypes(MimeType.ofAll());
        // The callback refreshes the folder list and then loads the first set. With no sets, the
        // pager and the title stay empty.
        setsDataSource.load(new MediaSetsDataSource.OnSetsLoadedListener() {
            @Override
            public void onSetsLoaded(ArrayList<ImageSet> setList) {
                imageSets = setList;
                refreshFolderList();
                selectFirstSet();
            }
        });
    }

    public final void refreshFolderList() {
        folderAdapter.setFolders(imageSets);
    }

    public final void selectFirstSet() {
        if (imageSets != null && imageSets.size() > 0) {
            loadSetItems(imageSets.get(0));
        }
    }

    public final void selectFolder(int index, boolean withAnim) {
        if (withAnim) {
            toggleDropdown();
        }
        // index is the folder adapter position and must lie within imageSets, which is the list
        // handed to that adapter.
        loadSetItems(imageSets.get(index));
    }

    public final void loadSetItems(ImageSet set) {
        // Stored before loading so that updatePagerAndTitle shows the name of the set that was
        // requested.
        this.currentSet = set;
        MediaItemsDataSource mediaItemsDataSource = MediaItemsDataSource.create(getActivity(), set);
        mediaItemsDataSource.setMimeTypes(MimeType.ofAll());
        mediaItemsDataSource.load(new MediaItemsDataSource.OnItemsLoadedListener() {
            @Override
            public void onItemsLoaded(ArrayList<ImageItem> itemList, ImageSet imageSet) {
                allItems = itemList;
                splitItemsByType(itemList);
                updatePagerAndTitle();
            }
        });
    }

    public final void splitItemsByType(ArrayList<ImageItem> itemList) {
        // New lists are built on each call so items from a previously shown folder never linger.
        imageItems = new ArrayList<>();
        videoItems = new ArrayList<>();
        if (itemList != null && itemList.size() > 0) {
            for (ImageItem imageItem : itemList) {
                // Video is tested before image, and an item matching neither stays only in
                // allItems. Example: a folder with one photo, one clip and one other file gives
                // allItems 3, imageItems 1 and videoItems 1.
                if (MimeType.isVideo(imageItem.mimeType)) {
                    videoItems.add(imageItem);
                } else if (MimeType.isImage(imageItem.mimeType)) {
                    imageItems.add(imageItem);
                }
            }
        }
    }

    public final void updatePagerAndTitle() {
        pagerAdapter.setData(allItems, imageItems, videoItems);
        // setData alone does not redraw, so the pager is told that its whole data set changed.
        pagerAdapter.notifyDataSetChanged();
        titleText.setText(currentSet.name);
    }

    /**
     * Returns true after closing an open folder list, so the caller should not treat the press as
     * leaving. False means the caller handles back itself.
     */
    public boolean handleBackPress() {
        if (folderList != null && folderList.getVisibility() == View.VISIBLE) {
            toggleDropdown();
            return true;   // 已经处理返回为关闭文件夹选择
        }
       return false;
    }

    public void toggleDropdown() {
        // Any state other than GONE, including INVISIBLE, is treated as open and gets closed.
        if (folderList.getVisibility() == View.GONE) {
            arrowView.setRotation(180);
            // While the list is open, the overlay covers the rest of the screen, and a tap on it
            // goes through onClick and closes the list.
            overlayView.setVisibility(View.VISIBLE);
            folderList.setVisibility(View.VISIBLE);
            folderList.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.publish_folder_in));
        } else {
            arrowView.setRotation(0);
            overlayView.setVisibility(View.GONE);
            folderList.setVisibility(View.GONE);
            folderList.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.publish_folder_out));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                ((RecordActivity) getActivity()).onBackPressed();
                break;
            case R.id.dropdownLayout:
                toggleDropdown();
                break;
            case R.id.overlayView:
                toggleDropdown();
                break;
            case R.id.confirmButton:
                // Nothing picked yet: nothing to preview.
                if (selectedItems == null || selectedItems.isEmpty()) {
                    break;
                }
                // 开启预览界面
                Intent intent = new Intent(getActivity(), PreviewVideoActivity.class);
                // Only the first selected item is previewed, and the ImageItem travels as an
                // intent extra under "image_item_key".
                intent.putExtra("image_item_key", selectedItems.get(0));
                startActivity(intent);
                // Dismissing also runs onDismiss, which clears the shared selection.
                MediaSelectorFragment.this.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            // addToBackStack makes the dialog a back stack entry. commitAllowingStateLoss lets it
            // show even after the activity has saved its state. Any IllegalStateException from the
            // transaction is dropped, so showing never throws.
            fragmentTransaction.add(this, tag).addToBackStack(null);
            fragmentTransaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            //ignore exception
        }
    }

    /**
     * MAIN thread mode delivers on the UI thread, so changing previewButton here is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectResult(MediaSelectEvent mediaSelection) {
        ArrayList<ImageItem> viewSelectedItems = mediaSelection.images;
        // The singleton is updated even for an empty or null list, so the list pages read the same
        // selection on their next resume.
        ImageSelection.getInstance().setSelectedImages(viewSelectedItems);
        if (viewSelectedItems != null && viewSelectedItems.size() > 0) {
            selectedItems = viewSelectedItems;
            previewButton.setEnabled(true);
        } else {
            previewButton.setEnabled(false);
        }
    }

    public void showSelector(FragmentManager fragmentManager) {
        show(fragmentManager, "mediaSelectorFragment");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clearing here means the next dialog and its list pages start with nothing selected.
        ImageSelection.getInstance().clearSelected();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
