/*
 * Holds private live pricing configuration: custom, force and preview flags, a list of price
 * options, and a previous configuration record.
 */
package com.torlavex.tv.data;

import java.util.List;

public class PrivacyConfigBaseEntity {

    public boolean custom;
    public boolean force;
    public List<PrivacyPrice> price;
    public boolean preview;
    public PrivacyPreviousConfig previous;

    /**
     * Declared as an inner class rather than a static one, so each instance is tied to an
     * enclosing PrivacyConfigBaseEntity; its fields are public with no accessors.
     */
    public class PrivacyPreviousConfig {
        public boolean preview;
        public int seconds;
        public int freetime;
        public String paytime;
        public int live_price;
        public String endtime;
        public int replay_price;
        public int paylong;
    }

    public class PrivacyPrice {
        public int live_price;
        public int replay_price;
        public int freetime;
        public int seconds;
    }


}
