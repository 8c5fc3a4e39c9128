/*
 * Turns a game-room chat message's JSON text into typed public fields. The constructor parses the
 * text, takes its extra object and copies each recognised key through the setters, while helper
 * methods turn the banker, stake and top-three data into lists. Whether banker and stake data sit
 * in nested objects or directly in extra depends on extra's type value, which is checked before
 * type itself is stored. Keys are read in a fixed order inside one try block, so a value that
 * throws stops parsing and leaves every later field at its default. Inner classes hold the
 * per-user ranking entries and the phase timeline, and each fills itself from its own JSON object.
 */
package com.zalnelor.im.been;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * GameRoom 消息
 */
public class GameMessageEntity extends ChatRoomMessageBeen {

    /**
     * Copied from extra's type key and 0 if the key is absent; a value of 2000 is what selects the
     * nested banker_option/stake_option layout during parsing.
     */
    public int    type;
    ///游戏id
    public String gameId;
    //游戏图标
    public String gameIcon;
    //游戏名称
    public String gameName;
    //时间线
    public TimeLineOption timelineOption;
    //贡献榜
    public List<TopUserBeen> contributionTop3;
    //财运榜
    public List<TopUserBeen> stakeTop3;
    //第一车时速
    public float one_speed;
    //第二车时速
    public float two_speed;
    public int       winno;

    public long      totalPeople;//总人数
    public long      trackNo1;
    public long      trackNo2;
    public String    uid;

    public long      banker_base;
    /**
     * Filled only from a banker_times JSON array; stays null when the key is missing or its value
     * is not an array.
     */
    public List<Integer> bankerTimes;
    /**
     * Filled only from a stake_amount JSON array; stays null when the key is missing or its value
     * is not an array.
     */
    public List<Long>    stakeAmount;
    public String    bankerId;
    public String    roundId;
    public String    virtualRoomId;
    public long      amount;
    public String    nickname;
    /**
     * Never read by the constructor; only setAvatar or direct assignment fills it.
     */
    public String    avatar;
    public long      win_amount;
    public long      balance;

