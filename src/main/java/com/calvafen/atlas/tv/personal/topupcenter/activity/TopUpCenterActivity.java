/*
 * Top-up center screen: on start the view model loads the recharge list, and the title bar offers
 * a back icon and a link to the top-up records screen. Tapping the summary text opens the recharge
 * agreement page in OneWebViewActivity.
 */
package com.calvafen.atlas.tv.personal.topupcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.net.ApiUrls;
import app.util.UrlBuilder;

import com.calvafen.atlas.common.base.BaseActivity;
import com.calvafen.atlas.tv.BR;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.ActivityTopUpCenterBinding;
import com.calvafen.atlas.tv.personal.OneWebViewActivity;
import com.calvafen.atlas.tv.personal.TopUpRecordsActivity;
import com.calvafen.atlas.tv.personal.topupcenter.viewmodel.TopUpCenterViewModel;

public class TopUpCenterActivity extends BaseActivity<ActivityTopUpCenterBinding, TopUpCenterViewModel> {

    /**
     * Explicit intent for launching this screen from any context; no extras are needed.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, TopUpCenterActivity.class);
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.loadRechargeList();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_top_up_center;
    }

    @Override
    public int initVariableId() {
        // Binds the view model to the layout's topUpCenter variable.
        return BR.topUpCenter;
    }

    @Override
    public void initView() {
        super.initView();
        binding.titleView.setTitle(R.string.top_up);
        binding.titleView.setLeftImage(R.drawable.ac_back);
        // The right-hand title text opens TopUpRecordsActivity through its createIntent factory.
        binding.titleView.setRightText(getString(R.string.top_up_details), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(TopUpRecordsActivity.createIntent(TopUpCenterActivity.this));
            }
        });

        binding.summaryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement URL is the H5 base plus user_agreement.php, passed through
                // UrlBuilder.buildUrl with the current language code.
                String url = UrlBuilder.buildUrl(ApiUrls.getH5Url() + "user_agreement.php", UrlBuilder.getLanguageCode());
                startActivity(OneWebViewActivity.getCollingIntent(TopUpCenterActivity.this, getString(R.string.recharge_agreement), url));
            }
        });
    }

}
