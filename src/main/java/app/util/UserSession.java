/*
 * Keeps the signed-in user and token in memory and mirrors them to Preference under "user_been"
 * and "user_token", along with a region value. init must run before getInstance, which otherwise
 * returns null. Getters load lazily from Preference on first use; saveUser merges fields into the
 * cached user, setUser replaces it, and clearSession drops both and their stored copies.
 * Preference failures are caught and reported as false or a default.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.torlavex.tv.data.UserInfoBeen;
import com.google.gson.Gson;
import com.calvafen.atlas.common.utils.Preference;

import java.util.List;

public class UserSession {
    public static UserSession instance;
    public UserInfoBeen user = null;
    public String token = null;
    public List<UserInfoBeen> userList;
    /**
     * Set only through setAuthReady and reset by clearSession.
     */
    public boolean authReady = false;
    public static void init(Context context) {
        instance = new UserSession();
    }

    public static UserSession getInstance() {
        return instance;
    }
    /**
     * Copies the listed fields into the cached user, creating one if needed, so any field not
     * listed keeps its earlier value; the token is saved first, then the whole user is written as
     * JSON.
     */
    public synchronized boolean saveUser(UserInfoBeen userInfo) {
        if (null==userInfo ) return false;
        saveToken(userInfo.getToken());
       if(null==user) user=new UserInfoBeen();
            user.setUid(userInfo.getUid());
            user.setNickname(userInfo.getNickname());
            user.setAvatar(userInfo.getAvatar());
            user.setSignature(userInfo.getSignature());
            user.setGender(userInfo.getGender());
            user.setBirth(userInfo.getBirth());
            user.setLocation(userInfo.getLocation());
            user.setRegion(userInfo.getRegion());
            user.setVerified( userInfo.isVerified());
            user.setExp(userInfo.getExp());
            user.setLevel(userInfo.getLevel());
            user.setMedal(userInfo.getMedal());
            user.setL2_cached(userInfo.isL2_cached());
            user.setVerifiedinfo(userInfo.getVerifiedinfo());
            user.setToken(userInfo.getToken());
            user.setDiamond(userInfo.getDiamond());
            user.setReceive_gift(userInfo.getReceive_gift());
            user.setSend_gift(userInfo.getSend_gift());
            user.setTicket(userInfo.getTicket());
            user.setFollowings(userInfo.getFollowings());
            user.setFollowers(userInfo.getFollowers());
            user.setVid(userInfo.getVid());
            user.setCoin(userInfo.getCoin());
            user.setStar(userInfo.getStar());
            user.setRideurl(userInfo.getRideurl());
            user.setVip(userInfo.getVip());
            user.setAnchor_token(userInfo.getAnchor_token());
        try {
            Preference.instance().putString("user_been", new Gson().toJson(user));
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    public boolean saveToken(String userToken) {
        Log.e("setUserToken","token");
        token = userToken;
        // An empty token is still set on the field in memory but leaves the stored one untouched,
        // and the method still returns true.
        if (!TextUtils.isEmpty(token)) {
            try {
                Preference.instance().putString("user_token", token);
                Log.e("setUserToken","tokensuccess");
                return true;
            } catch (Exception e) {
            }
            return false;
        }
        return true;
    }
    public String getUid2() {

            if (getUser()!=null){
                // Returns "0" when there is no uid.
                if (TextUtils.isEmpty(getUser().getUid())) return "0";
            return getUser().getUid();
            }else {
                return "0";
            }


    }
    public UserInfoBeen getUser() {
        if (user != null) {
            return user;
        } else {
            try {
                String userString = Preference.instance().getString("user_been");
                Gson gson = new Gson();
                // If reading or parsing fails or yields null, an empty UserInfoBeen is created and
                // cached, so getUser never returns null.
                user = gson.fromJson(userString, UserInfoBeen.class);
            }  catch (Exception e) {
                e.printStackTrace();
            }
            if (user == null) user = new UserInfoBeen();
        }
        return user;
    }

    public String getToken() {
        if (token != null) return token;
        try {
            // A null read leaves token null, so the next call reads Preference again.
            token = Preference.instance().getString("user_token");
            return token;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return token;
    }

    public boolean isAuthReady() {
        return authReady;
    }

    public void clearSession() {
        user = null;
        token = null;
        authReady=false;
        try {
            Preference.instance().remove("user_been");
            Preference.instance().remove("user_token");
            // Region and province stay as they are.
            Preference.instance().remove("whole_channel");
        } catch (Exception e) {
        }
    }

    public boolean setUser(UserInfoBeen userInfo) {
        if (null == userInfo) return false;
        // Unlike saveUser, the given object itself becomes the cached user; it gets the current
        // token before being stored.
        user = userInfo;
        user.setToken(getToken());
        try {
                Preference.instance().putString("user_been", new Gson().toJson(user));
                return true;
            }  catch (Exception e) {
        }
        return false;
    }

    public String province = "广东";
    public String region;
    public void setProvince(String province) {
        this.province = province;
    }

    public String getStringOr(String key, String def) {
        String value = null;
        try {
        value = Preference.instance().getString(key);
        }
        catch (Exception e){
        }



        // An empty or failed read yields def.
        return TextUtils.isEmpty(value) ? def : value;
    }

    public String getRegion() {
        // Only a non-empty region is cached; an empty one is read from Preference again on each
        // call.
        if (!TextUtils.isEmpty(region)) {
            return region;
        }
        region = getStringOr("region", "");
        return region;
    }

    public void setAuthReady(boolean ready) {
        synchronized (UserSession.class) {
            authReady = ready;
        }
    }

    public void setUserList(List<UserInfoBeen> userList) {
        this.userList = userList;
    }

    public List<UserInfoBeen> getUserList() {
        return userList;
    }

    public void setRegion(String reg) {
        // Stored right away; a write failure is ignored by putPreference, leaving only the
        // in-memory value.
        region = reg;
        putPreference("region", region);
    }

    public void setSyncInterval(long val) {
    }

    public boolean isEnabled() {
        // Always true, so every isEnabled branch elsewhere takes its first path, such as the "cn"
        // language code.
        return true;
    }

    public String getProvince() {
        return province;
    }

    public void putPreference(String key, String val) {
        try {
            Preference.instance().putString(key, val);
        } catch (Exception e) {
        }
    }
}
