/*
 * Builds a PK match message for a chat room from JSON. After the superclass parses the common
 * fields, the constructor copies timing, match id, winner, score, raw data and result text from
 * "extra". It also builds one Invite per side from the nested "inviter" and "invitee" objects.
 * isEffective then decides whether a received message belongs to a match id the caller holds.
 */
package com.zalnelor.im.been;

import android.text.TextUtils;

import org.json.JSONObject;

public class PKMessage extends ChatRoomMessageBeen {

    public long duration;
    public long waitingDuration;
    public String matchId;
    /**
     * The raw "data" string, passed on unparsed through getPKInfoStr.
     */
    public String data;
    public Invite inviter;
    public Invite invitee;

    public String winner;
    public long score;
    public String pkResultContent;

    public PKMessage(){}

    /**
     * Content types 237 and 238 pass for any id, even null. Every other type needs a non-empty id
     * equal to matchId. For example, with matchId "m1", an id of "m1" gives true, while "m2" or ""
     * gives false. With content type 237, any id gives true.
     */
    public boolean isEffective(String id){
        if(getContentType()==237||getContentType()==238){
            return true;
        }
        if(TextUtils.isEmpty(id)){
            return false;
        }
        return TextUtils.equals(id,matchId);
    }

    public long getWaitingDuration() {
        return waitingDuration;
    }

    public void setWaitingDuration(long waitingDuration) {
        this.waitingDuration = waitingDuration;
    }

    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public String getWinner() {
        return winner;
    }

    public void setWinner(String winner) {
        this.winner = winner;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getPKInfoStr() {
        return data;
    }

    public Invite getInviter() {
        return inviter;
    }

    public void setInviter(Invite inviter) {
        this.inviter = inviter;
    }

    public Invite getInvitee() {
        return invitee;
    }

    public void setInvitee(Invite invitee) {
        this.invitee = invitee;
    }

    public String getPkResultContent() {
        return pkResultContent;
    }

    public void setPkResultContent(String pkResultContent) {
        this.pkResultContent = pkResultContent;
    }

    /**
     * Exceptions are printed and end parsing at that point, so keys handled after the failure stay
     * unset.
     */
    public PKMessage(String jsonStr){
        super(jsonStr);
        try{
            JSONObject jsonObject=new JSONObject(jsonStr);

            if(jsonObject.has("extra")){
                JSONObject extraObject=jsonObject.optJSONObject("extra");
                if(extraObject.has("duration")){
                    this.duration = extraObject.optLong("duration", 0);
                }
                // Only the exact key "wating_duration" is read, so the waiting duration stays 0
                // when the payload lacks that key.
                if(extraObject.has("wating_duration")){
                    this.waitingDuration = extraObject.optLong("wating_duration", 0);
                }
                if(extraObject.has("matchid")){
                    this.matchId = extraObject.optString("matchid", "");
                }
                if(extraObject.has("winner")){
                    winner = extraObject.optString("winner", "");
                }
                if(extraObject.has("data")){
                    data = extraObject.optString("data", "");
                }
                if(extraObject.has("content")){
                    this.pkResultContent = extraObject.optString("content", "");
                }
                if(extraObject.has("score")){
                    score = extraObject.optLong("score", 0);
                }
                // An Invite is created whenever the key is present, even if the nested object has
                // none of the expected keys, in which case its fields stay null or 0. If the value
                // is not an object, optJSONObject returns null and the has call throws, so the
                // constructor stops before invitee is read.
                if (extraObject.has("inviter")) {
                    JSONObject inviterObject=extraObject.optJSONObject("inviter");
                    Invite invite = new Invite();
                    if(inviterObject.has("inviter")){
                        // The user id comes from a nested key with the same name as its enclosing
                        // key: extra.inviter.inviter here and extra.invitee.invitee below.
                        invite.setUserId(inviterObject.optString("inviter", ""));
                    }
                    if(inviterObject.has("score")){
                        invite.setScore(inviterObject.optLong("score", 0));
                    }
                    if(inviterObject.has("nickname")){
                        invite.setNickname(inviterObject.optString("nickname", ""));
                    }
                    if(inviterObject.has("avatar")){
                        invite.setAvatar(inviterObject.optString("avatar", ""));
                    }
                    inviter = invite;
                }
                if (extraObject.has("invitee")) {
                    JSONObject inviterObject=extraObject.optJSONObject("invitee");
                    Invite invite = new Invite();
                    if(inviterObject.has("invitee")){
                        invite.setUserId(inviterObject.optString("invitee", ""));
                    }
                    if(inviterObject.has("score")){
                        invite.setScore(inviterObject.optLong("score", 0));
                    }
                    if(inviterObject.has("nickname")){
                        invite.setNickname(inviterObject.optString("nickname", ""));
                    }
                    if(inviterObject.has("avatar")){
                        invite.setAvatar(inviterObject.optString("avatar", ""));
                    }
                    invitee = invite;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * One side of the match. Its score is read from the nested object and is separate from the
     * message-level score field.
     */
    public static class Invite {

        public String userId;
        public String nickname;
        public String avatar;
        public long score;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public long getScore() {
            return score;
        }

        public void setScore(long score) {
            this.score = score;
        }
    }
}