    /**
     * Parses msgContent as a JSON object and reads only its extra object. Each key is copied only
     * when present, so absent keys leave fields at Java defaults (null, 0, 0f) rather than at the
     * opt fallbacks. Every exception raised during this parsing, whether from malformed JSON or
     * from a value of the wrong kind, is caught below, so none leaves the constructor.
     */
    public GameMessageEntity(String msgContent) {
        super(msgContent);
        try {
            // Text that is not a JSON object throws JSONException here, which is caught below with
            // nothing set.
            JSONObject json = new JSONObject(msgContent);
            if (json.has("extra")) {
                // optJSONObject returns null when extra is not a JSON object; the has call on the
                // next line then throws NullPointerException, and the catch leaves every field
                // unset.
                JSONObject extraJson = json.optJSONObject("extra");
                if (extraJson.has("gameid")) {
                    setGameId(extraJson.optString("gameid", ""));
                }
                if (extraJson.has("gameicon")) {
                    setGameIcon(extraJson.optString("gameicon", ""));
                }
                if (extraJson.has("gamename")) {
                    setGameName(extraJson.optString("gamename", ""));
                }
                // The layout is chosen from the "type" key of extra itself, which is applied to the
                // type field further down.
                if (extraJson.optInt("type", 0) == 2000) {
                    // Example: extra
                    // {"type":2000,"banker_option":{"banker_base":100,"banker_times":[1,2]}} gives
                    // banker_base 100 and bankerTimes [1,2]; a banker_base placed directly in
                    // extra is ignored on this path.
                    if (extraJson.has("banker_option")) {
                        opBankerOption(extraJson.optJSONObject("banker_option"));
                    }
                    if (extraJson.has("stake_option")) {
                        opStakeOption(extraJson.optJSONObject("stake_option"));
                    }
                } else {
                    // For any other type, including a missing one read as 0, banker and stake keys
                    // are looked up directly in extra, so a top-level {"banker_base":100} sets
                    // banker_base to 100.
                    opBankerOption(extraJson);
                    opStakeOption(extraJson);
                }
                if (extraJson.has("timeline_option")) {
                    // getJSONObject throws when timeline_option is not an object, which ends
                    // parsing here and leaves type and every later field unset.
                    setTimelineOption(new TimeLineOption(extraJson.getJSONObject("timeline_option")));
                }
                if (extraJson.has("type")) {
                    setType(extraJson.optInt("type", 0));
                }
                if (extraJson.has("stake_top_3")) {
                    // opTopArray turns a non-array value into an empty list, so once the key is
                    // present stakeTop3 is never null.
                    setStakeTop3(opTopArray(extraJson.optJSONArray("stake_top_3")));
                }
                if (extraJson.has("stake_top_3")) {
                    setStakeTop3(opTopArray(extraJson.optJSONArray("stake_top_3")));
                }
                if (extraJson.has("contribution_top_3")) {
                    setContributionTop3(opTopArray(extraJson.optJSONArray("contribution_top_3")));
                }
                if (extraJson.has("one_speed")) {
                    // optString also renders a JSON number, so 12.5 becomes "12.5" and then 12.5f;
                    // a non-numeric string such as "fast" makes parseFloat throw
                    // NumberFormatException, and winno and all later keys are skipped.
                    setOne_speed(Float.parseFloat(extraJson.optString("one_speed", "0")));
                }
                if (extraJson.has("two_speed")) {
                    setTwo_speed(Float.parseFloat(extraJson.optString("two_speed", "0")));
                }
                if (extraJson.has("winno")) {
                    // optInt falls back to 0 when the value cannot be read as a number, instead of
                    // throwing.
                    setWinno(extraJson.optInt("winno", 0));
                }
                if (extraJson.has("bankerid")) {
                    setBankerId(extraJson.optString("bankerid", ""));
                }
                if (extraJson.has("amount")) {
                    // optLong likewise returns the 0 fallback for a value that is not numeric, so
                    // this key cannot stop the parse.
                    setAmount(extraJson.optLong("amount", 0));
                }
                if (extraJson.has("roundid")) {
                    setRoundId(extraJson.optString("roundid", ""));
                }
                if (extraJson.has("virtual_room_id")) {
                    setVirtualRoomId(extraJson.optString("virtual_room_id", ""));
                }
                if (extraJson.has("nickname")) {
                    setNickname(extraJson.optString("nickname", ""));
                }
                if (extraJson.has("win_amount")) {
                    setWin_amount(extraJson.optLong("win_amount", 0));
                }
                if (extraJson.has("balance")) {
                    setBalance(extraJson.optLong("balance", 0));
                }
                if (extraJson.has("trackno1")) {
                    setTrackNo1(extraJson.optLong("trackno1", 0));
                }
                if (extraJson.has("trackno2")) {
                    setTrackNo2(extraJson.optLong("trackno2", 0));
                }
                if (extraJson.has("uid")) {
                    setUid(extraJson.optString("uid", ""));
                }
                if (extraJson.has("total_people")) {
                    setTotalPeople(extraJson.optLong("total_people", 0));
                }
            }
        } catch (Exception e) {
            // The stack trace and a log line under the tag "exception" are the only signal; the
            // caller still receives the object with whatever fields were set before the failure.
            e.printStackTrace();
            Log.e("exception", e.toString());
        }
    }

    //庄家消息

    private void opBankerOption(JSONObject bankerJson) throws JSONException {
        // Null arrives when a type-2000 message's banker_option is present but not an object;
        // nothing is set then.
        if (bankerJson == null) {
            return;
        }
        // banker_base is stored independently of banker_times, so it is kept even if the array
        // below is missing or bad.
        if (bankerJson.has("banker_base")) {
            setBanker_base(bankerJson.optLong("banker_base", 0));
        }
        if (bankerJson.has("banker_times")) {
            JSONArray bankerTimesArray = bankerJson.optJSONArray("banker_times");
            // A banker_times value that is not an array leaves bankerTimes unchanged instead of
            // failing.
            if (bankerTimesArray == null) {
                return;
            }
            List<Integer> bankerTimes = new ArrayList<>(bankerTimesArray.length());
            for (int i = 0; i < bankerTimesArray.length(); i++) {
                // getInt throws JSONException for an element that is not numeric; it propagates to
                // the constructor's catch, so one bad element discards the whole list and every
                // later key.
                bankerTimes.add(bankerTimesArray.getInt(i));
            }
            setBankerTimes(bankerTimes);
        }
    }

    //下注消息

    private void opStakeOption(JSONObject stakeJson) throws JSONException {
        // Returns without touching stakeAmount when the object is null or has no stake_amount key.
        if ((stakeJson == null) || !stakeJson.has("stake_amount")) {
            return;
        }
        JSONArray stackAmountArray = stakeJson.optJSONArray("stake_amount");
        if (stackAmountArray == null) {
            return;
        }
        List<Long> stakeAmounts = new ArrayList<>(stackAmountArray.length());
        for (int i = 0; i < stackAmountArray.length(); i++) {
            // getLong throws on a non-numeric element; as with banker_times, the exception escapes
            // to the constructor's catch.
            stakeAmounts.add(stackAmountArray.getLong(i));
        }
        setStakeAmount(stakeAmounts);
    }

