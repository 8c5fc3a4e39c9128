/*
 * Chat-room message that carries rtmp and flv stream addresses plus partner and sn strings, each
 * read from the message's extra object.
 */
package com.zalnelor.im.been;

import org.json.JSONObject;

public class StreamMessage extends ChatRoomMessageBeen {

    /**
     * Leaves all four stream fields null and parses nothing.
     */
    public StreamMessage() {

    }

    public String rtmp;
    public String partner;
    public String flv;
    public String sn;

    public String getFlv() {
        return flv;
    }

    public String getPartner() {
        return partner;
    }

    public String getRtmp() {
        return rtmp;
    }

    public String getSn() {
        return sn;
    }

    public void setFlv(String flv) {
        this.flv = flv;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public void setRtmp(String rtmp) {
        this.rtmp = rtmp;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    /**
     * Hands the raw JSON to the parent constructor first, then copies each of the four keys only
     * if extra has it, so an absent key leaves its field null. Invalid JSON, or an extra that is
     * not an object, is printed and stops the parse there.
     */
    public StreamMessage(String jsonContent) {
        super(jsonContent);
        try {
            JSONObject jobj = new JSONObject(jsonContent);
            if (jobj.has("extra")) {
                JSONObject extraObj = jobj.optJSONObject("extra");
                if (extraObj.has("rtmp")) {
                    this.rtmp = extraObj.optString("rtmp", "");
                }
                if (extraObj.has("partner")) {
                    this.partner = extraObj.optString("partner", "");
                }
                if (extraObj.has("flv")) {
                    this.flv = extraObj.optString("flv", "");
                }
                if (extraObj.has("sn")) {
                    this.sn = extraObj.optString("sn", "");
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
