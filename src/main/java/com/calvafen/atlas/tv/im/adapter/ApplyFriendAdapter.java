/*
 * Binds friend-request messages together with the shared ChatApplyViewModel, and lets callers drop
 * a request by its sender id.
 */
package com.calvafen.atlas.tv.im.adapter;

import android.text.TextUtils;

import com.zalnelor.im.been.ApplyFriendMessageBeen;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.ChatApplyFriendBinding;
import com.calvafen.atlas.tv.im.viewModel.ChatApplyViewModel;

import java.util.List;

public class ApplyFriendAdapter extends com.calvafen.atlas.tv.im.common.BaseDataBindingRecyclerViewAdapter<ApplyFriendMessageBeen,ChatApplyFriendBinding> {

    public ChatApplyViewModel viewModel;

    public ApplyFriendAdapter(List<ApplyFriendMessageBeen> data) {
        super(data);
    }

    public void setViewModel(ChatApplyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_apply_friend;
    }

    @Override
    public void bindItem(ChatApplyFriendBinding binding, int position) {

        ApplyFriendMessageBeen been= getItem(position);
        binding.setApplyMessage(been);
        binding.setViewModel(viewModel);
    }

    /**
     * Removes at most the first request whose sender id matches. TextUtils.equals treats two nulls
     * as equal, so a null senderId removes the first request that has no sender.
     */
    public void removeBySenderId(String senderId){
        List<ApplyFriendMessageBeen> list=getItems();
        if(list != null && !list.isEmpty()){
            for (ApplyFriendMessageBeen been:list){
                if(TextUtils.equals(been.getSenderId(),senderId)){
                    // Breaking right after the removal stops the for-each before it advances over
                    // the changed list, which would otherwise throw
                    // ConcurrentModificationException.
                    list.remove(been);
                    break;
                }
            }
            // Refreshes the whole list whenever it was non-empty, even if no request matched.
            notifyDataSetChanged();
        }
    }
}
