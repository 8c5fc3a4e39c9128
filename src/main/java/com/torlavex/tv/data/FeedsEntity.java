/*
 * Wraps one feed item with its author, online info, red-packet timing, an entry type and privacy
 * data, and is Serializable so it can be passed whole. equals and hashCode both key on
 * feed.relateid. equals also requires matching author uids, so items are deduplicated by the pair
 * of feed id and author.
 */
package com.torlavex.tv.data;

import java.io.Serializable;

public class FeedsEntity implements Serializable{
    public static final int ENTRY_TYPE_H5 = 10;
    public FeedEntity feed;
    public UserInfoBeen author;
    public HotInfoBeen online;

    // 红包信息
    public long startPayTime;
    public long endPayTime;
    public int entryType;
    public int packetid;

    public PrivacyEntity privacy;
    public boolean isPrivacy;
    public String privacyId;

    @Override
    public boolean equals(Object obj) {
        // Equality needs both sides to have a non-null author with a non-null uid and a non-null
        // feed. Any missing piece gives false, even when an object is compared with itself.
        if(!(obj instanceof FeedsEntity)) {
            return false;
        } else {
            FeedsEntity entity = (FeedsEntity) obj;
            if(entity.getAuthor() == null) {
                return false;
            }
            if(getAuthor() == null) {
                return false;
            }
            if(entity.getAuthor().getUid() == null) {
                return false;
            }
            if(getAuthor().getUid() == null) {
                return false;
            }
            if(getFeed() == null || entity.getFeed() == null) {
                return false;
            }
            String relateid = getFeed().getRelateid();
            String otherRelateid = entity.getFeed().getRelateid();
            // This comparison is null-safe, so two null relateids count as equal here.
            // FeedEntity.equals, by contrast, rejects an empty id.
            if(relateid == null ? otherRelateid != null : !relateid.equals(otherRelateid)) {
                return false;
            }
            // The uid check ignores case, so authors "Ab12" and "ab12" with the same relateid
            // compare equal.
            if(getAuthor().getUid().equalsIgnoreCase(entity.getAuthor().getUid())) {
                return true;
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Parses relateid as an int, so "12345" hashes to 12345. A null feed, a null or
        // non-numeric relateid, or a value beyond int range throws, and the catch turns every such
        // case into 0 after printing the stack trace.
        try {
            return Integer.parseInt(feed.getRelateid());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public PrivacyEntity getPrivacy() {
        return privacy;
    }

    public void setPrivacy(PrivacyEntity privacy) {
        this.privacy = privacy;
    }

    public HotInfoBeen getOnline() {
        return online;
    }

    public void setOnline(HotInfoBeen online) {
        this.online = online;
    }

    public int getEntryType() {
        return entryType;
    }

    public void setEntryType(int entryType) {
        this.entryType = entryType;
    }

    public int getPacketid() {
        return packetid;
    }

    public void setPacketid(int packetid) {
        this.packetid = packetid;
    }

    public FeedEntity getFeed() {
        return feed;
    }

    public void setFeed(FeedEntity feed) {
        this.feed = feed;
    }

    public UserInfoBeen getAuthor() {
        return author;
    }

    public void setAuthor(UserInfoBeen author) {
        this.author = author;
    }
}
