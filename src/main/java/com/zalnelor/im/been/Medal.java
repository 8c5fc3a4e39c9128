/*
 * Holds one badge parsed from a JSON object with "kind" and "medal" keys. Both fields start as
 * empty strings, so a null object or a missing key leaves "" rather than null.
 */
package com.zalnelor.im.been;

import org.json.JSONObject;

public class Medal {

    public static final String V="v";

    public static final String ACTIVITY="activity";

    public static final String FOUNDER="founder";

    public static final String STUDENT="student";

    public static final String TU_HAO="tuhao";

    public String kind="";

    public String medal="";

    public Medal(){}

    public Medal(JSONObject jsonObject){
        if(jsonObject==null){
            return;
        }
        if(jsonObject.has("kind")){
            kind=jsonObject.optString("kind","");
        }
        if(jsonObject.has("medal")){
            medal=jsonObject.optString("medal","");
        }

    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getMedal() {
        return medal;
    }

    public void setMedal(String medal) {
        this.medal = medal;
    }

    /**
     * True only for the exact, case-sensitive kind "chuangshi". It throws if kind was set to null
     * through setKind.
     */
    public boolean isFounder(){
        return kind.equals("chuangshi");
    }

}
