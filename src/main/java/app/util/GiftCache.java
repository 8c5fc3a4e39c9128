/*
 * Stores the gift catalogue as JSON in the "PUBLIC" shared preferences under the key "gift". init
 * must run before getInstance or the static save and load methods, which use the single instance
 * it creates. saveGiftList first groups gifts by tag into the list's break list, so a loaded list
 * carries that grouping.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.calvafen.atlas.tv.po.POGift;
import com.calvafen.atlas.tv.po.POGiftList;
import com.calvafen.atlas.tv.po.POGiftTage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiftCache {

    public static GiftCache instance;
    public SharedPreferences preferences;

    public static void init(Context context) {
        instance = new GiftCache();
        instance.preferences = context.getSharedPreferences("PUBLIC", Context.MODE_PRIVATE);
    }

    public static GiftCache getInstance() {
        return instance;
    }

    public void saveString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public static void saveGiftList(POGiftList list) {
        Map<String, List<POGift>> breaklist = new HashMap<>();
        // For each tag, collects every gift whose tag equals the tag id, in gift-list order; e.g.
        // tags A and B with gifts tagged A, B, A map A to the first and third gifts and B to the
        // second. A gift matching no tag is left out of the break list.
        for (int i = 0; i < list.getTag_list().size(); i++) {
            List<POGift> tmp = new ArrayList<>();
            for (int j = 0; j < list.getGift_list().size(); j++) {
                POGift item = (POGift) list.getGift_list().get(j);
                if (item.getTag().equals(((POGiftTage) list.getTag_list().get(i)).getId())) {
                    tmp.add(item);
                }
            }
            breaklist.put(((POGiftTage) list.getTag_list().get(i)).getId(), tmp);
        }
        list.setBreak_list(breaklist);
        String data = new Gson().toJson(list);
        GiftCache.getInstance().saveString("gift", data);
    }

    public static POGiftList loadGiftList() {
        Gson gson = new Gson();
        String data = GiftCache.getInstance().getString("gift", "{}");
        POGiftList list = gson.fromJson(data, POGiftList.class);
        return list;
    }

}
