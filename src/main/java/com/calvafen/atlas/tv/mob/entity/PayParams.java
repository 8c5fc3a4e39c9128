/*
 * Carries the payment data for one order, with one holder per payment route. The outer object only
 * points at the two holders and nothing checks which is filled. Callers therefore test for null,
 * as AliBaBa.pay does before reading alipayStr.
 */
package com.calvafen.atlas.tv.mob.entity;

/**
 * 支付参数：微信或支付宝，由服务器下单后返回
 */
public class PayParams {
    /**
     * Either holder may be null. The setters accept null and the getters return it unchanged.
     */
    private WeChatPayParams weChatPayParams;
    private AliPayParams aliPayParams;

    public WeChatPayParams getWeChatPayParams() {
        return weChatPayParams;
    }

    public void setWeChatPayParams(WeChatPayParams weChatPayParams) {
        this.weChatPayParams = weChatPayParams;
    }

    public AliPayParams getAliPayParams() {
        return aliPayParams;
    }

    public void setAliPayParams(AliPayParams aliPayParams) {
        this.aliPayParams = aliPayParams;
    }

    /**
     * Plain string fields with unchecked getters and setters. timestamp is a String, not a number,
     * so it is passed on exactly as given.
     */
    public static class WeChatPayParams {
        private String noncestr;
        private String partnerid;
        private String prepayid;
        private String s;
        private String sign;
        private String timestamp;

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getS() {
            return s;
        }

        public void setS(String s) {
            this.s = s;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }

    /**
     * Holds one order string. AliBaBa.pay treats a null holder and an empty alipayStr alike and
     * reports an error.
     */
    public static class AliPayParams {
        private String alipayStr;

        public String getAlipayStr() {
            return alipayStr;
        }

        public void setAlipayStr(String alipayStr) {
            this.alipayStr = alipayStr;
        }
    }
}
