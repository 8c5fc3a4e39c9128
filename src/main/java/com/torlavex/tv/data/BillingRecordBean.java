/*
 * Holds one page of billing records: the current page index and total page count as strings, plus
 * a list of DataBean rows, each with an id, type, money amount and creation time, all strings.
 * Both classes only get, set and print their fields.
 */
package com.torlavex.tv.data;

import java.util.List;

public class BillingRecordBean {

    /**
     * pagingpageIndex : 1
     * total_page : 21
     * data : [{"id":"12578","type":"5","money":"1","create_time":"2017-02-27 19:43:17"},{"id":"12576","type":"5","money":"1","create_time":"2017-02-26 19:41:27"}]
     */

    public String pagingpageIndex;
    /**
     * Page numbers come as Strings, so checking whether another page exists means parsing both
     * pagingpageIndex and total_page; with the sample's 1 and 21, there are 20 more pages.
     */
    public String total_page;
    /**
     * Stays null when the response has no data key, so check it before iterating.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public String getPagingpageIndex() {
        return pagingpageIndex;
    }

    public String getTotal_page() {
        return total_page;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setPagingpageIndex(String pagingpageIndex) {
        this.pagingpageIndex = pagingpageIndex;
    }

    public void setTotal_page(String total_page) {
        this.total_page = total_page;
    }

    @Override
    public String toString() {
        return "IncomeDetailBeen{" +
                "pagingpageIndex='" + pagingpageIndex + '\'' +
                ", total_page='" + total_page + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Static nested class, so rows can be built without an outer BillingRecordBean; every field
     * stays a String, including id and money, so sums need parsing.
     */
    public static class DataBean {
        /**
         * id : 12578
         * type : 5
         * money : 1
         * create_time : 2017-02-27 19:43:17
         */

        public String id;
        /**
         * type is a code string, such as 5 in the sample; this class does not map it to any
         * meaning.
         */
        public String type;
        public String money;
        public String create_time;

        public String getCreate_time() {
            return create_time;
        }

        public String getId() {
            return id;
        }

        public String getMoney() {
            return money;
        }

        public String getType() {
            return type;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "id='" + id + '\'' +
                    ", type='" + type + '\'' +
                    ", money='" + money + '\'' +
                    ", create_time='" + create_time + '\'' +
                    '}';
        }
    }
}
