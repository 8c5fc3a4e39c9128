/*
 * Holds one live record as public fields: string ids and title, width and height, a status code,
 * time strings, counters such as watches, praises and profit, an author, a PrivacyEntity, and
 * several flags and URL strings. Each field has a getter and setter that copy the value or
 * reference unchanged. It implements Serializable, so whole instances, author and privacy
 * included, can go through Java serialization. Nothing here validates or derives a value, and
 * every field keeps its Java default until it is assigned.
 */
package com.torlavex.tv.data;

import java.io.Serializable;

public class LiveEntity implements Serializable {

    public String liveid;
    public String uid;
    public String title;
    public String sn;
    public String partner;
    public String point;
    public String province;
    public String city;
    public String district;
    public String location;
    /**
     * Plain ints that are 0 until set; nothing here checks that they are positive or relates one
     * to the other.
     */
    public int width;
    public int height;
    public int status;
    public String subtitle;
    /**
     * addtime, endtime and modtime are raw strings that are never parsed here, so ordering or
     * duration work is left to the caller.
     */
    public String addtime;
    public String endtime;
    public String modtime;
    /**
     * Stored by reference, so getAuthor and setAuthor share that object, and changes made through
     * one holder are seen by every holder of the same UserInfoBeen.
     */
    public UserInfoBeen author;
    /**
     * watches, praises and profit are long, so counts past 2147483647 fit without overflow; they
     * are stored as given and never incremented here.
     */
    public long watches;
    public long praises;
    /**
     * Kept as a String rather than a number, so any numeric use must parse it first.
     */
    public String ticket;
    public String url;
    public long profit;
    /**
     * Boolean field whose accessors are isHasAtt and setHasAtt; isBlocked and setBlocked follow
     * the same pattern, while permit uses isPermit and setPermit.
     */
    public boolean isHasAtt;
    public String subtitleUrl;
    public String iv;
    public String k;

    /**
     * Together with author, this is an object field that Java serialization writes; serializing a
     * LiveEntity whose privacy or author is non-null succeeds only if that object's class is
     * Serializable, otherwise it throws NotSerializableException.
     */
    public PrivacyEntity privacy;
    public int packetid;
    public boolean permit;
    public boolean isBlocked;
    /**
     * replay and replayurl are separate strings, each null until set, and nothing ties one to the
     * other.
     */
    public String replay;
    public String replayurl;

    @Override
    public String toString() {
        return "LiveEntity{" +
                "liveid='" + liveid + '\'' +
                ", uid='" + uid + '\'' +
                ", title='" + title + '\'' +
                ", sn='" + sn + '\'' +
                ", partner='" + partner + '\'' +
                ", point='" + point + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", district='" + district + '\'' +
                ", location='" + location + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", status=" + status +
                ", subtitle='" + subtitle + '\'' +
                ", addtime='" + addtime + '\'' +
                ", endtime='" + endtime + '\'' +
                ", modtime='" + modtime + '\'' +
                ", author=" + author +
                ", watches=" + watches +
                ", praises=" + praises +
                ", url='" + url + '\'' +
                ", ticket='" + ticket + '\'' +
                ", profit=" + profit +
                ", isHasAtt=" + isHasAtt +
                ", subtitleUrl='" + subtitleUrl + '\'' +
                ", iv='" + iv + '\'' +
                ", k='" + k + '\'' +
                ", privacy=" + privacy +
                ", packetid=" + packetid +
                ", permit=" + permit +
                ", isBlocked=" + isBlocked +
                ", replay='" + replay + '\'' +
                ", replayurl='" + replayurl + '\'' +
                '}';
    }

    public String getAddtime() {
        return addtime;
    }

    public UserInfoBeen getAuthor() {
        return author;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getEndtime() {
        return endtime;
    }

    public int getHeight() {
        return height;
    }

    public String getIv() {
        return iv;
    }

    public String getK() {
        return k;
    }

    public String getLiveid() {
        return liveid;
    }

    public String getLocation() {
        return location;
    }

    public String getModtime() {
        return modtime;
    }

    public int getPacketid() {
        return packetid;
    }

    public String getPartner() {
        return partner;
    }

    public String getPoint() {
        return point;
    }

    public long getPraises() {
        return praises;
    }

    public PrivacyEntity getPrivacy() {
        return privacy;
    }

    public long getProfit() {
        return profit;
    }

    public String getProvince() {
        return province;
    }

    public String getReplay() {
        return replay;
    }

    public String getReplayurl() {
        return replayurl;
    }

    public String getSn() {
        return sn;
    }

    public int getStatus() {
        return status;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitleUrl() {
        return subtitleUrl;
    }

    public String getTicket() {
        return ticket;
    }

    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
    }

    public String getUrl() {
        return url;
    }

    public long getWatches() {
        return watches;
    }

    public int getWidth() {
        return width;
    }

    public boolean isBlocked() {
        return isBlocked;
    }

    public boolean isHasAtt() {
        return isHasAtt;
    }

    public boolean isPermit() {
        return permit;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setAuthor(UserInfoBeen author) {
        this.author = author;
    }

    public void setBlocked(boolean blocked) {
        isBlocked = blocked;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setHasAtt(boolean hasAtt) {
        isHasAtt = hasAtt;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIv(String iv) {
        this.iv = iv;
    }

    public void setK(String k) {
        this.k = k;
    }

    public void setLiveid(String liveid) {
        this.liveid = liveid;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setModtime(String modtime) {
        this.modtime = modtime;
    }

    public void setPacketid(int packetid) {
        this.packetid = packetid;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public void setPermit(boolean permit) {
        this.permit = permit;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setPraises(long praises) {
        this.praises = praises;
    }

    public void setPrivacy(PrivacyEntity privacy) {
        this.privacy = privacy;
    }

    public void setProfit(long profit) {
        this.profit = profit;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setReplay(String replay) {
        this.replay = replay;
    }

    public void setReplayurl(String replayurl) {
        this.replayurl = replayurl;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    /**
     * Accepts any int; nothing here checks it against a set of allowed status codes.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSubtitleUrl(String subtitleUrl) {
        this.subtitleUrl = subtitleUrl;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWatches(long watches) {
        this.watches = watches;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
