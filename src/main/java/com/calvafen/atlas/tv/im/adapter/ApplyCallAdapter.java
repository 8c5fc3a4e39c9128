/*
 * Binds each call-request message to a row, giving the layout the bean and one shared
 * ChatApplyViewModel and styling the price line by link type. The view model is set once through
 * setViewModel and handed to every row on bind.
 */
package com.calvafen.atlas.tv.im.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.zalnelor.im.been.ApplyCallMessageBeen;
import com.calvafen.atlas.common.base.BaseApplication;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.ChatApplyCallBinding;
import com.calvafen.atlas.tv.im.viewModel.ChatApplyViewModel;

import java.text.MessageFormat;
import java.util.List;

public class ApplyCallAdapter extends com.calvafen.atlas.tv.im.common.BaseDataBindingRecyclerViewAdapter<ApplyCallMessageBeen, ChatApplyCallBinding> {

    public ChatApplyViewModel viewModel;

    public ApplyCallAdapter(List<ApplyCallMessageBeen> data) {
        super(data);
    }

    public void setViewModel(ChatApplyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_apply_call;
    }

    @Override
    public void bindItem(ChatApplyCallBinding binding, int position) {
        ApplyCallMessageBeen been=getItem(position);
        binding.setApplyCallMessage(been);
        binding.setViewModel(viewModel);

        // The TIME link type shows the per-minute price in one colour; every other link type shows
        // the privacy price in the other. Both branches set text and colour, so a recycled row
        // never keeps the previous item's style.
        if(been.getLinkType() == ApplyCallMessageBeen.LINK_TYPE.TIME.value){
            // MessageFormat places the diamond value into the pattern of the resource string.
            binding.diamondView.setText(MessageFormat.format(BaseApplication.getApp().getString(R.string.chat_per_minute),been.getDiamond()));
            binding.diamondView.setTextColor(Color.parseColor("#FFfe2c55"));
        }else {
            binding.diamondView.setTextColor(Color.parseColor("#FFf7da38"));
            binding.diamondView.setText(MessageFormat.format(BaseApplication.getApp().getString(R.string.chat_privacy_price),been.getDiamond()));
        }

        // Only an exact "friend" relation shows the tag; null or any other value hides it. GONE
        // also frees the tag's space in the row.
        if(TextUtils.equals("friend",been.getRelation())){
            binding.friendTag.setVisibility(View.VISIBLE);
        }else {
            binding.friendTag.setVisibility(View.GONE);
        }
    }
}
