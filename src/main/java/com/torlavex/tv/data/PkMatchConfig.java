/*
 * Carries PK match settings: a waiting duration and a list of selectable time options. Each
 * PkTimeConfig holds a duration, a free time, a prison day count and the winner and prison
 * thresholds labelled on their own fields. The classes only store values; nothing here validates a
 * field or relates one field to another.
 */
package com.torlavex.tv.data;

import java.util.List;

public class PkMatchConfig {

    public int wating_duration;
    /**
     * Null until set; each entry is one selectable option, kept in the order it was given.
     */
    public List<PkTimeConfig> time_select;

    public List<PkTimeConfig> getTime_select() {
        return time_select;
    }

    public int getWating_duration() {
        return wating_duration;
    }

    public void setTime_select(List<PkTimeConfig> time_select) {
        this.time_select = time_select;
    }

    public void setWating_duration(int wating_duration) {
        this.wating_duration = wating_duration;
    }

    /**
     * Plain holder whose int fields all stay 0 until they are set.
     */
    public static class PkTimeConfig {
        public int duration;
        public int free_time;
        public int prison_day;
        /**
         * 赢家线
         */
        public int winner_line;
        /**
         * 失败关禁闭线
         */
        public int prison_line;

        public int getDuration() {
            return duration;
        }

        public int getFree_time() {
            return free_time;
        }

        public int getPrison_day() {
            return prison_day;
        }

        public int getPrison_line() {
            return prison_line;
        }

        public int getWinner_line() {
            return winner_line;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setFree_time(int free_time) {
            this.free_time = free_time;
        }

        public void setPrison_day(int prison_day) {
            this.prison_day = prison_day;
        }

        public void setPrison_line(int prison_line) {
            this.prison_line = prison_line;
        }

        public void setWinner_line(int winner_line) {
            this.winner_line = winner_line;
        }
    }
}
