/*
 * Extends a private message with "relateid" and "title", read from the top level of the JSON
 * rather than from "extra". These are read after PrivateMessageBeen has done its own parsing.
 */
package com.zalnelor.im.been;

import org.json.JSONObject;

public class OfficialMessageBeen extends PrivateMessageBeen {

    public String relateId;
    public String title;

    public OfficialMessageBeen(){}

    public String getRelateId() {
        return relateId;
    }

    public void setRelateId(String relateId) {
        this.relateId = relateId;
    }

    /**
     * Never returns null: a title that was absent or unset comes back as "".
     */
    public String getTitle() {
        return title==null?"":title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public OfficialMessageBeen(String jsonStr){
        super(jsonStr);
        try{
            JSONObject jsonObject=new JSONObject(jsonStr);
            if(jsonObject.has("relateid")){
                this.relateId = jsonObject.optString("relateid", "");
            }
            if(jsonObject.has("title")){
                this.title = jsonObject.optString("title", "");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
