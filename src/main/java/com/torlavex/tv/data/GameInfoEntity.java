/*
 * Describes one game: its id, name, icon, chatroom and live id, an int type that selects the draw
 * style, an optional H5 URL with a fullscreen flag, and a nested GameExtends of betting limits.
 * The boolean helpers derive their answers only from type, h5_url and fullscreen, so changing how
 * those fields are filled changes how callers classify a game. toString prints every own field and
 * delegates the nested limits to GameExtends.toString.
 */
package com.torlavex.tv.data;

import android.text.TextUtils;

import java.util.List;

public class GameInfoEntity extends BaseEntity{

    // 游戏开奖类型
    public static final int GAME_RUN_HORSE_DIAMOND = 0x01; // 开奖 后面带钻石的
    public static final int GAME_RUN_HORSE_STAR = 0x02; // 开奖 后面带星星
    public static final int GAME_RUN_HORSE_CORONA = 0x03; // 开奖 后面带皇冠

    /**
     * Any non-empty h5_url marks a web game, whatever type says. Both null and "" give false.
     */
    public boolean isWebGame() {
        return !TextUtils.isEmpty(h5_url);
    }

    /**
     * Any non-zero fullscreen counts as full screen, including negative values.
     */
    public boolean isWebFullScreen() {
        return fullscreen != 0;
    }

    public boolean isRunHorseStar() {
        return type == GAME_RUN_HORSE_STAR;
    }

    /**
     * A corona draw (3) returns false here even though it has its own constant. A caller that
     * checks only isRunHorse will not treat type 3 as a run-horse draw.
     */
    public boolean isRunHorse() {
        return type == GAME_RUN_HORSE_DIAMOND || type == GAME_RUN_HORSE_STAR;
    }

    /**
     * type : 0
     * gameid : 00
     * name : 传奇三国
     * extend_s : {"user_odds_min":1,"user_odds_max":100,"machine_odds_min":1,"machine_odds_max":100,"banker_base":1,"banker_times":[15,30,50,100],"stake_amount":[5000,10000,50000,100000,500000,1000000,2000000,5000000],"help":""}
     * chatroomid : 10100000
     * h5_url : http://www.baidu.com
     *
     */
    public int type;
    public String gameid;
    public String name;
    public String icon;
    public GameExtends extend_s;
    public String chatroomid;
    public String h5_url;
    public String liveId;

    public int getFullscreen() {
        return fullscreen;
    }

    public void setFullscreen(int fullscreen) {
        this.fullscreen = fullscreen;
    }

    /**
     * The explicit 0 equals the int default, so an object built without this value is not full
     * screen.
     */
    public int fullscreen = 0; // 是否是全屏显示的

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getH5_url() {
        return h5_url;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public String getChatroomid() {
        return chatroomid;
    }

    public void setChatroomid(String chatroomid) {
        this.chatroomid = chatroomid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGameid() {
        return gameid;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public GameExtends getExtend_s() {
        return extend_s;
    }

    public void setExtend_s(GameExtends extend_s) {
        this.extend_s = extend_s;
    }

    @Override
    public String toString() {
        // Fields are printed in a different order from their declaration, with type after
        // extend_s. extend_s is printed through GameExtends.toString, so the whole nested record
        // appears on one line.
        return "GameInfoEntity{" +
                "gameid='" + gameid + '\'' +
                ", name='" + name + '\'' +
                ", icon='" + icon + '\'' +
                ", extend_s=" + extend_s +
                ", type=" + type +
                ", chatroomid='" + chatroomid + '\'' +
                ", h5_url='" + h5_url + '\'' +
                ", liveId='" + liveId + '\'' +
                ", fullscreen=" + fullscreen +
                '}';
    }

    /**
     * Holds betting limits: user and machine odds ranges, a banker base, banker multiples, stake
     * amounts and help text. No check keeps each min at or below its max; the sample uses 1 and
     * 100 for both ranges. stake_amount holds Long values, so entries above the int maximum of
     * 2147483647 still fit, while banker_times holds Integer.
     */
    public static class GameExtends {
        /**
         * user_odds_min : 1
         * user_odds_max : 100
         * machine_odds_min : 1
         * machine_odds_max : 100
         * banker_base : 1
         * banker_times : [15,30,50,100]
         * stake_amount : [5000,10000,50000,100000,500000,1000000,2000000,5000000]
         * help :
         */

        public int user_odds_min;
        public int user_odds_max;
        public int machine_odds_min;
        public int machine_odds_max;
        public int banker_base;
        public List<Integer> banker_times; // 庄家
        public List<Long> stake_amount;
        public String help;

        public int getUser_odds_min() {
            return user_odds_min;
        }

        public void setUser_odds_min(int user_odds_min) {
            this.user_odds_min = user_odds_min;
        }

        public int getUser_odds_max() {
            return user_odds_max;
        }

        public void setUser_odds_max(int user_odds_max) {
            this.user_odds_max = user_odds_max;
        }

        public int getMachine_odds_min() {
            return machine_odds_min;
        }

        public void setMachine_odds_min(int machine_odds_min) {
            this.machine_odds_min = machine_odds_min;
        }

        public int getMachine_odds_max() {
            return machine_odds_max;
        }

        public void setMachine_odds_max(int machine_odds_max) {
            this.machine_odds_max = machine_odds_max;
        }

        public int getBanker_base() {
            return banker_base;
        }

        public void setBanker_base(int banker_base) {
            this.banker_base = banker_base;
        }

        /**
         * Returns the stored list itself, so any change a caller makes through it shows up in this
         * object.
         */
        public List<Integer> getBanker_times() {
            return banker_times;
        }

        public void setBanker_times(List<Integer> banker_times) {
            this.banker_times = banker_times;
        }

        /**
         * Returns the stored list itself, not a copy. For the sample it holds eight amounts, from
         * 5000 up to 5000000.
         */
        public List<Long> getStake_amount() {
            return stake_amount;
        }

        public void setStake_amount(List<Long> stake_amount) {
            this.stake_amount = stake_amount;
        }

        public String getHelp() {
            return help;
        }

        public void setHelp(String help) {
            this.help = help;
        }

        @Override
        public String toString() {
            // help is the only quoted field. The two lists print through List.toString, so the
            // sample gives banker_times=[15, 30, 50, 100].
            return "GameExtends{" +
                    "user_odds_min=" + user_odds_min +
                    ", user_odds_max=" + user_odds_max +
                    ", machine_odds_min=" + machine_odds_min +
                    ", machine_odds_max=" + machine_odds_max +
                    ", banker_base=" + banker_base +
                    ", banker_times=" + banker_times +
                    ", stake_amount=" + stake_amount +
                    ", help='" + help + '\'' +
                    '}';
        }
    }
}
