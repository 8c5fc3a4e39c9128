/*
 * Shows the user's ticket and diamond balances and a list of exchange options. initView requests
 * the account info and the option list; the list goes straight into the adapter, while the account
 * info arrives through the accountInfo event. The activity is the adapter's ExchangeListener, so
 * picking an exchange in a row calls onExchange. onExchange asks the view model for a transfer
 * whose result is published on the same event.
 */
package com.calvafen.atlas.tv.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.NumberFormatUtils;
import app.util.UserSession;

import com.torlavex.tv.data.AccountInfoBean;
import com.calvafen.atlas.common.base.BaseActivity;
import com.calvafen.atlas.tv.BR;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.ActivityDiamondBinding;
import com.calvafen.atlas.tv.personal.adapter.DiamondExchangeAdapter;
import com.calvafen.atlas.tv.view.DividerDecoration;

public class DiamondExchangeActivity extends BaseActivity<ActivityDiamondBinding, DiamondExchangeViewModel> implements DiamondExchangeAdapter.ExchangeListener {
    public DiamondExchangeAdapter adapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_diamond;
    }

    @Override
    public int initVariableId() {
        return BR.diamondExchange;
    }

    @Override
    public void initView() {
        super.initView();

        binding.titleView.setTitle(getString(R.string.title_diamod_exchange));
        binding.titleView.setLeftImage(R.drawable.bg_personal_left);

        viewModel.loadAccountInfo(UserSession.getInstance().getUser().getUid());

        adapter = new DiamondExchangeAdapter(this);
        viewModel.loadRechargeDiamonds(adapter);

        viewModel.accountInfo.observe(this, new Observer<AccountInfoBean>() {
            @Override
            public void onChanged(AccountInfoBean infoBean) {

                // The view model sets the type: 1 for a plain account load, 2 for a transfer
                // result. Only after a transfer does the adapter's ticket cap change and its rows
                // redraw. Both cases refresh the two balance texts with thousands separators.
                if (infoBean.getType() == 2) {
                    adapter.setMaxTicket(infoBean.getTicket());
                    adapter.notifyDataSetChanged();
                }
                binding.subtitleView.setText(NumberFormatUtils.formatThousand(""+infoBean.getTicket()));
                binding.descriptionView.setText(NumberFormatUtils.formatThousand(""+infoBean.getDiamond()));
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.getRecyclerView().addItemDecoration(new DividerDecoration(this,R.drawable.shape_15));//添加分割线
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLoad(false);
        adapter.setListener(this);
    }

    /**
     * Builds the explicit intent that callers use to open this screen.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, DiamondExchangeActivity.class);
        return intent;
    }

    @Override
    public void onExchange(String uid, String amount) {
        viewModel.exchangeDiamond(UserSession.getInstance().getUid2(), uid);
    }
}
