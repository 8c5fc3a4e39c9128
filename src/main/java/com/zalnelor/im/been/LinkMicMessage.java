/*
 * Link-mic message parsed from the same JSON as its parent, adding the link id, permitted fan
 * level, type and live flag from the extra object. Fields keep their defaults when keys are
 * absent.
 */
package com.zalnelor.im.been;

import org.json.JSONObject;

public class LinkMicMessage extends ChatRoomMessageBeen {

    public String linkid = "";
    public String permit = ""; // 允许连麦粉丝等级
    public String type = "user";
    public String isLive = "false";
    public LinkMicMessage() {
    }

    public String getIsLive() {
        return isLive;
    }

    public String getLinkid() {
        return linkid;
    }

    public String getPermit() {
        return permit;
    }

    public String getType() {
        return type;
    }

    public void setIsLive(String isLive) {
        this.isLive = isLive;
    }

    public void setLinkid(String linkid) {
        this.linkid = linkid;
    }

    public void setPermit(String permit) {
        this.permit = permit;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The parent constructor handles msg first, then the string is parsed again here for the four
     * extra keys. All values stay strings, so a JSON boolean true becomes the text true. Parse
     * errors are printed and leave the defaults.
     */
    public LinkMicMessage(String msg){
        super(msg);
        try {
            JSONObject jsonObject = new JSONObject(msg);
            if (jsonObject.has("extra")){
                JSONObject extraJson = jsonObject.optJSONObject("extra");
                if (extraJson.has("linkid")){
                    linkid = extraJson.optString("linkid");
                }
                if (extraJson.has("permit")){
                    permit = extraJson.optString("permit");
                }
                if (extraJson.has("type")){
                    type = extraJson.optString("type");
                }
                if (extraJson.has("isLive")){
                    isLive = extraJson.optString("isLive");
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
