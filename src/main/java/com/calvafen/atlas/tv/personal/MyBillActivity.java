/*
 * Shows the bill screen: a title bar, a balance label picked by region, and expense and income
 * figures taken from the view model's withdraw-price event. initView registers the observer that
 * writes those figures. Each onResume calls getData, which asks the view model to load the price
 * only when a user is logged in, so the figures refresh whenever the screen comes back.
 */
package com.calvafen.atlas.tv.personal;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import app.capture.util.LoginChecker;
import app.util.UrlBuilder;

import com.torlavex.tv.data.WithdrawPriceBean;
import com.calvafen.atlas.common.base.BaseActivity;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.ActivityBillBinding;

import java.text.DecimalFormat;

/**
 * @ClassName: MyBillActivity
 */
public class MyBillActivity extends BaseActivity<ActivityBillBinding, MyBillVeiwModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_bill;
    }

    @Override
    public int initVariableId() {
        return 6;
    }

    @Override
    public void initView() {
        super.initView();
        binding.titleView.setTitle(getString(R.string.bill_title));
        binding.titleView.setLeftImage(R.drawable.ac_back);
        binding.titleView.setRightText(getString(R.string.bill_details), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Only the label depends on region; the figures below are shown as loaded, with no
        // conversion here.
        binding.balanceText.setText(UrlBuilder.isOverseas(this) ? R.string.bill_balance_usd : R.string.bill_balance_cny);
        viewModel.withdrawPriceEvent.observe(this, new Observer<WithdrawPriceBean>() {
            @Override
            public void onChanged(WithdrawPriceBean priceBean) {
                // A null bean leaves the previous texts unchanged.
                if (priceBean==null) return;
                binding.expenseText.setText(priceBean.getTicket()+"");
                // Two fixed decimals with the format's default half-even rounding: 3.5 shows as
                // 3.50 and 0.125 as 0.12.
                DecimalFormat df = new DecimalFormat("0.00");  //设置保留位数
                Double dVale = new Double(priceBean.getPrice());
                binding.incomeText.setText(df.format(dVale));
            }
        });

    }

    public final void getData() {
        if (LoginChecker.isLoggedIn(this)) {
            viewModel.loadWithdrawPrice();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }
}
