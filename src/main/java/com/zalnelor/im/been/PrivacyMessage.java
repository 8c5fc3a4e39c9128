/*
 * Keeps the whole "extra" value of a chat-room message as a string; when that value is a JSON
 * object, optString returns its serialized JSON text. The overridden accessors store it in this
 * class's own field.
 */
package com.zalnelor.im.been;

import org.json.JSONObject;

public class PrivacyMessage extends ChatRoomMessageBeen {

    public String extraJson;

    public PrivacyMessage(){}

    @Override
    public String getExtraJson() {
        return extraJson;
    }

    @Override
    public void setExtraJson(String extraJson) {
        this.extraJson = extraJson;
    }

    public PrivacyMessage(String jsonStr){
        super(jsonStr);
        try{
            JSONObject jsonObject=new JSONObject(jsonStr);
            if(jsonObject.has("extra")){
                setExtraJson(jsonObject.optString("extra", ""));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