    /**
     * 贡献榜，财运榜
     */
    private List<TopUserBeen> opTopArray(JSONArray jsonArray) {
        // Returns a new empty list instead of null, both for a missing array and for a zero-length
        // one.
        if ((jsonArray == null) || (jsonArray.length() == 0)) {
            return new ArrayList<>();
        }
        List<TopUserBeen> topUserBeens = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                // getJSONObject throws for an entry that is not an object; catching per entry
                // skips only that one, so an array of an object, the string "x" and another object
                // yields two users.
                JSONObject obj = jsonArray.getJSONObject(i);
                topUserBeens.add(new TopUserBeen(obj));
            } catch (Exception e) {
                //invalid entries are skipped
            }
        }
        return topUserBeens;
    }

    /**
     * Getters and setters read and write the same public fields; the list getters return the
     * stored list itself, so a caller that changes it changes this message.
     */
    public long getAmount() {
        return amount;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getBalance() {
        return balance;
    }

    public String getBankerId() {
        return bankerId;
    }

    public List<Integer> getBankerTimes() {
        return bankerTimes;
    }

    public long getBanker_base() {
        return banker_base;
    }

    public List<TopUserBeen> getContributionTop3() {
        return contributionTop3;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getNickname() {
        return nickname;
    }

    public float getOne_speed() {
        return one_speed;
    }

    public String getRoundId() {
        return roundId;
    }

    public List<Long> getStakeAmount() {
        return stakeAmount;
    }

    public List<TopUserBeen> getStakeTop3() {
        return stakeTop3;
    }

    public TimeLineOption getTimelineOption() {
        return timelineOption;
    }

    public long getTotalPeople() {
        return totalPeople;
    }

    public long getTrackNo1() {
        return trackNo1;
    }

    public long getTrackNo2() {
        return trackNo2;
    }

    public float getTwo_speed() {
        return two_speed;
    }

    public int getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getVirtualRoomId() {
        return virtualRoomId;
    }

    public long getWin_amount() {
        return win_amount;
    }

    public int getWinno() {
        return winno;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public void setBankerId(String bankerId) {
        this.bankerId = bankerId;
    }

    public void setBankerTimes(List<Integer> bankerTimes) {
        this.bankerTimes = bankerTimes;
    }

    public void setBanker_base(long banker_base) {
        this.banker_base = banker_base;
    }

    public void setContributionTop3(List<TopUserBeen> contributionTop3) {
        this.contributionTop3 = contributionTop3;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOne_speed(float one_speed) {
        this.one_speed = one_speed;
    }

    public void setRoundId(String roundId) {
        this.roundId = roundId;
    }

    public void setStakeAmount(List<Long> stakeAmount) {
        this.stakeAmount = stakeAmount;
    }

    public void setStakeTop3(List<TopUserBeen> stakeTop3) {
        this.stakeTop3 = stakeTop3;
    }

    public void setTimelineOption(TimeLineOption timelineOption) {
        this.timelineOption = timelineOption;
    }

    public void setTotalPeople(long totalPeople) {
        this.totalPeople = totalPeople;
    }

    public void setTrackNo1(long trackNo1) {
        this.trackNo1 = trackNo1;
    }

    public void setTrackNo2(long trackNo2) {
        this.trackNo2 = trackNo2;
    }

    public void setTwo_speed(float two_speed) {
        this.two_speed = two_speed;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVirtualRoomId(String virtualRoomId) {
        this.virtualRoomId = virtualRoomId;
    }

    public void setWin_amount(long win_amount) {
        this.win_amount = win_amount;
    }

    public void setWinno(int winno) {
        this.winno = winno;
    }

    /**
     * Non-static inner class, so each instance needs an enclosing GameMessageEntity; it carries
     * the same banker pair that the outer banker_base and bankerTimes fields hold.
     */
    public class BankerOption {

        public long   banker_base;
        public List<Integer> banker_times;

        public BankerOption() {
            //do nothing
        }

        public long getBanker_base() {
            return banker_base;
        }

        public List<Integer> getBanker_times() {
            return banker_times;
        }

        public void setBanker_base(long banker_base) {
            this.banker_base = banker_base;
        }

        public void setBanker_times(List<Integer> banker_times) {
            this.banker_times = banker_times;
        }

    }

    /**
     * Non-static inner class holding a stake amount list, matching the outer stakeAmount field.
     */
    public class StackOption {

        public List<Long> stake_amount;

        public StackOption() {
            //do nothing
        }

        public List<Long> getStake_amount() {
            return stake_amount;
        }

        public void setStake_amount(List<Long> stake_amount) {
            this.stake_amount = stake_amount;
        }

    }

    /**
     * One entry of a ranking list; being non-static, it is created in opTopArray through the
     * enclosing message.
     */
    public class TopUserBeen {

        public String uid;
        public String nickname;
        public String avatar;
        public long   amount;

        public TopUserBeen() {
            //do nothing
        }

        /**
         * Copies only the keys present, so absent ones stay null or 0, and a null object leaves
         * every field at its default; nothing here throws, since only has and opt accessors are
         * used.
         */
        public TopUserBeen(JSONObject jsonObject) {

            if (jsonObject == null) {
                return;
            }

            if (jsonObject.has("uid")) {
                uid = jsonObject.optString("uid", "");
            }
            if (jsonObject.has("nickname")) {
                nickname = jsonObject.optString("nickname", "");
            }
            if (jsonObject.has("avatar")) {
                avatar = jsonObject.optString("avatar", "");
            }
            if (jsonObject.has("amount")) {
                amount = jsonObject.optLong("amount", 0);
            }
        }

        public long getAmount() {
            return amount;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUid() {
            return uid;
        }

        public void setAmount(long amount) {
            this.amount = amount;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }

    /**
     * 游戏各阶段的时间线
     */
    public class TimeLineOption {

        public long start_time;
        public long stake_time;
        public long run_time;
        public int  start_time_stmp;

        public int banker_time_span_robot;
        public int banker_time_span;
        public int banker_to_stake_span;
        public int stake_time_span;
        public int stake_to_run_span;

        public int run_time_span;
        public int result_reward_top3_span;

        public TimeLineOption() {
            //do nothing
        }

        /**
         * Follows the same pattern as TopUserBeen: a null object returns early, each key present
         * is copied with an opt accessor, absent keys stay 0, and nothing throws.
         */
        public TimeLineOption(JSONObject jsonObject) {

            if (jsonObject == null) {
                return;
            }

            if (jsonObject.has("start_time")) {
                start_time = jsonObject.optLong("start_time", 0);
            }
            if (jsonObject.has("stake_time")) {
                stake_time = jsonObject.optLong("stake_time", 0);
            }
            if (jsonObject.has("run_time")) {
                run_time = jsonObject.optLong("run_time", 0);
            }
            if (jsonObject.has("start_time_stmp")) {
                // start_time_stmp is read with optInt into an int field, unlike the three long
                // time fields above it.
                start_time_stmp = jsonObject.optInt("start_time_stmp", 0);
            }
            if (jsonObject.has("banker_time_span_robot")) {
                banker_time_span_robot = jsonObject.optInt("banker_time_span_robot", 0);
            }
            if (jsonObject.has("banker_time_span")) {
                banker_time_span = jsonObject.optInt("banker_time_span", 0);
            }
            if (jsonObject.has("banker_to_stake_span")) {
                banker_to_stake_span = jsonObject.optInt("banker_to_stake_span", 0);
            }
            if (jsonObject.has("stake_time_span")) {
                stake_time_span = jsonObject.optInt("stake_time_span", 0);
            }
            if (jsonObject.has("stake_to_run_span")) {
                stake_to_run_span = jsonObject.optInt("stake_to_run_span", 0);
            }
            if (jsonObject.has("run_time_span")) {
                run_time_span = jsonObject.optInt("run_time_span", 0);
            }
            if (jsonObject.has("result_reward_top3_span")) {
                result_reward_top3_span = jsonObject.optInt("result_reward_top3_span", 0);
            }
        }

        public int getBanker_time_span() {
            return banker_time_span;
        }

        public int getBanker_time_span_robot() {
            return banker_time_span_robot;
        }

        public int getBanker_to_stake_span() {
            return banker_to_stake_span;
        }

        public int getResult_reward_top3_span() {
            return result_reward_top3_span;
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

        public int getStart_time_stmp() {
            return start_time_stmp;
        }

        public void setBanker_time_span(int banker_time_span) {
            this.banker_time_span = banker_time_span;
        }

        public void setBanker_time_span_robot(int banker_time_span_robot) {
            this.banker_time_span_robot = banker_time_span_robot;
        }

        public void setBanker_to_stake_span(int banker_to_stake_span) {
            this.banker_to_stake_span = banker_to_stake_span;
        }

        public void setResult_reward_top3_span(int result_reward_top3_span) {
            this.result_reward_top3_span = result_reward_top3_span;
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

        public void setStart_time_stmp(int start_time_stmp) {
            this.start_time_stmp = start_time_stmp;
        }

    }

}
