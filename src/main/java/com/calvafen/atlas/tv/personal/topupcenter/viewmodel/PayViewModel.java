/*
 * Runs a native in-app payment. It asks the server to prepare a WeChat or Alipay deposit, passes
 * the returned parameters to the matching payment platform, and reacts to that platform's
 * callbacks. The view model registers itself as the platform listener: onComplete verifies the
 * order with the server, while onError and onCancel report the order as not paid. orderId is
 * shared state that each prepare response overwrites and the verify and cancel requests read, so
 * only the latest order is tracked. attachActivity has to run before either pay method, because
 * both use the activity and the platform manager it sets.
 */
package com.calvafen.atlas.tv.personal.topupcenter.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.personal.topup.model.TopUpPayModel;
import app.net.BaseEntityObserver;

import com.torlavex.tv.data.AccountInfoBean;
import com.torlavex.tv.data.AliPayEntity;
import com.torlavex.tv.data.VerifyBean;
import com.torlavex.tv.data.WPayEntity;
import com.calvafen.atlas.common.base.BaseViewModel;
import com.calvafen.atlas.common.utils.RxUtils;
import com.calvafen.atlas.common.utils.ToastUtils;
import com.calvafen.atlas.tv.mob.entity.PayParams;
import com.calvafen.atlas.tv.mob.platform.Platform;
import com.calvafen.atlas.tv.mob.platform.PlatformActionListener;
import com.calvafen.atlas.tv.mob.platform.WeChat;

import app.share.PlatformManager;

import com.calvafen.atlas.common.bus.CallMessageEvent;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

public class PayViewModel extends BaseViewModel<TopUpPayModel> implements PlatformActionListener {

    /**
     * Host activity passed to every platform lookup. The reference is dropped in onCleared.
     */
    public Activity activity;
    public PlatformManager platformManager;
    /**
     * Id of the order from the latest prepare response. It stays empty until a response arrives,
     * and while empty, checkPayResult skips the server call.
     */
    public String orderId;
    /**
     * Order string from the Alipay prepare response, forwarded unchanged to the Alipay platform.
     */
    public String alipayStr;

    public PayViewModel(@NonNull Application application) {
        super(application);
        model = new TopUpPayModel();
    }

    public void attachActivity(Activity activity) {
        platformManager= PlatformManager.getInstance();
        this.activity = activity;
    }

    /**
     * 微信支付
     */
    public void payWeChat(String userId, final String amount) {
        // The cast relies on the manager returning a WeChat instance for the name "WeChat". The
        // listener is attached before the install check, so it is already in place when pay runs.
        final WeChat weChat = (WeChat) platformManager.getPlatform(activity, "WeChat");
        weChat.setPlatFormActionListener(this);
        boolean platformInstalled = weChat.isPlatformInstalled();
        // If WeChat is not installed, the method returns silently: no order is prepared and no
        // message is shown.
        if (!platformInstalled) {
            return;
        }
        Observable<WPayEntity> observable = model.createWeChatPay(userId, amount).compose(RxUtils.applySchedulers());
        BaseEntityObserver baseEntityObserver = new BaseEntityObserver<WPayEntity>(true) {
            @Override
            public void onResult(WPayEntity wPayEntity) {
                // Copies the server-signed fields one to one into the SDK parameter object.
                // Nothing is recomputed on the client.
                PayParams payParams = new PayParams();
                PayParams.WeChatPayParams weChatPayParams = new PayParams.WeChatPayParams();
                weChatPayParams.setNoncestr(wPayEntity.getNoncestr());
                weChatPayParams.setPartnerid(wPayEntity.getPartnerid());
                weChatPayParams.setPrepayid(wPayEntity.getPrepayid());
                weChatPayParams.setS(wPayEntity.getS());
                weChatPayParams.setSign(wPayEntity.getSign());
                weChatPayParams.setTimestamp(wPayEntity.getTimestamp());
                payParams.setWeChatPayParams(weChatPayParams);

                // Stored before pay() so that whichever callback the platform fires can verify or
                // cancel this same order.
                orderId = wPayEntity.getOrderid();
                weChat.pay(payParams);
            }
        };
        observable.subscribe(baseEntityObserver);
        addSubscribe(baseEntityObserver);
    }

