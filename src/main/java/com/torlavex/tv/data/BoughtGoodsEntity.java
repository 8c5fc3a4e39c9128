/*
 * Groups purchased items under a name as a list of BoughtGoods, which extend Goods with a status,
 * a bag id, and add and expiry times. The status toggles between ON and OFF: isUsed reads it,
 * getModifyStatus gives the opposite value, and isExpire compares a given time with the expiry
 * day.
 */
package com.torlavex.tv.data;

import android.text.TextUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class BoughtGoodsEntity {
    public static final String STATUS_USE_ON = "ON";
    public static final String STATUS_USE_OFF = "OFF";
    public String name;
    public List<BoughtGoods> list;

    public List<BoughtGoods> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public void setList(List<BoughtGoods> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public class BoughtGoods extends Goods implements Serializable {
        public String status;
        public String bagid;//背包商品Id
        public String addtime;//背包商品购买时间
        public String expiretime;//背包商品过期时间

        public String getAddtime() {
            return addtime;
        }

        public String getBagid() {
            return bagid;
        }

        public String getExpiretime() {
            return expiretime;
        }

        /**
         * Only exactly ON maps to OFF; anything else, including OFF, null or other text, maps to
         * ON.
         */
        public String getModifyStatus() {
            if (TextUtils.equals(STATUS_USE_ON, getStatus())) {
                return STATUS_USE_OFF;
            } else {
                return STATUS_USE_ON;
            }
        }

        public String getStatus() {
            return status;
        }

        /**
         * currentTime is epoch milliseconds, as Date(long) expects. expiretime is read as a
         * yyyy-MM-dd day at midnight GMT+8, so any moment after 00:00 on that day already counts
         * as expired. The parse ignores trailing text such as a time of day. A null or unparsable
         * expiretime is caught and gives false.
         */
        public boolean isExpire(long currentTime) {
            try {
                Date currentDate = new Date(currentTime);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                Date endDate = format.parse(expiretime);
                if (currentDate.after(endDate)) {
                    return true;
                }
            } catch (Exception e) {
            }
            return false;
        }

        /**
         * TextUtils.equals accepts a null status, which reads as not used.
         */
        public boolean isUsed() {
            if (TextUtils.equals(STATUS_USE_ON, getStatus())) {
                return true;
            }
            return false;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setBagid(String bagid) {
            this.bagid = bagid;
        }

        public void setExpiretime(String expiretime) {
            this.expiretime = expiretime;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
