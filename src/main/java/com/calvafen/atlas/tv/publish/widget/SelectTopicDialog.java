/*
 * Full-screen bottom dialog that lists the topics from AppConfigCache in a vertical list. A tap on
 * a topic is the whole choice: the adapter listener posts a POTopicEvent with that topic and
 * dismisses at once, so no selection is kept while the dialog is open. The back and confirm
 * buttons both only dismiss and post nothing. The layout is set up the same way as in the cover
 * dialog: full width and height, bottom gravity, sheet animation and a transparent background.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.util.AppConfigCache;

import com.torlavex.tv.data.TopicEntity;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.po.event.POTopicEvent;
import com.calvafen.atlas.tv.publish.widget.adapter.SelectTopicAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class SelectTopicDialog extends DialogFragment implements View.OnClickListener{

    /**
     * Replaced by each newInstance call.
     */
    public static SelectTopicDialog instance = null;

    public ImageView backButton;
    public Button confirmButton;
    public RecyclerView topicList;
    public ArrayList<TopicEntity> topics;
    public SelectTopicAdapter adapter;
    public SelectTopicAdapter.OnTopicSelectListener selectListener;

    public static SelectTopicDialog newInstance() {
        instance = new SelectTopicDialog();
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
        View view = inflater.inflate(R.layout.dialog_select_topic, container, false);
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
        // The cached topic list must be an ArrayList at runtime for this cast to hold. It is read
        // here, before initData builds the adapter from it.
        topics = (ArrayList<TopicEntity>) AppConfigCache.getInstance().getTopicList();
        backButton = view.findViewById(R.id.backButton);
        confirmButton = view.findViewById(R.id.confirmButton);
        topicList = view.findViewById(R.id.itemList);
        // 设置点击事件
        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    public final void createSelectListener() {
        selectListener = new SelectTopicAdapter.OnTopicSelectListener() {
            @Override
            public void onTopicSelect(TopicEntity topicEntity, int position) {
                // 通知当前选中的话题信息
                POTopicEvent poTopicEvent = new POTopicEvent();
                poTopicEvent.topicEntity = topicEntity;
                EventBus.getDefault().post(poTopicEvent);
                dismiss();
            }
        };
    }

    public final void initData() {
        // The listener must exist before the adapter's setListener call below, or the adapter
        // would receive null.
        createSelectListener();
        adapter = new SelectTopicAdapter(topics);
        adapter.setListener(selectListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Change animations are disabled so list updates redraw cells without a cross-fade.
        if (topicList.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) topicList.getItemAnimator()).setSupportsChangeAnimations(false);
            topicList.getItemAnimator().setChangeDuration(0);
        }
        topicList.setLayoutManager(layoutManager);
        topicList.setAdapter(adapter);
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
            // Confirm posts nothing, because the topic was already sent when it was tapped.
            case R.id.confirmButton:
                dismiss();
                break;
        }
    }

}
