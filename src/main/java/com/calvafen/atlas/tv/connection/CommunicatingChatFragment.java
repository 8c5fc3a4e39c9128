/*
 * Shows an in-call chat panel made of a message list and an input layout that the fragment shows
 * and hides. The list is fed from two sources: the view model's messageEvent, and CallMessageEvent
 * bus events with code 943 that carry a CallChatAnimationMessage. The panel hides on a touch
 * release over frameLayout, on soft keyboard hide and when the emoji panel shows, and each hide
 * posts a CallMessageEvent with code 946. The fragment registers on the EventBus in initView and
 * unregisters in onDestroy, so bus events reach it only between those calls.
 */
package com.calvafen.atlas.tv.connection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import app.emoji.listener.EmotionLayoutListener;
import com.calvafen.atlas.common.bus.CallMessageEvent;

import com.zalnelor.emoji.widget.EmotionLayoutView;
import com.zalnelor.im.been.CallChatAnimationMessage;
import com.zalnelor.im.been.CallChatMessageBeen;
import com.torlavex.tv.data.UserInfoBeen;
import com.calvafen.atlas.common.base.BaseFragment;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.connection.viewModel.CallChatViewModel;
import com.calvafen.atlas.tv.databinding.FragmentCallChatBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunicatingChatFragment extends BaseFragment<FragmentCallChatBinding, CallChatViewModel> implements EmotionLayoutListener {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_call_chat;
    }

    @Override
    public int initVariableId() {
        return 11;
    }


    @Override
    public void onSoftKeyboardHide() {
        hideChat();
    }

    public void hideChat() {
        // The input (emoji panel, else soft keyboard) is closed only when the panel is showing, so
        // hiding twice does not repeat it. It goes INVISIBLE before that, because closing the emoji
        // panel reports back through onEmotionLayoutShow, which calls hideChat again.
        boolean showing = binding.chatViewLayout.getVisibility() == View.VISIBLE;

        binding.chatViewLayout.setVisibility(View.INVISIBLE);
        if (showing) {
            binding.chatViewLayout.handleBackPressed();
        }
        EventBus.getDefault().post(new CallMessageEvent(946, null));
    }

    /**
     * chatViewLayout reports keyboard and emoji panel changes back to this fragment through the
     * EmotionLayoutListener methods below.
     */
    public final void initListeners() {
        binding.chatViewLayout.setChatViewChangedListener(this);
        binding.frameLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    hideChat();
                }
                // Returning false leaves the touch unconsumed, so frameLayout and its children
                // still receive it after the panel is hidden.
                return false;
            }
        });
    }

    /**
     * Makes the panel visible before opening the input, then scrolls so the newest message is
     * shown.
     */
    public void showChat() {
        binding.chatViewLayout.setVisibility(View.VISIBLE);
        binding.chatViewLayout.showInput();
        binding.messageListView.scrollToBottom();
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.sendWelcomeMessage();
    }

    @Override
    public void initView() {
        initListeners();

        EventBus.getDefault().register(this);
    }

    public static ViewDataBinding bindingOf(CommunicatingChatFragment fragment) {
        return fragment.binding;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Each posted message is appended and the list scrolled to its end; with the fragment as
        // lifecycle owner, delivery stops once it is destroyed.
        viewModel.messageEvent.observe(this, new Observer<CallChatMessageBeen>() {
            @Override
            public void onChanged(CallChatMessageBeen messageBeen) {
                ((FragmentCallChatBinding) bindingOf(CommunicatingChatFragment.this)).messageListView.addMessage(messageBeen);
                ((FragmentCallChatBinding) bindingOfObserver(CommunicatingChatFragment.this)).messageListView.scrollToBottom();
            }
        });
    }

    public static ViewDataBinding bindingOfObserver(CommunicatingChatFragment fragment) {
        return fragment.binding;
    }


    @Override
    public void onDestroy() {
        // Closes any open input while binding is still reachable, before the base class tears
        // down.
        binding.chatViewLayout.inputLayout.handleBackPressed();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // The chat layout is released before super.onDestroyView.
        binding.chatViewLayout.release();
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CallMessageEvent event) {
        // Only code 943 is handled, so the 946 events this fragment posts itself are ignored here.
        if (event.getCode() == 943) {
            // A payload of any other type is dropped without being added.
            if (event.getData() != null && event.getData() instanceof CallChatAnimationMessage) {
                CallChatAnimationMessage message = (CallChatAnimationMessage)event.getData();
                binding.messageListView.addMessage(message);
            }
        }
    }

    @Override
    public void onEmotionLayoutShow(EmotionLayoutView layoutView) {
        hideChat();
    }

    @Override
    public void onEmotionLayoutHide(EmotionLayoutView layoutView) {

    }

    @Override
    public void onSoftKeyboardShow() {
    }

    /**
     * The list is cleared when the user changes so messages from the previous user do not remain.
     */
    public void applyUserInfo(UserInfoBeen infoBeen) {
        viewModel.setUserInfo(infoBeen);
        binding.messageListView.clearMessages();
    }
}
