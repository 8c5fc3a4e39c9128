/*
 * Serializable gift record mapped from JSON, identified by giftid: equals and hashCode both use
 * only that field, so any two gifts with the same id count as the same gift in sets, maps and list
 * lookups. The rest is plain accessors and a toString that prints every field.
 */
package com.calvafen.atlas.tv.po;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class POGift  implements Serializable {

    public int giftid;
    public String name;
    public String label;
    public int type;
    public String image;
    public String url;
    public String zip_md5;
    public String consume;
    public int price;
    public int ticket;
    public int score;
    /**
     * The JSON key extends is a Java keyword, so Gson maps it onto extendsX; renaming this field
     * keeps the mapping because the annotation carries the key.
     */
    @SerializedName("extends")
    public String extendsX;
    public String addtime;
    public String modtime;
    public String tag;
    public String region;
    /**
     * Plain mutable count; because equality ignores it, changing it never changes which set bucket
     * or map key a gift matches.
     */
    public int selNum;

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof POGift) {
            return ((POGift) obj).giftid == this.giftid;
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return giftid;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getConsume() {
        return consume;
    }

    public String getExtendsX() {
        return extendsX;
    }

    public int getGiftid() {
        return giftid;
    }

    public String getImage() {
        return image;
    }

    public String getLabel() {
        return label;
    }

    public String getModtime() {
        return modtime;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public String getRegion() {
        return region;
    }

    public int getScore() {
        return score;
    }

    public int getSelNum() {
        return selNum;
    }

    public String getTag() {
        return tag;
    }

    public int getTicket() {
        return ticket;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getZip_md5() {
        return zip_md5;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setConsume(String consume) {
        this.consume = consume;
    }

    public void setExtendsX(String extendsX) {
        this.extendsX = extendsX;
    }

    /**
     * Changing giftid on a gift already held in a HashSet or used as a HashMap key moves its hash,
     * so that lookup will miss it afterwards.
     */
    public void setGiftid(int giftid) {
        this.giftid = giftid;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setModtime(String modtime) {
        this.modtime = modtime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSelNum(int selNum) {
        this.selNum = selNum;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTicket(int ticket) {
        this.ticket = ticket;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setZip_md5(String zip_md5) {
        this.zip_md5 = zip_md5;
    }

    @Override
    public String toString() {
        return "POGift{" +
                "giftid=" + giftid +
                ", name='" + name + '\'' +
                ", label='" + label + '\'' +
                ", type=" + type +
                ", image='" + image + '\'' +
                ", url='" + url + '\'' +
                ", zip_md5='" + zip_md5 + '\'' +
                ", consume='" + consume + '\'' +
                ", price=" + price +
                ", ticket=" + ticket +
                ", score=" + score +
                ", extendsX='" + extendsX + '\'' +
                ", addtime='" + addtime + '\'' +
                ", modtime='" + modtime + '\'' +
                ", tag='" + tag + '\'' +
                ", region='" + region + '\'' +
                ", selNum=" + selNum +
                '}';
    }
}
