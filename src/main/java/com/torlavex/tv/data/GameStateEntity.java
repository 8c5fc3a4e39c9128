/*
 * Holds the state of one round as plain mutable data: top-level values such as amount, bankerid,
 * status and winno, plus an optional extend_s object that holds a virtual_room_id and a
 * TimeLineOption of time and span values. Every field is public and also has a matching getter and
 * setter, so callers may use either form and both read and write the same state. Nothing here
 * validates or derives values. A new object has zero or null fields, except roundid, which starts
 * as the string "0". Reaching the timeline takes two steps, extend_s then timeline_option, and
 * either one may be null.
 */
package com.torlavex.tv.data;

public class GameStateEntity {
    public long amount;

    public String avatar;

    public long bankerid;

    /**
     * Null on a new object, so check it before calling getTimeline_option() or
     * getVirtual_room_id() on it.
     */
    public GameStateExtends extend_s;

    public String nickname;

    /**
     * Starts as "0" rather than null, so code that reads it before any assignment gets a non-null
     * string; setRoundid(null) still stores null.
     */
    public String roundid="0";

    public int status;

    public long time;

    public int winno;

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getBankerid() {
        return bankerid;
    }

    public void setBankerid(long bankerid) {
        this.bankerid = bankerid;
    }

    public GameStateExtends getExtend_s() {
        return extend_s;
    }

    public void setExtend_s(GameStateExtends extend_s) {
        this.extend_s = extend_s;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRoundid() {
        return roundid;
    }

    public void setRoundid(String roundid) {
        this.roundid = roundid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getWinno() {
        return winno;
    }

    public void setWinno(int winno) {
        this.winno = winno;
    }

    /**
     * Static nested class, so it can be created without an outer instance, as in new
     * GameStateEntity.GameStateExtends(). It links the outer record to its timeline settings, and
     * its timeline_option is null until set.
     */
    public static class GameStateExtends {

        public TimeLineOption timeline_option;

        public String virtual_room_id;

        public TimeLineOption getTimeline_option() {
            return timeline_option;
        }

        public void setTimeline_option(TimeLineOption timeline_option) {
            this.timeline_option = timeline_option;
        }

        public String getVirtual_room_id() {
            return virtual_room_id;
        }

        public void setVirtual_room_id(String virtual_room_id) {
            this.virtual_room_id = virtual_room_id;
        }
    }
    /**
     * Static nested holder of timing values. Nothing here relates them to one another or checks
     * their order. Some fields are long and some are int, so an expression such as start_time +
     * stake_time_span is computed as long, while an int-typed field on its own cannot hold more
     * than Integer.MAX_VALUE.
     */
    public static class TimeLineOption{

        public long banker_time_span;

        public long banker_time_span_robot;

        public int banker_to_stake_span;

        public int result_reward_top3_span;

        public long result_winner_span;

        public long run_prepare_span;

        public long run_time;

        public int run_time_span;

        public long stake_time;

        public int stake_time_span;

        public int stake_to_run_span;

        public long start_time;

        public long getBanker_time_span() {
            return banker_time_span;
        }

        public long getBanker_time_span_robot() {
            return banker_time_span_robot;
        }

        public int getBanker_to_stake_span() {
            return banker_to_stake_span;
        }

        public int getResult_reward_top3_span() {
            return result_reward_top3_span;
        }

        public long getResult_winner_span() {
            return result_winner_span;
        }

        public long getRun_prepare_span() {
            return run_prepare_span;
        }

        public long getRun_time() {
            return run_time;
        }

        public int getRun_time_span() {
            return run_time_span;
        }

        public long getStake_time() {
            return stake_time;
        }

        public int getStake_time_span() {
            return stake_time_span;
        }

        public int getStake_to_run_span() {
            return stake_to_run_span;
        }

        public long getStart_time() {
            return start_time;
        }

        public void setBanker_time_span(long banker_time_span) {
            this.banker_time_span = banker_time_span;
        }

        public void setBanker_time_span_robot(long banker_time_span_robot) {
            this.banker_time_span_robot = banker_time_span_robot;
        }

        public void setBanker_to_stake_span(int banker_to_stake_span) {
            this.banker_to_stake_span = banker_to_stake_span;
        }

        public void setResult_reward_top3_span(int result_reward_top3_span) {
            this.result_reward_top3_span = result_reward_top3_span;
        }

        public void setResult_winner_span(long result_winner_span) {
            this.result_winner_span = result_winner_span;
        }

        public void setRun_prepare_span(long run_prepare_span) {
            this.run_prepare_span = run_prepare_span;
        }

        public void setRun_time(long run_time) {
            this.run_time = run_time;
        }

        public void setRun_time_span(int run_time_span) {
            this.run_time_span = run_time_span;
        }

        public void setStake_time(long stake_time) {
            this.stake_time = stake_time;
        }

        public void setStake_time_span(int stake_time_span) {
            this.stake_time_span = stake_time_span;
        }

        public void setStake_to_run_span(int stake_to_run_span) {
            this.stake_to_run_span = stake_to_run_span;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }
    }
}
