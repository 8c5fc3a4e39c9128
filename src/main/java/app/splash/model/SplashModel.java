/*
 * Builds the splash service through ApiClient and wraps its four startup requests: region lookup
 * from coordinates, config fetch, gift list and fast login. Each method returns the service's
 * Observable unchanged, so subscribing, threading and error handling are left to the caller.
 */
package app.splash.model;

import app.net.ApiClient;
import app.net.ApiUrls;

import com.torlavex.tv.data.RegionEntity;
import com.torlavex.tv.data.SplashBeen;
import com.torlavex.tv.data.UserInfoBeen;
import com.calvafen.atlas.common.base.BaseModel;
import com.calvafen.atlas.tv.po.POGiftList;
import com.calvafen.atlas.tv.splash.model.SplashService;

import io.reactivex.Observable;

public class SplashModel extends BaseModel {
    public SplashService splashService;


    /**
     * Comma-separated config keys sent together in one getConfig request. To request another key,
     * add it to this string. The keys play_config_android and topic_official_list here also appear
     * as preference keys that AppConfigCache reads.
     */
    public String configKeys = "cover,mini_app_config,app_config,tab_list,profile_advance_control,family_switch,active_config," +
            "play_config_android,user_tags,game_entrance,exchange,public_chat,dream_school,mini_upgrade,upgrade," +
            "live_public_message,notification,ladder_of_money,vip_font_color,follow_notice_word,chat_message_config,pk_match_config,topic_official_list";

    public SplashModel() {
        splashService = ApiClient.createService(SplashService.class, ApiUrls.getApiUrl(), true);
    }

    /**
     * Longitude comes before latitude, in both this method's parameters and the service call.
     */
    public Observable<RegionEntity> fetchRegion(double lng, double lat, String version) {
        return splashService.getRegion(lng, lat, version);
    }

    public Observable<SplashBeen> fetchConfig() {
        return splashService.getConfig(configKeys);
    }

    public Observable<POGiftList> fetchGiftList() {
        return splashService.getGiftList();
    }

    public Observable<UserInfoBeen> loginFast() {
        return splashService.fastLogin();
    }

}
