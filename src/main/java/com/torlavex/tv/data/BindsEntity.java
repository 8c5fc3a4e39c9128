package com.torlavex.tv.data;

import java.util.List;

/**
 * The accounts bound to the user. For source "mobile" the rid is the phone number.
 */
public class BindsEntity {
    public List<BindsBean> binds;

    public List<BindsBean> getBinds() {
        return binds;
    }

    public void setBinds(List<BindsBean> binds) {
        this.binds = binds;
    }

    public static class BindsBean {
        public String rid;
        public String source;

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }
    }
}
