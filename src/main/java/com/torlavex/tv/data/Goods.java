/*
 * Describes one purchasable item: its id, price and currency labels, category, image, display
 * metadata, expiry data and a nested resource object. It is Serializable, and its resource field
 * is a GoodsEntity.Resource, which is also Serializable, so the whole object can be written with
 * Java serialization. The only logic is isOnline, which turns the online string into a boolean.
 * Every other value is stored as given.
 */
package com.torlavex.tv.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/*
商品
 */
public class Goods implements Serializable {
    /**
     * Values for is_expire. A new object has is_expire 0, which equals neither constant, so an
     * unset item passes neither check and a test against one constant should not assume the other.
     */
    public static final int EXPIRE_STATUS_TRUE = 1;
    public static final int EXPIRE_STATUS_FALSE = 2;

    public String productid; // 商品标识
    public long price; // 价格
    public String unit; // 货币名称
    public String unit_str; // 货币简写
    public String cateid; //分类ID
    public String image; //商品图片链接
    /**
     * Gson reads this field from the JSON key "extends". A Java field cannot take that name
     * because it is a reserved word, so in code the field is called resource.
     */
    @SerializedName("extends")
    public GoodsEntity.Resource resource; // 商品资源
    public String name; // 商品名称
    public int currency; //币种 1虚拟货币
    public String tag; //标签
    public int weight ;   //权重
    public String online ;   //是否在线 Y表示是
    public String remark ;   //备注
    public int is_expire ;  //是否过期 , 1 已过期 ,2没有过期
    public long expire ;  //使用有效期
    public int type;

    public Goods() {
    }

    public String getCateid() {
        return cateid;
    }

    public int getCurrency() {
        return currency;
    }

    public long getExpire() {
        return expire;
    }

    public String getImage() {
        return image;
    }

    public int getIs_expire() {
        return is_expire;
    }

    public String getName() {
        return name;
    }

    public String getOnline() {
        return online;
    }

    public long getPrice() {
        return price;
    }

    public String getProductid() {
        return productid;
    }

    public String getRemark() {
        return remark;
    }

    public GoodsEntity.Resource getResource() {
        return resource;
    }

    public String getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnit_str() {
        return unit_str;
    }

    public int getWeight() {
        return weight;
    }

    public void setCateid(String cateid) {
        this.cateid = cateid;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIs_expire(int is_expire) {
        this.is_expire = is_expire;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setResource(GoodsEntity.Resource resource) {
        this.resource = resource;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnit_str(String unit_str) {
        this.unit_str = unit_str;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public boolean isOnline() {
        // Returns true only when online is exactly "Y". TextUtils.equals treats null as unequal to
        // "Y", so null, "y", "N" and "" all give false.
        return TextUtils.equals("Y", online);
    }

}
