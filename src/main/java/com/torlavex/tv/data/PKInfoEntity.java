/*
 * Describes one PK record as public fields: inviter and invitee identifiers, nicknames, avatars
 * and ticket totals, plus timing, status and a configuration of selectable durations. The only
 * logic is getCurrentConfig, which looks up the time_select entry whose duration equals this
 * record's duration, so callers can read the options that apply to the chosen length. Every other
 * method passes a value through unchanged, and nothing here validates or converts input.
 */
package com.torlavex.tv.data;

import java.util.List;

public class PKInfoEntity {

    public int matchid;
    public String inviter;
    public String type;
    public String invitee;
    /**
     * The key getCurrentConfig uses; both sides are long and are compared with plain equality, so
     * only an exact match counts.
     */
    public long duration;
    /**
     * May be null, in which case getCurrentConfig returns null instead of throwing.
     */
    public ConfigBean config;
    public String addtime;
    public String modtime;
    public int status;
    public long startime;
    public String inviter_nickname;
    public String invitee_nickname;
    public String inviter_avatar;
    public String invitee_avatar;
    public long inviter_ticket;
    public long invitee_ticket;


    public String getAddtime() {
        return addtime;
    }

    public ConfigBean getConfig() {
        return config;
    }

    /**
     * Returns the first time_select entry whose duration equals this record's duration. It returns
     * null when config is null, when the list is null, or when nothing matches. For example, with
     * duration 300 and entries of 180, 300 and 600, the loop returns the second entry; if two
     * entries both held 300, the earlier one would win. Callers must check for null before reading
     * winner_line, free_time and the other options.
     */
    public ConfigBean.TimeSelectBean getCurrentConfig() {
        ConfigBean config = getConfig();
        if (null != config) {
            List<ConfigBean.TimeSelectBean> time_select = config.getTime_select();
            if (null != time_select) {
                for (ConfigBean.TimeSelectBean bean : time_select) {
                    // A null element in the list would throw a NullPointerException at
                    // bean.getDuration(), because elements are not checked before use.
                    if (this.getDuration() == bean.getDuration()) {
                        return bean;
                    }
                }
            }
        }
        // Reached when config or its list is missing or no entry matches.
        return null;
    }

    public long getDuration() {
        return duration;
    }

    public String getInvitee() {
        return invitee;
    }

    public String getInvitee_avatar() {
        return invitee_avatar;
    }

    public String getInvitee_nickname() {
        return invitee_nickname;
    }

    public long getInvitee_ticket() {
        return invitee_ticket;
    }

    public String getInviter() {
        return inviter;
    }

    public String getInviter_avatar() {
        return inviter_avatar;
    }

    public String getInviter_nickname() {
        return inviter_nickname;
    }

    public long getInviter_ticket() {
        return inviter_ticket;
    }

    public int getMatchid() {
        return matchid;
    }

    public String getModtime() {
        return modtime;
    }

    public long getStartime() {
        return startime;
    }

    public int getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInvitee(String invitee) {
        this.invitee = invitee;
    }

    public void setInvitee_avatar(String invitee_avatar) {
        this.invitee_avatar = invitee_avatar;
    }

    public void setInvitee_nickname(String invitee_nickname) {
        this.invitee_nickname = invitee_nickname;
    }

    public void setInvitee_ticket(long invitee_ticket) {
        this.invitee_ticket = invitee_ticket;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    public void setInviter_avatar(String inviter_avatar) {
        this.inviter_avatar = inviter_avatar;
    }

    public void setInviter_nickname(String inviter_nickname) {
        this.inviter_nickname = inviter_nickname;
    }

    public void setInviter_ticket(long inviter_ticket) {
        this.inviter_ticket = inviter_ticket;
    }

    public void setMatchid(int matchid) {
        this.matchid = matchid;
    }

    public void setModtime(String modtime) {
        this.modtime = modtime;
    }

    public void setStartime(long startime) {
        this.startime = startime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints the config through ConfigBean.toString, which in turn prints each TimeSelectBean,
        // so one call covers the whole nested structure.
        return "PKInfoEntity{" +
                "matchid=" + matchid +
                ", inviter='" + inviter + '\'' +
                ", type='" + type + '\'' +
                ", invitee='" + invitee + '\'' +
                ", duration=" + duration +
                ", config=" + config +
                ", addtime='" + addtime + '\'' +
                ", modtime='" + modtime + '\'' +
                ", status=" + status +
                ", startime='" + startime + '\'' +
                ", inviter_nickname='" + inviter_nickname + '\'' +
                ", invitee_nickname='" + invitee_nickname + '\'' +
                ", inviter_avatar='" + inviter_avatar + '\'' +
                ", invitee_avatar='" + invitee_avatar + '\'' +
                ", inviter_ticket='" + inviter_ticket + '\'' +
                ", invitee_ticket='" + invitee_ticket + '\'' +
                '}';
    }


    /**
     * Holds a wating_duration and the list of selectable TimeSelectBean options; the list may be
     * null, which getCurrentConfig allows for.
     */
    public static class ConfigBean {

        public long wating_duration;
        public List<TimeSelectBean> time_select;

        public List<TimeSelectBean> getTime_select() {
            return time_select;
        }

        public long getWating_duration() {
            return wating_duration;
        }

        public void setTime_select(List<TimeSelectBean> time_select) {
            this.time_select = time_select;
        }

        public void setWating_duration(long wating_duration) {
            this.wating_duration = wating_duration;
        }

        @Override
        public String toString() {
            return "ConfigBean{" +
                    "wating_duration=" + wating_duration +
                    ", time_select=" + time_select +
                    '}';
        }

        /**
         * One selectable option, identified by its duration; its remaining fields are what
         * getCurrentConfig hands back for the matching duration.
         */
        public static class TimeSelectBean {

            public long duration;
            public long prison_line;
            public long winner_line;
            public int free_time;
            public int prison_day;
            public String note;

            public long getDuration() {
                return duration;
            }

            public int getFree_time() {
                return free_time;
            }

            public String getNote() {
                return note;
            }

            public int getPrison_day() {
                return prison_day;
            }

            public long getPrison_line() {
                return prison_line;
            }

            public long getWinner_line() {
                return winner_line;
            }

            public void setDuration(long duration) {
                this.duration = duration;
            }

            public void setFree_time(int free_time) {
                this.free_time = free_time;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public void setPrison_day(int prison_day) {
                this.prison_day = prison_day;
            }

            public void setPrison_line(long prison_line) {
                this.prison_line = prison_line;
            }

            public void setWinner_line(long winner_line) {
                this.winner_line = winner_line;
            }

            @Override
            public String toString() {
                // Prints duration, prison_line, winner_line, free_time and prison_day; note does
                // not appear in the output.
                return "TimeSelectBean{" +
                        "duration=" + duration +
                        ", prison_line=" + prison_line +
                        ", winner_line=" + winner_line +
                        ", free_time=" + free_time +
                        ", prison_day=" + prison_day +
                        '}';
            }
        }
    }
}
