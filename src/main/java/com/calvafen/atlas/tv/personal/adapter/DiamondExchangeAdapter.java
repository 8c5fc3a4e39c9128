/*
 * Renders diamond exchange options, each with its diamond count and its ticket price followed by a
 * currency label. maxTicket sets whether each price is enabled. Once setMaxTicket gets a value
 * other than -1, items costing more tickets than that are disabled. While maxTicket stays -1, each
 * item's convert flag decides. Taps on the price text go to the ExchangeListener.
 */
package com.calvafen.atlas.tv.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.util.ClickThrottle;

import com.torlavex.tv.data.RechargeDiamondBeen;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.ItemDiamondBinding;
import com.calvafen.atlas.tv.widget.adapter.BaseRecycleAdapter;

import java.util.List;

public class DiamondExchangeAdapter extends BaseRecycleAdapter<RechargeDiamondBeen, ItemDiamondBinding> {

    public ItemDiamondBinding lastBinding;
    public ExchangeListener listener;
    /**
     * -1 marks that no ticket limit has been given.
     */
    public long maxTicket = -1L;

    public DiamondExchangeAdapter(Context context) {
        super(context);
    }


    public void setMaxTicket(long maxTicket) {
        this.maxTicket = maxTicket;
    }

    @Override
    public ItemDiamondBinding createBinding(ViewGroup parent) {
        lastBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_diamond, parent, false);
        return lastBinding;
    }

    @Override
    public void bindItem(List<RechargeDiamondBeen> items, int position, ItemDiamondBinding binding) {
        RechargeDiamondBeen bean = items.get(position);
        // Prefixing with an empty string turns the diamond count into its decimal text.
        binding.titleText.setText("" + bean.getDiamond());
        binding.valueText.setText(bean.getTicket() + context.getString(R.string.label_atlas));
        // With a ticket limit set, only affordable items are enabled; otherwise the item's convert flag decides
        if (maxTicket != -1L) {
            // With maxTicket 100, an item costing 100 is enabled and one costing 101 is disabled.
            binding.valueText.setEnabled(bean.getTicket() <= maxTicket);
        } else {
            // Any non-zero is_convert enables the price, and 0 disables it.
            binding.valueText.setEnabled(bean.getIs_convert() != 0);
        }
        binding.valueText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is ignored when no listener is set, and also when ClickThrottle reports
                // a rapid tap.
                if (listener != null && !ClickThrottle.isRapidTap()) {
                    // Passes the ticket amount as the first argument and the diamond count as the
                    // second, both as decimal strings.
                    listener.onExchange(bean.getTicket() + "", bean.getDiamond() + "");
                }
            }
        });
    }

    public interface ExchangeListener {
        public void onExchange(String diamond, String value);
    }

    public void setListener(ExchangeListener listener) {
        this.listener = listener;
    }
}
