/*
 * Describes one consumption or revenue log row: amount, date, direct, goods name, icon, count,
 * remark, type and sender nickname, each with a getter and setter. The constants name the type
 * codes that a row or a query can carry.
 */
package com.torlavex.tv.data;

public class ConsumptionBean {
    /**
     * RECORDS_TYPE codes are not contiguous, so code that loops or indexes by them must use the
     * listed values, not a range; 0 stands for all types.
     */
    public static final int RECORDS_TYPE_ALL = 0;//所有
    public static final int RECORDS_TYPE_SERENA = 2;//充值
    public static final int RECORDS_TYPE_GIFT = 3;//礼物
    public static final int RECORDS_TYPE_STARLIGHT = 4;//星光点亮
    public static final int RECORDS_TYPE_RED_PACKET = 5;//红包
    public static final int RECORDS_TYPE_FLY = 6;
    public static final int RECORDS_TYPE_GUARD = 17;//骑士团
    public static final int RECORDS_TYPE_GAME = 18;//游戏币
    public static final int RECORDS_TYPE_ADMISSION = 30;//门票
    public static final int RECORDS_TYPE_PLAYBACK = 31;//回看
    public static final int RECORDS_TYPE_REWARD = 59;//打赏
    /**
     * The REVENUELOG_TYPE codes form a separate set: value 5 here also equals
     * RECORDS_TYPE_RED_PACKET, so a bare 5 can be read only when its set is known.
     */
    public static final int REVENUELOG_TYPE_XZ = 1;//Type 凤凰钻的行走 id1：
    public static final int REVENUELOG_TYPE_XG = 5;//emu星光点亮 : Type

    /**
     * amount : 0
     * date : 03-20 08:11
     * direct : 0
     * goods_name : 幸运花
     * num : 1
     * remark : 直播间：天气冷来点外行的直播
     * type : 3
     * send_nickname : 默认昵称
     */

    public String amount;
    /**
     * In the sample, date carries a month, day and time but no year, so string order breaks across
     * year ends.
     */
    public String date;
    public int direct;
    public String goods_name;
    public String icon;
    /**
     * num and amount are Strings, so totals need parsing first.
     */
    public String num;
    public String remark;
    public int type;
    public String send_nickname;

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public int getDirect() {
        return direct;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getIcon() {
        return icon;
    }

    public String getNum() {
        return num;
    }

    public String getRemark() {
        return remark;
    }

    public String getSend_nickname() {
        return send_nickname;
    }

    public int getType() {
        return type;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDate(String date) {
        this.date = date;
    }


    public void setDirect(int direct) {
        this.direct = direct;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSend_nickname(String send_nickname) {
        this.send_nickname = send_nickname;
    }

    public void setType(int type) {
        this.type = type;
    }


}
