/*
 * Builds a chat-room notification from JSON, copying "expire" and "reason" from its "extra" object
 * after the superclass parses the common fields. Any parsing failure is swallowed, which leaves
 * unparsed fields at 0 or null.
 */
package com.zalnelor.im.been;

import org.json.JSONObject;

public class NotifyPushMessageBeen extends ChatRoomMessageBeen {

    public long expire;
    public String reason;
    public String liveId;

    public NotifyPushMessageBeen(){}

    /**
     * Reads and writes this class's own liveId field, which this constructor never assigns. The
     * field holds a value only once setLiveId has been called.
     */
    @Override
    public String getLiveId() {
        return liveId;
    }

    @Override
    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public long getExpire() {
        return expire;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public NotifyPushMessageBeen(String jsonStr){
        super(jsonStr);
        try{
            JSONObject jsonObject=new JSONObject(jsonStr);
            if(jsonObject.has("extra")){
                JSONObject extraObject=jsonObject.optJSONObject("extra");
                if(extraObject.has("expire")){
                    this.expire = extraObject.optLong("expire", 0);
                }
                if(extraObject.has("reason")){
                    this.reason = extraObject.optString("reason", "");
                }
            }
        }catch (Exception e){
        }
    }
}
