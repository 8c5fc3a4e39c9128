/*
 * Chat-room message that carries red-packet details: a packet id, a share count, a threshold and a
 * stage, each read from the message's extra object.
 */
package com.zalnelor.im.been;

import org.json.JSONObject;

public class RedPackageMessage extends ChatRoomMessageBeen {

    /**
     * Leaves every red-packet field at its default and parses nothing.
     */
    public RedPackageMessage() {

    }

    public String packetId;
    public int share;
    public String stage;
    public int threshold;

    public String getPacketId() {
        return packetId;
    }

    public int getShare() {
        return share;
    }

    public String getStage() {
        return stage;
    }

    public int getThreshold() {
        return threshold;
    }

    public void setPacketId(String packetId) {
        this.packetId = packetId;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    /**
     * Hands the raw JSON to the parent constructor first, then reads the four fields from extra. A
     * key missing from extra leaves its field at null or 0. If the text is not valid JSON, or
     * extra is not an object, the exception is printed and any fields not yet read stay unset.
     */
    public RedPackageMessage(String jsonContent) {
        super(jsonContent);
        try {
            JSONObject jobj = new JSONObject(jsonContent);
            if (jobj.has("extra")) {
                JSONObject extraObj = jobj.optJSONObject("extra");
                if (extraObj.has("packetid")) {
                    this.packetId = extraObj.optString("packetid", "");
                }
                if (extraObj.has("share")) {
                    this.share = extraObj.optInt("share", 0);
                }
                if (extraObj.has("threshold")) {
                    this.threshold = extraObj.optInt("threshold", 0);
                }
                if (extraObj.has("stage")) {
                    this.stage = extraObj.optString("stage", "");
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
