/*
 * Private message describing task rewards: exp, diamonds and starlight amounts plus gift and ride
 * awards, each parsed from the message's extra object. Award is a non-static inner class, so each
 * award holds a reference to the message that created it. Both classes are Serializable.
 */
package com.zalnelor.im.been;

import java.io.Serializable;

import org.json.JSONObject;

public class TaskMessageBeen extends PrivateMessageBeen implements Serializable {
    public long diamonds;

    public long exp;

    public Award gift;

    public Award ride;

    public long starlight;

    /**
     * Runs after the parent's constructor. A numeric key missing from extra leaves 0, and a
     * missing gift or ride leaves null. A gift or ride that is present but not a JSON object gives
     * null from optJSONObject, which still produces an Award with every field unset. Parse
     * exceptions are ignored with no logging, so fields after the failure keep their defaults.
     */
    public TaskMessageBeen(String jsonContent) {
        super(jsonContent);

        try {
            JSONObject jobj = new JSONObject(jsonContent);
            if (jobj.has("extra")) {
                JSONObject extraObj = jobj.optJSONObject("extra");
                if (extraObj.has("exp")) {
                    this.exp = extraObj.optLong("exp", 0);
                }
                if (extraObj.has("diamonds")) {
                    this.diamonds = extraObj.optLong("diamonds", 0);
                }
                if (extraObj.has("starlight")) {
                    this.starlight = extraObj.optLong("starlight", 0);
                }
                if (extraObj.has("gift")) {
                    this.gift = new Award(extraObj.optJSONObject("gift"));
                }
                if (extraObj.has("gift")) {
                    this.gift = new Award(extraObj.optJSONObject("gift"));
                }
                if (extraObj.has("ride")) {
                    this.ride = new Award(extraObj.optJSONObject("ride"));
                }
            }
        } catch (Exception ex) {

        }

    }

    public long getDiamonds() {
        return this.diamonds;
    }

    public long getExp() {
        return this.exp;
    }

    public Award getGift() {
        return this.gift;
    }

    public Award getRide() {
        return this.ride;
    }

    public long getStarlight() {
        return this.starlight;
    }

    public void setDiamonds(long diamonds) {
        this.diamonds = diamonds;
    }

    public void setExp(long exp) {
        this.exp = exp;
    }

    public void setGift(Award gift) {
        this.gift = gift;
    }

    public void setRide(Award ride) {
        this.ride = ride;
    }

    public void setStarlight(long starlight) {
        this.starlight = starlight;
    }

    /**
     * One reward item, built from a JSON object with id, name and num keys.
     */
    public class Award implements Serializable {
        public String id;

        public String name;

        public long num;

        public Award() {

        }

        public String getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        public long getNum() {
            return this.num;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(long num) {
            this.num = num;
        }

        /**
         * A null object returns at once, leaving id and name null and num at 0. Otherwise only
         * keys that are present are copied: {"id":"7","num":2} gives id "7", num 2 and a null
         * name.
         */
        public Award(JSONObject jobj) {
            if (jobj == null) {
                return;
            }
            if (jobj.has("id")) {
                this.id = jobj.optString("id", "");
            }
            if (jobj.has("name")) {
                this.name = jobj.optString("name", "");
            }
            if (jobj.has("num")) {
                this.num = jobj.optLong("num", 0);
            }
        }
    }
}
