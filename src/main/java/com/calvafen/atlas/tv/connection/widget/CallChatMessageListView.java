/*
 * Shows a vertically stacked list of in-call chat messages and keeps it scrolled to the newest
 * entry. Each appended message goes to the data-binding adapter, whose rows receive this list as
 * their animation listener. Both an append and a row's finished-image callback schedule the shared
 * scroll task, which reads the item count only when it runs.
 */
package com.calvafen.atlas.tv.connection.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnelor.im.been.CallChatMessageBeen;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.app.TitanApplication;
import com.calvafen.atlas.tv.databinding.ItemLivingMessageListviewBinding;
import com.calvafen.atlas.tv.im.common.BaseDataBindingRecyclerViewAdapter;

import java.util.List;

/**
 * 用于显示弹幕列表
 */
public class CallChatMessageListView extends RecyclerView implements CallChatMessageView.AnimationListener {

    public LinearLayoutManager layoutManager;
    public CallChatMessageListAdapter adapter;

    public ScrollToBottomTask scrollTask;

    public CallChatMessageListView(Context context) {
        this(context, null);
    }

    public CallChatMessageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    /**
     * A gift row swaps in new text once its image arrives, which can change its height, so the
     * list scrolls again at that point.
     */
    @Override
    public void onAnimationFinished() {
        scrollToBottom();
    }


    public final void init() {
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        setLayoutManager(layoutManager);
        adapter = new CallChatMessageListAdapter(null, this);
        // The task keeps the same adapter and layout manager, so one instance can be posted any
        // number of times.
        scrollTask = new ScrollToBottomTask(adapter, layoutManager);
        setAdapter(adapter);
    }

    public void reset() {
        // 重置状态

        clearMessages();

    }

    public void clearMessages() {
        adapter.refreshItems(null);
    }

    public void scrollToBottom() {
        // Hands scrollTask to the application's postDelayed with 200L as the delay. Appending many
        // messages posts the same task repeatedly, and every run targets the last index at that
        // moment.
        TitanApplication.getInstance().postDelayed(scrollTask, 200L);
    }

    public final void appendMessage(CallChatMessageBeen message) {
        adapter.addItem(message);
        scrollToBottom();
    }


    public int getDataSize() {
        return adapter.getItemCount();
    }

    public static class ScrollToBottomTask implements Runnable {

        public RecyclerView.Adapter adapter;
        public LinearLayoutManager layoutManager;

        public ScrollToBottomTask(RecyclerView.Adapter adapter, LinearLayoutManager layoutManager) {
            this.adapter = adapter;
            this.layoutManager = layoutManager;
        }

        @Override
        public void run() {
            // Scrolls to index count minus one; for example, with 12 items it targets index 11.
            layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, 0);
        }
    }


    public static class CallChatMessageListAdapter extends BaseDataBindingRecyclerViewAdapter<CallChatMessageBeen, ItemLivingMessageListviewBinding> {
        public CallChatMessageView.AnimationListener listener;

        public CallChatMessageListAdapter(List<CallChatMessageBeen> items, CallChatMessageView.AnimationListener listener) {
            super(items);
            this.listener = listener;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_living_message_listview;
        }

        @Override
        public void bindItem(ItemLivingMessageListviewBinding binder, int position) {
            // Every row gets the list itself as its listener, so any row's finished image triggers
            // a scroll.
            binder.setListener(listener);
            binder.setMessage(getItem(position));
        }

    }

    public void addMessage(CallChatMessageBeen msg) {
        appendMessage(msg);

    }
}
