/*
 * Builds request URLs by adding query parameters to a base URL: buildUrl, buildLiveUrl and
 * buildVideoUrl fill a map that appendParams extends with platform=android and joinParams writes
 * out. It also picks the language code, and decides from the stored region or the JVM language
 * whether the device counts as overseas.
 */
package app.util;

import android.content.Context;

import com.calvafen.atlas.common.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public class UrlBuilder {

    public static String buildUrl(String url,String lanCode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("language",lanCode);
        params.put("uid", UserSession.getInstance().getUid2());
        return appendParams(url, params);
    }

    public static String buildLiveUrl(String url,String lanCode,String liveId,String uid,String videoUid){
        HashMap<String, String> params = new HashMap<>();
        params.put("language",lanCode);
        params.put("liveid",liveId);
        params.put("uid", uid);
        params.put("userid", videoUid);
        return appendParams(url, params);
    }


    public static String buildVideoUrl(String url,String imagid,String videoid,String lanCode,String uid,String userid,String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("imageid",imagid);
        params.put("videoid",videoid);
        params.put("language",lanCode);
        params.put("uid", uid);
        params.put("userid", userid);
        params.put("type",type);
        return appendParams(url, params);
    }

    public static  String appendParams(String baseUrl, HashMap<String,String> params){
        // The caller's map is changed in place. HashMap gives no set order, so parameters may
        // appear in any order.
        params.put("platform","android");
        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append(baseUrl);
        if(params !=null && params.size()>0){
            // E.g. base "/api/x" becomes "/api/x?" and then "/api/x?&language=en&…", which the
            // replace in joinParams turns into "/api/x?language=en&…"; a base already holding
            // "?a=1" just gets "&language=en…" appended.
            if(!baseUrl.contains("?")){
                 urlBuffer.append("?");
            }
            baseUrl=joinParams(urlBuffer,params);
        }else{
            baseUrl =urlBuffer.toString();
        }
        return baseUrl;
    }
    public static String joinParams(StringBuffer params, HashMap<String,String> paramsMap) {
        if (paramsMap != null) {
            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                params.append("&" + entry.getKey()+"=");
                // A null value still writes the key with an empty value, as "key="; values are
                // written as given, without encoding.
                if (entry.getValue() != null) {
                    params.append(entry.getValue().toString());
                }
            }
        }
        String fullUrl = params.toString().replace("?&", "?");
        return fullUrl;
    }


    public static String getLanguageCode(){
        return UserSession.getInstance().isEnabled()?"cn":"en";
    }
    public static boolean isOverseas(Context context) {
        String region = UserSession.getInstance().getRegion();
        Logger.d("BasePresenter", "region:"+region);
        if (!region.equals("")) {
            return !region.equals("china");
        } else {
            try {
                String property = System.getProperty("user.language", "");
                boolean isChinese = property.contains("zh");
                // Only a Chinese system language is saved, as region "china", so later calls take
                // the first branch; other languages are checked again on each call.
                if (isChinese) {
                    UserSession.getInstance().setRegion("china");
                }
                return !isChinese;
            } catch (Exception e) {
                return false;
            }
        }
    }


}
