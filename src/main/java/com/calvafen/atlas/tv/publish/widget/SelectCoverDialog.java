/*
 * Full-screen bottom dialog that shows cached cover suggestions in a four-column grid and lets the
 * user pick at most one. bindViews reads the preselected cover from ImageSelection and the covers
 * from SuggestionCache, and initData then builds the adapter over them. The tap listener toggles
 * selectedCover and sets whether the confirm button is enabled. Confirm posts a POChangeCoverEvent
 * with the current selectedCover and closes the dialog, while back closes it without posting.
 */
package com.calvafen.atlas.tv.publish.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.publish.picker.ImageSelection;
import app.util.SuggestionCache;

import com.calvafen.atlas.common.utils.StringUtils;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.po.event.POChangeCoverEvent;
import com.calvafen.atlas.tv.publish.widget.adapter.SelectCoverAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class SelectCoverDialog extends DialogFragment implements View.OnClickListener{

    /**
     * Replaced by each newInstance call.
     */
    public static SelectCoverDialog instance = null;

    public ImageView backButton;
    public Button confirmButton;
    public RecyclerView coverList;
    public ArrayList covers;
    public SelectCoverAdapter adapter;
    public SelectCoverAdapter.OnCoverSelectListener selectListener;
    /**
     * Holds a single cover path or null. The adapter is told of every change so it can mark the
     * matching cell.
     */
    public String selectedCover; // 默认选中的封面

    public static SelectCoverDialog newInstance() {
        instance = new SelectCoverDialog();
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
        attr.height = WindowManager.LayoutParams.MATCH_PARENT;
        attr.gravity = Gravity.BOTTOM;
        attr.windowAnimations = R.style.PublishSheetAnim;
        parentWin.setAttributes(attr);
        parentWin.setBackgroundDrawable(new ColorDrawable());
        // 绑定视图
        View view = inflater.inflate(R.layout.dialog_select_cover, container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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
        bindViews(view);
        initData();
    }

    public final void bindViews(View view) {
        // Read before the views are bound so that initData can seed the adapter with the
        // preselected cover.
        selectedCover =  ImageSelection.getInstance().getAlbumName();
        // Raw cast, so the cache must return an ArrayList or this line throws.
        covers = (ArrayList) SuggestionCache.getInstance().getItems();
        backButton = view.findViewById(R.id.backButton);
        confirmButton = view.findViewById(R.id.confirmButton);
        coverList = view.findViewById(R.id.itemList);
        // 设置点击事件
        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    public final void createSelectListener() {
        selectListener = new SelectCoverAdapter.OnCoverSelectListener() {
            @Override
            public void onCoverSelect(String cover, int position) {
               // Once a cover is chosen, only a tap on that same cover clears it, and a tap on
               // another cover leaves the choice unchanged. Example: with "a" chosen, tapping "a"
               // sets null and disables confirm, and tapping "b" keeps "a". With nothing chosen,
               // tapping "b" selects "b".
               if (StringUtils.isNotEmpty(selectedCover)) {
                   if (selectedCover.equals(cover)) {
                       selectedCover = ((String)null);
                       adapter.setSelectedCover(null);
                   }
               } else {
                   selectedCover = cover;
                   adapter.setSelectedCover(selectedCover);
               }
               // Every cell is redrawn so the cell that was marked before loses its mark too.
               adapter.notifyDataSetChanged();
               // Confirm is enabled only while selectedCover passes StringUtils.isNotEmpty.
               if (StringUtils.isNotEmpty(selectedCover)) {
                   confirmButton.setEnabled(true);
               } else {
                   confirmButton.setEnabled(false);
               }
            }
        };
    }

    public final void initData() {
        // Must run before the adapter's setListener call, which would otherwise receive null.
        createSelectListener();
        adapter = new SelectCoverAdapter(covers, selectedCover);
        adapter.setListener(selectListener);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        // Change animations are off so the full redraw after each tap does not flash.
        if (coverList.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) coverList.getItemAnimator()).setSupportsChangeAnimations(false);
            coverList.getItemAnimator().setChangeDuration(0);
        }
        coverList.setLayoutManager(layoutManager);
        coverList.setAdapter(adapter);
    }

    public void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, "SelectCoverDialog");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                dismiss();
                break;
            case R.id.confirmButton:
                // 发送封面变更事件
                POChangeCoverEvent poChangeCoverEvent = new POChangeCoverEvent();
                // Receivers get whatever selectedCover holds at the moment confirm is pressed.
                poChangeCoverEvent.coverPath = selectedCover;
                EventBus.getDefault().post(poChangeCoverEvent);
                dismiss();
                break;
        }
    }

}
