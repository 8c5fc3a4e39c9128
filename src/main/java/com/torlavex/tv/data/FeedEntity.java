/*
 * Describes one feed item whose int type selects live, replay, image, video, user, portrait video,
 * portrait screenshot or topic. Media URLs, size, counters, price and privacy data sit in public
 * fields. The type drives canDownload, canPlay and getReportType. equals and hashCode rest on
 * relateid alone, so two objects with the same non-empty relateid count as one item in hash sets
 * and list lookups however their other fields differ. The class implements Serializable, so
 * everything it holds, including the topic list, must be serializable to pass through Java
 * serialization.
 */
package com.torlavex.tv.data;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class FeedEntity implements Serializable{

    public static final String POSIONT_CATEGORY_HOT = "hot";

    /**
     * These are the values for the type field. Only 1 through 4 get their own branch in
     * getReportType, and 5 through 8 fall to its default.
     */
    public static final int FEEDS_LIVE = 1; //直播
    public static final int FEEDS_REPLAY = 2; //回放
    public static final int FEEDS_IMAGE = 3; //图片
    public static final int FEEDS_VIDEO = 4; //视频
    public static final int FEEDS_USER = 5; //个人
    public static final int FEEDS_SCREEN_VIDEO = 6; // 竖屏视频
    public static final int FEEDS_SCREEN_SHOT = 7; // 竖屏截图
    public static final int FEEDS_SCREEN_TOPIC = 8;

    /**
     * Returns true only for type 4 (video) or 3 (image). A live item (1) or a replay (2) returns
     * false.
     */
    public boolean canDownload() {
        return type == FeedEntity.FEEDS_VIDEO || type == FeedEntity.FEEDS_IMAGE;
    }

    /**
     * Returns true for video (4) and replay (2). So an image (3) can be downloaded but not played,
     * and a replay can be played but not downloaded.
     */
    public boolean canPlay() {
        return type == FeedEntity.FEEDS_VIDEO || type == FeedEntity.FEEDS_REPLAY;
    }

    /**
     * Defaults to 0 when never set, which matches none of the FEEDS_ constants. In that case
     * canDownload and canPlay return false and getReportType returns "user".
     */
    public int type;
    public String relateid;
    public String image;
    public String describe;
    public String city;
    public String addtime;
    public String cover;
    public String flv;
    public String mp4;
    public int width;
    public int height;
    public String title;
    public int praise_status;
    public int video_shares;
    public int video_replys;
    public int praises;
    public long duration;
    public int status;
    public boolean privacy;
    public String privacyid;

    public String replayurl;

    public String endtime;
    public long watches;
    public boolean istop;
    public String price;
    public boolean has_custom_price;
    public int max_replay_price;
    public List<String> topic;
    public String subtitle;
    public String subtitleUrl;
    public String bucket_name;
    public boolean virtual;

    public boolean isVirtual() {
        return virtual;
    }

    public void setVirtual(boolean virtual) {
        this.virtual = virtual;
    }

    public String getBucket_name() {
        return bucket_name;
    }

    public void setBucket_name(String bucket_name) {
        this.bucket_name = bucket_name;
    }

    public List<String> getTopic() {
        return topic;
    }

    public void setTopic(List<String> topic) {
        this.topic = topic;
    }

    public int getMax_replay_price() {
        return max_replay_price;
    }

    public void setMax_replay_price(int max_replay_price) {
        this.max_replay_price = max_replay_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isHas_custom_price() {
        return has_custom_price;
    }

    public void setHas_custom_price(boolean has_custom_price) {
        this.has_custom_price = has_custom_price;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public long getWatches() {
        return watches;
    }

    public void setWatches(long watches) {
        this.watches = watches;
    }

    public boolean istop() {
        return istop;
    }

    public void setIstop(boolean istop) {
        this.istop = istop;
    }

    public String getReplayurl() {
        return replayurl;
    }

    public void setReplayurl(String replayurl) {
        this.replayurl = replayurl;
    }

    public boolean isPrivacy() {
        return privacy;
    }

    public void setPrivacy(boolean privacy) {
        this.privacy = privacy;
    }

    public String getPrivacyid() {
        return privacyid;
    }

    public void setPrivacyid(String privacyid) {
        this.privacyid = privacyid;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getVideo_replys() {
        return video_replys;
    }

    public void setVideo_replys(int video_replys) {
        this.video_replys = video_replys;
    }

    public int getVideo_shares() {
        return video_shares;
    }

    public void setVideo_shares(int video_shares) {
        this.video_shares = video_shares;
    }

    public int getPraise_status() {
        return praise_status;
    }

    public void setPraise_status(int praise_status) {
        this.praise_status = praise_status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubtitleUrl() {
        return subtitleUrl;
    }

    public void setSubtitleUrl(String subtitleUrl) {
        this.subtitleUrl = subtitleUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPraises() {
        return praises;
    }

    public void setPraises(int praises) {
        this.praises = praises;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getMp4() {
        return mp4;
    }

    public void setMp4(String mp4) {
        this.mp4 = mp4;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getRelateid() {
        return relateid;
    }

    public void setRelateid(String relateid) {
        this.relateid = relateid;
    }

    /**
     * Concatenating with an empty string means the result is never null. A null flv comes back as
     * the text "null", which TextUtils.isEmpty treats as non-empty.
     */
    public String getFlv() {
        return "" + flv;
    }

    public void setFlv(String flv) {
        this.flv = flv;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public boolean equals(Object o) {
        // Only the other object's relateid is checked for emptiness. If it is null or empty the
        // result is false, even when o is this same object, so items without a relateid never
        // match anything.
        if(o == null) {
            return false;
        } else {
            if(o instanceof FeedEntity) {
                FeedEntity entity = (FeedEntity) o;
                String id = entity.getRelateid();
                if(TextUtils.isEmpty(id)) {
                    return false;
                } else {
                    // With a non-empty id on the other side, a null relateid here gives false.
                    // Otherwise the match is exact and case-sensitive, so "105" equals "105" but
                    // not "0105".
                    return TextUtils.equals(id, relateid);
                }
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        // Hashes on relateid alone and uses 0 for null. Objects that equals accepts share the same
        // non-empty relateid, so they always get the same hash.
        return relateid == null ? 0 : relateid.hashCode();
    }

    /**
     * Maps type to a report category: 1 and 2 both give "live", 3 gives "image" and 4 gives
     * "video". Every other value, including 5 to 8 and an unset 0, gives "user".
     */
    public String getReportType() {
        String category;
        switch (type) {
            case FeedEntity.FEEDS_LIVE:
                category = "live";
                break;
            // A replay is reported under the same "live" category as a live broadcast.
            case FeedEntity.FEEDS_REPLAY:
                category = "live";
                break;
            case FeedEntity.FEEDS_IMAGE:
                category = "image";
                break;
            case FeedEntity.FEEDS_VIDEO:
                category = "video";
                break;
            default:
                category = "user";
                break;
        }
        return category;
    }
}
