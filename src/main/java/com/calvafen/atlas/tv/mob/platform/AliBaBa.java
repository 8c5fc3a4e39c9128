package com.calvafen.atlas.tv.mob.platform;

import android.text.TextUtils;

import com.calvafen.atlas.tv.mob.entity.PayParams;
import com.calvafen.atlas.tv.mob.entity.ShareParams;

/**
 * 支付宝支付
 * <p>
 * This build links no Alipay payment SDK, so an order string can't be handed to a client: every
 * payment ends unpaid through {@link PlatformActionListener#onError}, and the caller cancels the
 * order with the server.
 */
public class AliBaBa extends Platform {
    public static final String NAME = "AliBaBa";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public void login() {
        if (actionListener != null) {
            actionListener.onError(this, new Throwable("Alipay login is not supported"));
        }
    }

    @Override
    public void share(ShareParams shareParams) {
        if (actionListener != null) {
            actionListener.onError(this, new Throwable("Alipay share is not supported"));
        }
    }

    @Override
    public void pay(PayParams payParams) {
        if (actionListener == null) {
            return;
        }
        PayParams.AliPayParams aliPayParams = payParams == null ? null : payParams.getAliPayParams();
        if (aliPayParams == null || TextUtils.isEmpty(aliPayParams.getAlipayStr())) {
            actionListener.onError(this, new Throwable("Alipay order is empty"));
            return;
        }
        actionListener.onError(this, new Throwable("Alipay is not available"));
    }
}
