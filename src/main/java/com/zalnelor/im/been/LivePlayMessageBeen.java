/*
 * Builds a live-stream message from JSON. The superclass constructor handles the common message
 * fields first. This constructor then re-parses the same string and copies the anchor, stream and
 * medal values from its "extra" object. Each field is set only when its key is present, so an
 * absent key leaves null, 0 or false. liveName and liveAvatar are never read from JSON and get
 * values only through their setters.
 */
package com.zalnelor.im.been;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LivePlayMessageBeen extends IMMessageBeen {

    public String anchorName;
    public String anchorAvatar;
    /**
     * Filled only from extra.gender; no getter or setter exists for it.
     */
    public String anchorGender;
    public String flv;
    public String partner;
    public String sn;
    public String liveId;
    public long exp;
    public boolean privacy;
    public List<Medal> medal;
    public String liveName;
    public String liveAvatar;

    public int anchorLevel;

    public LivePlayMessageBeen(){}

    public String getLiveName() {
        return liveName;
    }

    public String getLiveAvatar() {
        return liveAvatar;
    }

    public void setLiveName(String liveName) {
        this.liveName = liveName;
    }

    public void setLiveAvatar(String liveAvatar) {
        this.liveAvatar = liveAvatar;
    }

    public boolean isPrivacy() {
        return privacy;
    }

    public void setPrivacy(boolean privacy) {
        this.privacy = privacy;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getFlv() {
        return flv;
    }

    public void setFlv(String flv) {
        this.flv = flv;
    }

    public String getAnchorAvatar() {
        return anchorAvatar;
    }

    public void setAnchorAvatar(String anchorAvatar) {
        this.anchorAvatar = anchorAvatar;
    }

    public int getAnchorLevel() {
        return anchorLevel;
    }

    public void setAnchorLevel(int anchorLevel) {
        this.anchorLevel = anchorLevel;
    }

    public long getExp() {
        return exp;
    }

    public void setExp(long exp) {
        this.exp = exp;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public List<Medal> getMedal() {
        return medal;
    }

    public void setMedal(List<Medal> medal) {
        this.medal = medal;
    }

    /**
     * Returns null rather than an empty list when the array is null or has no entries, so callers
     * of getMedal must handle null. An entry that is not a JSON object comes back from
     * optJSONObject as null and becomes a Medal whose kind and medal are both empty strings.
     */
    private List<Medal> parseMedalList(JSONArray jsonArray){
        if(jsonArray!=null&&jsonArray.length()!=0){
            List<Medal> list=new ArrayList<>(jsonArray.length());
            for(int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject=jsonArray.optJSONObject(i);
                list.add(new Medal(jsonObject));
            }
            return list;
        }
        return null;
    }


    /**
     * Any failure during parsing is swallowed silently, for example "extra" not being an object or
     * the string not being JSON. Fields copied before the failure keep their values and the rest
     * stay at their defaults.
     */
    public LivePlayMessageBeen(String jsonStr) {
        super(jsonStr);
        try{
            JSONObject jsonObject=new JSONObject(jsonStr);
            if(jsonObject.has("extra")){
                JSONObject extraObject=jsonObject.optJSONObject("extra");
                if(extraObject.has("userid")){
                    // extra.userid is stored as the inherited sender id, not in a field of this
                    // class.
                    setSenderId(extraObject.optString("userid",""));
                }
                if(extraObject.has("nickname")){
                    this.anchorName = extraObject.optString("nickname", "");
                }
                if(extraObject.has("avatar")){
                    this.anchorAvatar = extraObject.optString("avatar", "");
                }
                if(extraObject.has("gender")){
                    this.anchorGender = extraObject.optString("gender", "");
                }
                if(extraObject.has("level")){
                    this.anchorLevel = extraObject.optInt("level", 0);
                }
                if(extraObject.has("medal")){
                    // A present but empty "medal" array leaves medal null, the same as an absent
                    // key.
                    medal=parseMedalList(extraObject.optJSONArray("medal"));
                }
                if(extraObject.has("partner")){
                    this.partner = extraObject.optString("partner", "");
                }
                if(extraObject.has("flv")){
                    this.flv = extraObject.optString("flv", "");
                }
                if(extraObject.has("sn")){
                    this.sn = extraObject.optString("sn", "");
                }
                if(extraObject.has("liveid")){
                    this.liveId = extraObject.optString("liveid", "");
                }
                if(extraObject.has("exp")){
                    this.exp = extraObject.optLong("exp", 0);
                }
                if(extraObject.has("privacy")){
                    this.privacy = extraObject.optBoolean("privacy", false);
                }
            }
        }catch (Exception e){

        }
    }
}
