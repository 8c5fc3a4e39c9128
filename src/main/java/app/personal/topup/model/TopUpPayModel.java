/*
 * Creates, checks and cancels top-up payment orders through ITopUpService. Both create methods
 * send the user token and recharge id along with the fixed currency "CNY" and a channel string.
 * verifyOrder and the two cancel methods act on an order id.
 */
package app.personal.topup.model;

import app.net.ApiClient;
import app.net.ApiUrls;

import com.torlavex.tv.data.AccountInfoBean;
import com.torlavex.tv.data.AliPayEntity;
import com.torlavex.tv.data.VerifyBean;
import com.torlavex.tv.data.WPayEntity;
import com.calvafen.atlas.common.base.BaseModel;
import com.calvafen.atlas.tv.personal.topupcenter.model.ITopUpService;

import io.reactivex.Observable;

public class TopUpPayModel extends BaseModel {
    public ITopUpService payService;

    public TopUpPayModel() {
        payService = ApiClient.createService(ITopUpService.class, ApiUrls.getApiUrl(), true);
    }

    /**
     * Differs from createWeChatPay only in the service method, the reply type and the channel
     * string "alipay".
     */
    public Observable<AliPayEntity> createAliPay(String userToken, String rechargeId) {
        return payService.getAliPayInfo(userToken, "CNY", rechargeId, "alipay");
    }

    public Observable<WPayEntity> createWeChatPay(String userToken, String rechargeId) {
        return payService.getWeChatPayInfo(userToken, "CNY", rechargeId, "wechat");
    }

    public Observable<VerifyBean> verifyOrder(String orderId) {
        return payService.verifyOrder(orderId);
    }

    /**
     * Both cancel methods send the order id with the fixed action string "cancel" and return an
     * AccountInfoBean.
     */
    public Observable<AccountInfoBean> cancelAliPay(String orderId) {
        return payService.cancelPayAli(orderId, "cancel");
    }

    public Observable<AccountInfoBean> cancelWeChatPay(String orderId) {
        return payService.cancelPayWeChat(orderId, "cancel");
    }
}
