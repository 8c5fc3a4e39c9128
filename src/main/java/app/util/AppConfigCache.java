/*
 * Process-wide singleton that holds app-level config: a server time offset, the package name, and
 * player, topic and user tag settings parsed from Preference strings. getPlayerConfig keeps its
 * parsed result until clearPlayerConfig is called. getTopicList and getUserTagList parse again on
 * every call and store the last non-empty result in a field. readPreference turns any failure into
 * null, so each getter returns null when its stored text is missing or empty.
 */
package app.util;

import android.text.TextUtils;

import com.torlavex.tv.data.PlayerConfigEntity;
import com.torlavex.tv.data.TopicEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvafen.atlas.common.utils.Preference;
import com.calvafen.atlas.tv.connection.entity.UserTagEntity;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONObject;

public class AppConfigCache {

    public static volatile AppConfigCache instance;

    /**
     * Double-checked locking. The first check skips the lock once an instance exists, and the
     * volatile field makes sure a thread that takes this path sees a fully built instance.
     */
    public static AppConfigCache getInstance() {

        if (instance != null)
            return instance;

        synchronized (AppConfigCache.class) {
            if (instance == null)
                instance = new AppConfigCache();

            return instance;
        }
    }

    /**
     * Long.MAX_VALUE means no offset has been set. Until one is set, getCurrentTimeMillis returns
     * the device clock unchanged.
     */
    public long serverTimeOffset = Long.MAX_VALUE;
    public long getCurrentTimeMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        if (serverTimeOffset == Long.MAX_VALUE) {
            return calendar.getTimeInMillis();
        } else {
            // The offset is subtracted. For example, with an offset of 5000, a device reading of
            // 1000000 ms is returned as 995000 ms.
            return calendar.getTimeInMillis() - serverTimeOffset;
        }
    }

    public String packageName;
    public PlayerConfigEntity playerConfig;//播放器缓存配置
    public List<TopicEntity> topicList;
    public List<UserTagEntity> userTags;

    /**
     * Unknown or empty package names map to 0, the same as com.zalnelor.tv.
     */
    public int  getAppType(){
        int  appType=0;
        if (!TextUtils.isEmpty(packageName)) {
            switch (packageName) {
                case "com.zalnelor.startv":
                    appType = 2;
                    break;
                case "com.zalnelor.tv":
                    appType = 0;
                    break;
                case "com.zalnelor.young":
                    appType = 1;
                    break;
                case "com.calvafen.atlas.tv":
                    appType = 3;
                    break;
                default:
                    appType = 0;
            }

        }

        return appType;

    }
    public String  getAppName(){
        int  type   = getAppType();
       // The array is indexed by app type 0 to 2, so type 1 gives zhuiMeng and type 2 gives
       // starTv.
       String [] names = {"cysaVo","zhuiMeng","starTv"} ;
       int index =0;
       switch (type){
           case 0:
               index = 0 ;
               break ;
           case 1:
               index = 1 ;
               break;
           case 2:
               index = 2 ;
               break;
           default:
               index = -1 ;
       }
       // Index 0 never passes this test. Type 0, type 3 and unknown types all end at the
       // "cysaVo" return below.
       if(index > 0 ){
           return names[index];
       }
       return "cysaVo" ;
    }

    //缓存PlayerConfig
    public PlayerConfigEntity getPlayerConfig() {
        // A successfully parsed entity is reused until clearPlayerConfig sets the field back to
        // null.
        if (playerConfig != null)
            return playerConfig;

        String config = readPreference("play_config_android");
        if (!TextUtils.isEmpty(config)) {
            try {
                JSONObject object = new JSONObject(config);
                // Only these two keys are copied. For example, the text {"drop_period":3} sets
                // only drop_period, and buffering_cache_duration_min keeps the entity's default.
                playerConfig = new PlayerConfigEntity();
                if (object.has("buffering_cache_duration_min"))
                    playerConfig.setBuffering_cache_duration_min(object.getLong("buffering_cache_duration_min"));

                if (object.has("drop_period"))
                    playerConfig.setDrop_period(object.getLong("drop_period"));

                return playerConfig;
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    //缓存topic列表配置
    public List<TopicEntity> getTopicList() {
        // The topicList field is not consulted here, so every call reads and parses the preference
        // again.
        String config = readPreference("topic_official_list");
        if (TextUtils.isEmpty(config)) {
            return null;
        }
        if (config == null || TextUtils.isEmpty(config)) {
            return null;
        }
        List<TopicEntity> cachedList = null;
        try {
            cachedList = new Gson().fromJson(config, new TypeToken<List<TopicEntity>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        if (cachedList == null || cachedList.isEmpty())
            return null;
        // The field is updated only for a non-empty list. A later empty or failed read returns
        // null but leaves the previous list in topicList.
        topicList = cachedList;
        return cachedList;
    }

    //缓存tag列表配置
    public List<UserTagEntity> getUserTagList() {
        // This reads the key user_tags_list, which differs from the user_tags entry in
        // SplashModel's config keys.
        String config = readPreference("user_tags_list");
        if (TextUtils.isEmpty(config)) {
            return null;
        }
        if (config == null || TextUtils.isEmpty(config)) {
            return null;
        }
        List<UserTagEntity> cachedList = null;
        try {
            cachedList = new Gson().fromJson(config, new TypeToken<List<UserTagEntity>>() {
            }.getType());
        } catch (Exception e) {
            // Unlike getTopicList, the catch does not return early, but cachedList is still null,
            // so the method returns null the same way.
            e.printStackTrace();
        }
        if (cachedList == null || cachedList.isEmpty())
            return null;
        userTags = cachedList;
        return cachedList;
    }

    public void clearPlayerConfig() {
        this.playerConfig = null;
    }

    /**
     * An empty key returns null without touching Preference, and any exception from Preference
     * also becomes null.
     */
    public final String readPreference(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            String preferenceValue = Preference.instance().getString(key);
            return preferenceValue;
        } catch (Exception e) {
            return null;
        }
    }
}
