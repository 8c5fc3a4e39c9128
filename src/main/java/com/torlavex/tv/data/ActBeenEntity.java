/*
 * Models a response made of a haveActivity flag and a data tree: ActsBeen wraps a list of ActBeen
 * entries, and each ActBeen may carry one VoteBeen. All three levels are public fields with plain
 * accessors and no validation. Each level's toString calls the next level's toString, so printing
 * the outer entity prints the whole tree down to every vote.
 */
package com.torlavex.tv.data;

import java.util.List;

public class ActBeenEntity extends BaseEntity {
    /**
     * Null until set; getData then returns null and toString prints data=null.
     */
    public ActsBeen data;
    /**
     * Set apart from data: nothing here keeps this flag in step with whether the activity list is
     * null or empty.
     */
    public boolean haveActivity;

    public boolean isHaveActivity() {
        return haveActivity;
    }

    public void setHaveActivity(boolean haveActivity) {
        this.haveActivity = haveActivity;
    }

    /**
     * Example: with haveActivity true and one entry whose vote is unset, the output reads
     * ActBeenEntity{haveActivity=true, data=ActsBeen{activity=[ActBeen{act_id='…', …,
     * vote=null}]}}.
     */
    @Override
    public String toString() {
        return "ActBeenEntity{" +
                "haveActivity=" + haveActivity +
                ", data=" + data +
                '}';
    }

    public void setData(ActsBeen data) {
        this.data = data;
    }

    @Override
    public ActsBeen getData() {
        return data;
    }

    /**
     * Vote details for one activity; the begin and end times are kept as strings exactly as set,
     * with no parsing or order check, and vote_intervaltime is the only numeric field.
     */
    public static class VoteBeen {
        public String vote_id;
        public String vote_photo;
        public String vote_appclickurl;
        public int vote_intervaltime;
        public String vote_timebegin;
        public String vote_timeend;
        public String send_msg;

        public String getSend_msg() {
            return send_msg;
        }

        public String getVote_appclickurl() {
            return vote_appclickurl;
        }

        public String getVote_id() {
            return vote_id;
        }

        public int getVote_intervaltime() {
            return vote_intervaltime;
        }

        public String getVote_photo() {
            return vote_photo;
        }

        public String getVote_timebegin() {
            return vote_timebegin;
        }

        public String getVote_timeend() {
            return vote_timeend;
        }

        public void setSend_msg(String send_msg) {
            this.send_msg = send_msg;
        }

        public void setVote_appclickurl(String vote_appclickurl) {
            this.vote_appclickurl = vote_appclickurl;
        }

        public void setVote_id(String vote_id) {
            this.vote_id = vote_id;
        }

        public void setVote_intervaltime(int vote_intervaltime) {
            this.vote_intervaltime = vote_intervaltime;
        }

        public void setVote_photo(String vote_photo) {
            this.vote_photo = vote_photo;
        }

        public void setVote_timebegin(String vote_timebegin) {
            this.vote_timebegin = vote_timebegin;
        }

        public void setVote_timeend(String vote_timeend) {
            this.vote_timeend = vote_timeend;
        }

        /**
         * String fields are wrapped in single quotes and the int is not; a null string still
         * prints inside the quotes, for example vote_id='null'.
         */
        @Override
        public String toString() {
            return "VoteBeen{" +
                    "vote_id='" + vote_id + '\'' +
                    ", vote_photo='" + vote_photo + '\'' +
                    ", vote_appclickurl='" + vote_appclickurl + '\'' +
                    ", vote_intervaltime=" + vote_intervaltime +
                    ", vote_timebegin='" + vote_timebegin + '\'' +
                    ", vote_timeend='" + vote_timeend + '\'' +
                    ", send_msg='" + send_msg + '\'' +
                    '}';
        }
    }

    /**
     * One activity entry; the begin-time field is spelled acty_timebegin and its getActy_timebegin
     * and setActy_timebegin accessors follow that spelling, so a rename must change all three
     * together.
     */
    public static class ActBeen {

        public String act_id;
        public String act_name;
        public String act_photo;
        public String act_urlappclick;
        public String act_statevoting;
        public String act_timeend;
        public String acty_timebegin;
        public boolean act_showvote;
        /**
         * May be null, and act_showvote is set separately, so nothing here ties that flag to
         * whether a vote is present.
         */
        public VoteBeen vote;

        public String getAct_id() {
            return act_id;
        }

        public String getAct_name() {
            return act_name;
        }

        public String getAct_photo() {
            return act_photo;
        }

        public String getAct_statevoting() {
            return act_statevoting;
        }

        public String getAct_timeend() {
            return act_timeend;
        }

        public String getAct_urlappclick() {
            return act_urlappclick;
        }

        public String getActy_timebegin() {
            return acty_timebegin;
        }

        public VoteBeen getVote() {
            return vote;
        }

        public boolean isAct_showvote() {
            return act_showvote;
        }

        public void setAct_id(String act_id) {
            this.act_id = act_id;
        }

        public void setAct_name(String act_name) {
            this.act_name = act_name;
        }

        public void setAct_photo(String act_photo) {
            this.act_photo = act_photo;
        }

        public void setAct_showvote(boolean act_showvote) {
            this.act_showvote = act_showvote;
        }

        public void setAct_statevoting(String act_statevoting) {
            this.act_statevoting = act_statevoting;
        }

        public void setAct_timeend(String act_timeend) {
            this.act_timeend = act_timeend;
        }

        public void setAct_urlappclick(String act_urlappclick) {
            this.act_urlappclick = act_urlappclick;
        }

        public void setActy_timebegin(String acty_timebegin) {
            this.acty_timebegin = acty_timebegin;
        }

        public void setVote(VoteBeen vote) {
            this.vote = vote;
        }

        /**
         * Prints vote through VoteBeen.toString, or vote=null when no vote is set.
         */
        @Override
        public String toString() {
            return "ActBeen{" +
                    "act_id='" + act_id + '\'' +
                    ", act_name='" + act_name + '\'' +
                    ", act_photo='" + act_photo + '\'' +
                    ", act_urlappclick='" + act_urlappclick + '\'' +
                    ", act_statevoting='" + act_statevoting + '\'' +
                    ", act_timeend='" + act_timeend + '\'' +
                    ", acty_timebegin='" + acty_timebegin + '\'' +
                    ", act_showvote=" + act_showvote +
                    ", vote=" + vote +
                    '}';
        }
    }


    /**
     * Wrapper whose only content is the activity list; a null list prints as activity=null and an
     * empty one as activity=[].
     */
    public static class ActsBeen {
        public List<ActBeen> activity;

        /**
         * Returns the stored list reference itself, so changes a caller makes to that list are
         * seen by this object.
         */
        public List<ActBeen> getActivity() {
            return activity;
        }

        public void setActivity(List<ActBeen> activity) {
            this.activity = activity;
        }

        @Override
        public String toString() {
            return "ActsBeen{" +
                    "activity=" + activity +
                    '}';
        }
    }


}
