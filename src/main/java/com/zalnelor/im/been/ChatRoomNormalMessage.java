/*
 * Extends the chat-room message with counters and flags read from the same JSON string. The parent
 * constructor parses the shared fields first. This constructor then parses the string again for a
 * top-level watches count and for extra keys such as num, total, praise, live_ticket, sharetype
 * and is_open. The no-argument constructor leaves everything at defaults, to be filled through the
 * setters.
 */
package com.zalnelor.im.been;

import org.json.JSONObject;

public class ChatRoomNormalMessage extends ChatRoomMessageBeen {

    /**
     * Read from the top level of the payload, unlike the other fields here, which come from extra.
     */
    public long watches;
    public String shareType;
    public int num;
    public boolean isFirst;
    public String relateid;
    public String reason;
    public long total;
    public int praise;
    public long live_ticket;
    public String activity_id;
    public boolean privacySwitch;

    public ChatRoomNormalMessage() {
    }

    public ChatRoomNormalMessage(String content) {
        // The parent has already read liveId and the sender fields, and a parse failure there does
        // not stop this second pass.
        super(content);

        try {
            // A failure at any step is logged and ends parsing, keeping the fields read before it
            // and leaving the rest at their defaults.
            JSONObject req = new JSONObject(content);
            if (req.has("watches")) {
                watches = req.optLong("watches", 0);
            }
            if (req.has("extra")) {
                JSONObject extra = req.optJSONObject("extra");
                if (extra.has("num")) {
                    num = extra.optInt("num", 0);
                }
                if (extra.has("isfirst")) {
                    // The payload sends an integer flag, and any non-zero value, such as 2,
                    // becomes true.
                    isFirst = extra.optInt("isfirst", 0) != 0;
                }
                if (extra.has("relateid")) {
                    relateid = extra.optString("relateid", "");
                }
                if (extra.has("reason")) {
                    reason = extra.optString("reason", "");
                }
                if (extra.has("total")) {
                    total = extra.optLong("total", 0);
                }
                if (extra.has("praise")) {
                    praise = extra.optInt("praise", 0);
                }
                if (extra.has("live_ticket")) {
                    live_ticket = extra.optLong("live_ticket", 0);
                }
                if (extra.has("activity_id")) {
                    activity_id = extra.optString("activity_id", "");
                }
                if (extra.has("sharetype")) {
                    shareType = extra.optString("sharetype", "");
                }
                if (extra.has("is_open")) {
                    // Falls back to false when the value can't be read as a boolean.
                    privacySwitch = extra.optBoolean("is_open", false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isPrivacySwitch() {
        return privacySwitch;
    }

    public void setPrivacySwitch(boolean privacySwitch) {
        this.privacySwitch = privacySwitch;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public long getWatches() {
        return watches;
    }

    public int getNum() {
        return num;
    }

    public String getRelateid() {
        return relateid;
    }

    public long getTotal() {
        return total;
    }

    public int getPraise() {
        return praise;
    }

    public long getLive_ticket() {
        return live_ticket;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setWatches(long watches) {
        this.watches = watches;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setRelateid(String relateid) {
        this.relateid = relateid;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public void setLive_ticket(long live_ticket) {
        this.live_ticket = live_ticket;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }
}
