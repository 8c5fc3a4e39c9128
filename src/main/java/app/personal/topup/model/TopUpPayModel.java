package app.personal.topup.model;

import app.net.ApiClient;
import app.net.ApiUrls;

import com.torlavex.tv.data.AccountInfoBean;
import com.torlavex.tv.data.AliPayEntity;
import com.torlavex.tv.data.VerifyBean;
import com.torlavex.tv.data.WPayEntity;
import com.calvafen.atlas.common.base.BaseModel;
import com.calvafen.atlas.tv.personal.topupcenter.model.ITopUpService;

import d.a.d_2;

/**
 * Both create calls fix the currency to CNY and differ only in the channel string, alipay or
 * wechat. Both cancels send the action "cancel".
 */
public class TopUpPayModel extends BaseModel {
    public ITopUpService payService;

    public TopUpPayModel() {
        payService = ApiClient.createService(ITopUpService.class, ApiUrls.getApiUrl(), true);
    }

    public d_2<AliPayEntity> createAliPay(String userToken, String rechargeId) {
        return payService.getAliPayInfo(userToken, "CNY", rechargeId, "alipay");
    }

    public d_2<WPayEntity> createWeChatPay(String userToken, String rechargeId) {
        return payService.getWeChatPayInfo(userToken, "CNY", rechargeId, "wechat");
    }

    /**
     * Takes only the order id, with no user token.
     */
    public d_2<VerifyBean> verifyOrder(String orderId) {
        return payService.verifyOrder(orderId);
    }

    public d_2<AccountInfoBean> cancelAliPay(String orderId) {
        return payService.cancelPayAli(orderId, "cancel");
    }

    public d_2<AccountInfoBean> cancelWeChatPay(String orderId) {
        return payService.cancelPayWeChat(orderId, "cancel");
    }
}
