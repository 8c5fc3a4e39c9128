/*
 * Backs the top-up center screen. It shows the user's diamond balance, loads the list of recharge
 * packages from a server config entry, and opens a web payment page. The config value is a JSON
 * array that Gson parses into RechargeEntity objects; each one is wrapped in a
 * RechargeItemViewModel and handed to the adapter. Tapping a package, or the diamond area, goes
 * through openPayWeb, which builds the page URL with or without a price and then calls finish().
 * Tapping the customer service view opens a chat instead.
 */
package com.calvafen.atlas.tv.personal.topupcenter.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.personal.topup.adapter.TopUpAdapter;
import app.util.UrlBuilder;
import app.util.UserSession;

import com.torlavex.tv.data.RechargeEntity;
import com.torlavex.tv.data.SplashBeen;
import com.torlavex.tv.data.UserInfoBeen;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvafen.atlas.common.base.BaseViewModel;
import com.calvafen.atlas.common.base.ItemViewModel;
import com.calvafen.atlas.common.utils.RxUtils;
import com.calvafen.atlas.common.utils.ToastUtils;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.im.activity.ChatActivity;
import com.calvafen.atlas.tv.personal.topupcenter.activity.PayWebActivity;

import app.personal.topup.model.TopUpConfigModel;

import app.net.ApiUrls;
import app.net.BaseEntityObserver;

import com.calvafen.atlas.common.binding.command.ImageSource;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TopUpCenterViewModel extends BaseViewModel<TopUpConfigModel> {

    /**
     * Diamond balance as text. It reads "0" until the constructor copies the value from the
     * session user.
     */
    public MutableLiveData<String> title = new MutableLiveData<>("0");

    public TopUpAdapter rechargeAdapter = new TopUpAdapter(getApplication());

    public TopUpCenterViewModel(@NonNull Application application) {
        super(application);
        model = new TopUpConfigModel();
        //获取用户信息，展示金币信息
        UserInfoBeen bean = UserSession.getInstance().getUser();
        title.setValue(String.valueOf(bean.getDiamond()));
    }

    public void loadRechargeList() {
        Observable<SplashBeen> observable = model.getSplashConfig().compose(RxUtils.applySchedulers());
        BaseEntityObserver<SplashBeen> splashObserver = new BaseEntityObserver<SplashBeen>() {
            @Override
            public void onResult(SplashBeen been) {
                if (been == null) {
                    return;
                }
                // The recharge_list config entry holds the package list as a JSON array string.
                String rechargeList = been.getRecharge_list().getValue();
                try {
                    // Malformed JSON makes Gson throw. The catch below only prints the stack
                    // trace, so the adapter keeps the items it already had.
                    List<RechargeEntity> entityList = new Gson().fromJson(rechargeList, new TypeToken<List<RechargeEntity>>() {}.getType());

                    // A null or empty list also leaves the current items in place rather than
                    // clearing them.
                    if (entityList == null || entityList.isEmpty()) {
                        return;
                    }

                    List<RechargeItemViewModel> itemList = new ArrayList<>();

                    for (RechargeEntity entity : entityList) {
                        RechargeItemViewModel itemViewModel = new RechargeItemViewModel(TopUpCenterViewModel.this, entity);
                        itemList.add(itemViewModel);
                    }
                    TopUpCenterViewModel.this.rechargeAdapter.setItems(itemList);
                    // Replaces all rows and then refreshes the whole list, not individual
                    // positions.
                    TopUpCenterViewModel.this.rechargeAdapter.notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                // errorMessage comes from BaseEntityObserver. Prefixing "" shows the text "null"
                // rather than passing a null value.
                ToastUtils.showToast("" + errorMessage);
            }

        };

        observable.subscribe(splashObserver);
        addSubscribe(splashObserver);
    }

    /**
     * Dispatches on the view id; clicks from any other id do nothing.
     */
    public ImageSource<View> clickCommand = new ImageSource<>(view -> {
        switch (view.getId()) {
            case R.id.diamond_layout:
                openPayWeb(null);
                break;
            case R.id.customer_service_tv:
                Intent intent = new Intent();
                intent.putExtra("conversationType",7);
                startActivity(ChatActivity.class, intent, null);
                break;
        }
    });


    /**
     * A null entity opens the page without a price. Otherwise the package amount is appended as
     * the price parameter; for example, an amount of "30" adds price=30 to the h5_pay.php URL
     * through UrlBuilder.
     */
    public final void openPayWeb(RechargeEntity entity) {
        String payUrl = ApiUrls.getH5Url() + "app_h5/h5_pay.php";
        if (entity != null) {
            String price = entity.getAmount();
            HashMap<String, String> params = new HashMap<>();
            params.put("price", price);
            payUrl = UrlBuilder.appendParams(ApiUrls.getH5Url() + "app_h5/h5_pay.php", params);
        }
        // The page title comes from the recharge_title string resource, and finish() is called
        // right after the launch.
        startActivity(PayWebActivity.class, PayWebActivity.newIntent(payUrl, getApplication().getString(R.string.recharge_title)), null);
        finish();
    }


    public static class RechargeItemViewModel extends ItemViewModel<TopUpCenterViewModel> {

        public RechargeEntity entity;
        public MutableLiveData<String> amountText = new MutableLiveData<>();
        public MutableLiveData<String> diamondText = new MutableLiveData<>();

        public RechargeItemViewModel(@NonNull TopUpCenterViewModel viewModel, RechargeEntity entity) {
            super(viewModel);
            this.entity = entity;
            // amountText appends 元 to the amount, so "30" is shown as "30元". diamondText shows the
            // diamond value as it is.
            this.amountText.setValue(entity.getAmount() + "元");
            this.diamondText.setValue(entity.getDiamond());
        }

        public ImageSource<View> clickCommand = new ImageSource<>(view -> {
            // Every row delegates to the parent view model, so package taps and the diamond area
            // share one payment entry point.
            TopUpCenterViewModel viewModel = this.viewModel;
            viewModel.openPayWeb(entity);
        });

    }

}