    /**
     * Unlike payWeChat, this method has no install check, and the platform is looked up only after
     * the server has answered.
     */
    public void payAliPay(String userId, final String amount) {
        Observable<AliPayEntity> observable = model.createAliPay(userId, amount).compose(RxUtils.applySchedulers());
        BaseEntityObserver aliObserver = new BaseEntityObserver<AliPayEntity>(true) {

            @Override
            public void onResult(AliPayEntity aliPayEntity) {
                orderId = aliPayEntity.getOrderid();
                alipayStr = aliPayEntity.getAlipayStr();
                final Platform aliPay = platformManager.getPlatform(activity, "AliBaBa");
                aliPay.setPlatFormActionListener(PayViewModel.this);
                PayParams params = new PayParams();
                PayParams.AliPayParams aliPayParams = new PayParams.AliPayParams();
                aliPayParams.setAlipayStr(alipayStr);
                params.setAliPayParams(aliPayParams);
                aliPay.pay(params);
            }

        };
        observable.subscribe(aliObserver);
        addSubscribe(aliObserver);
    }

    @Override
    public void onComplete(Platform platform) {

        // Verifies whichever order id the last prepare stored. The platform argument is not read,
        // so both providers share this path.
        Observable<VerifyBean> observable = model.verifyOrder(orderId).compose(RxUtils.applySchedulers());
        BaseEntityObserver<VerifyBean> baseEntityObserver = new BaseEntityObserver<VerifyBean>(true) {
            @Override
            public void onResult(VerifyBean verifyBean) {
                // Only a true result posts event code 165 on the default EventBus. finish() is
                // called in both branches.
                if (verifyBean.isResult()) {
                    ToastUtils.showToast("Success");
                    EventBus.getDefault().post(new CallMessageEvent(165, null));
                } else {
                    ToastUtils.showToast("Query the order exception");
                }
                PayViewModel.this.finish();
            }


        };
        observable.subscribe(baseEntityObserver);
        addSubscribe(baseEntityObserver);
    }

    @Override
    public void onError(Platform platform, Throwable error) {
        // Concatenating with "" turns a null message into the text "null" instead of passing null
        // to the toast.
        ToastUtils.showToast(error.getMessage() + "");
        // An error is handled like a cancellation, so the server is notified about the unpaid
        // order.
        checkPayResult(platform);
    }

    @Override
    public void onCancel(Platform platform) {
        ToastUtils.showToast("cancel");
        checkPayResult(platform);
    }


    /**
     * 取消当前订单支付
     */
    public final void checkPayResult(Platform platform) {
        // An empty id means no prepare response ever arrived, so there is no order to report.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        // The platform's name selects the notify endpoint. Any name other than "WeChat" or
        // "AliBaBa" falls through without a request.
        switch (platform.getName()) {
            case "WeChat":
                Observable<AccountInfoBean> weChatPayObservable = model.cancelWeChatPay(orderId).compose(RxUtils.applySchedulers());
                BaseEntityObserver<AccountInfoBean> weChatObserver = new BaseEntityObserver<AccountInfoBean>(true) {
                    @Override
                    public void onResult(AccountInfoBean accountInfoBean) {

                    }
                };
                weChatPayObservable.subscribe(weChatObserver);
                addSubscribe(weChatObserver);
                break;

            case "AliBaBa":
                Observable<AccountInfoBean> aliPayObservable = model.cancelAliPay(orderId).compose(RxUtils.applySchedulers());
                BaseEntityObserver<AccountInfoBean> aliPayObserver = new BaseEntityObserver<AccountInfoBean>(true) {
                    @Override
                    public void onResult(AccountInfoBean accountInfoBean) {
                    }
                };
                aliPayObservable.subscribe(aliPayObserver);
                addSubscribe(aliPayObserver);
                break;
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Clears the activity reference because the view model can outlive the screen, then lets
        // the manager release its own resources.
        if (activity != null) {
            activity = null;
        }
        if (platformManager != null) {
            platformManager.onDestroy();
        }
    }

}
