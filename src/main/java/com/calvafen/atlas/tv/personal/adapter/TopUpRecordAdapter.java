/*
 * Shows deposit records. Each row's title is the formatted amount, and the time line joins the add
 * time and the source with one space. The status code selects the status label and its colour. The
 * known codes Y, C, N and P map to the done, cancelled, refused and under-review labels. Only a
 * done deposit uses the deposit_done colour, and only a refused one uses color_ff3ba8.
 */
package com.calvafen.atlas.tv.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.torlavex.tv.data.DepositListBean;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.DepositItemBinding;
import com.calvafen.atlas.tv.widget.adapter.BaseRecycleAdapter;

import java.util.List;

public class TopUpRecordAdapter extends BaseRecycleAdapter<DepositListBean, DepositItemBinding> {

    public DepositItemBinding lastBinding;

    public TopUpRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public DepositItemBinding createBinding(ViewGroup parent) {
        lastBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.deposit_item, parent, false);
        return lastBinding;
    }

    @Override
    public void bindItem(List<DepositListBean> items, int position, DepositItemBinding binding) {
        DepositListBean bean = items.get(position);
        // The amount is the single format argument of R.string.content_deposit_title.
        binding.titleView.setText(context.getString(R.string.content_deposit_title, bean.getAmount()));
        // An add time A and a source S show as "A S". String concatenation prints a null field as
        // "null".
        binding.timeView.setText(bean.getAddtime() + " " + bean.getSource());
        // A switch on a String calls hashCode on it first, so a null status throws
        // NullPointerException before any case is checked.
        switch (bean.getStatus()) {
            case "Y":
                binding.amountView.setText(context.getString(R.string.label_deposit_done));
                binding.amountView.setTextColor(ContextCompat.getColor(context, R.color.deposit_done));
                break;
            case "C":
                binding.amountView.setText(context.getString(R.string.label_deposit_cancel));
                // A cancelled deposit shares the white colour with the under-review state.
                binding.amountView.setTextColor(ContextCompat.getColor(context, R.color.white));
                break;
            case "N":
                binding.amountView.setText(context.getString(R.string.label_deposit_refused));
                // A refused deposit is the only state shown in color_ff3ba8.
                binding.amountView.setTextColor(ContextCompat.getColor(context, R.color.color_ff3ba8));
                break;
            case "P":
                binding.amountView.setText(context.getString(R.string.label_deposit_review));
                // A pending review uses the same white as a cancelled deposit, so only the label
                // tells them apart.
                binding.amountView.setTextColor(ContextCompat.getColor(context, R.color.white));
                break;
            // An unrecognised code is shown as its raw text in white.
            default:
                binding.amountView.setText(bean.getStatus());
                binding.amountView.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
    }
}
