package com.torlavex.tv.data;

/**
 * 直播时的私密直播配置
 */
public class PrivacyPublishEasyBean {
    /**
     * Plain public fields with no accessors. The ints default to 0 and the strings to null.
     */
    public boolean isReplay;//是否开启回放模式

    public int freetime;//免费时间
    public String preview;//试看时间
    public int paylong;//交费时长
    public String paytime;//交费时间
    public int live_price;//直播价格
    public int replay_price;//回放价格
    public long payTimeInt;//交费时间的时间戳
}
