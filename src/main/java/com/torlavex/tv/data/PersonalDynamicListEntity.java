/*
 * Holds one page of a user's dynamic feed: the entries plus total, offset and step, with offset
 * and step defaulting to "0". parseFromJson builds a page from a JSON string, converting each
 * element of the "feeds" array to a PersonalDynamic with Gson and copying offset and step only
 * when those keys are present.
 */
package com.torlavex.tv.data;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PersonalDynamicListEntity {
    public List<PersonalDynamic> feeds;
    public int total;
    public String offset;
    public String step;

    public List<PersonalDynamic> getFeeds() {
        return feeds;
    }

    public String getOffset() {
        return offset;
    }

    public String getStep() {
        return step;
    }

    public int getTotal() {
        return total;
    }

    public void setFeeds(List<PersonalDynamic> feeds) {
        this.feeds = feeds;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "PersonalDynamicListEntity{" +
                "feeds=" + feeds +
                ", total=" + total +
                ", offset='" + offset + '\'' +
                ", step='" + step + '\'' +
                '}';
    }

    public PersonalDynamicListEntity() {
        offset = "0";
        step = "0";
    }

    /**
     * Never throws: any parse failure is printed and the method returns whatever entity it holds
     * at that point. A failure inside the loop therefore yields the default entity, with null
     * feeds, total 0, and offset and step "0".
     */
    public static PersonalDynamicListEntity parseFromJson(String json) {
        PersonalDynamicListEntity entity = new PersonalDynamicListEntity();
        try {
            JSONObject object = new JSONObject(json);
            JSONArray array = object.getJSONArray("feeds");
            List<PersonalDynamic> listTmp = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                // Each array element is turned back into JSON text and bound by a fresh Gson
                // instance, so an array of three objects gives a list of three entries in array
                // order.
                listTmp.add(new Gson().fromJson(array.get(i).toString(), PersonalDynamic.class));
            }
            entity = new PersonalDynamicListEntity();
            entity.setFeeds(listTmp);
            if (object.has("offset"))
                entity.setOffset(object.getString("offset"));
            entity.setTotal(JsonUtil.jsonGetInt(object, "total"));
            if (object.has("step"))
                entity.setStep(object.getString("step"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return entity;
    }
}
