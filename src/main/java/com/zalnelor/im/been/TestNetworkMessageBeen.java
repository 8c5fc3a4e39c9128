/*
 * Chat-room message for a network test. From extra it reads a user id, stored as the sender id, a
 * list of speed entries that each hold a partner and its URLs, a list of stream strings, an sn
 * value and a live id. The live id lives in this class's own field through the overridden
 * getLiveId and setLiveId, so calls made through the parent type see this value. TestNetEntity
 * parses one element of the speed array.
 */
package com.zalnelor.im.been;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TestNetworkMessageBeen extends ChatRoomMessageBeen implements Serializable {

    public List<TestNetEntity> speed;
    public List<String> stream;
    public String sn;
    public String liveId;


    public TestNetworkMessageBeen() {

    }

    /**
     * Returns this class's liveId, which the JSON constructor fills from extra's liveid key.
     */
    @Override
    public String getLiveId() {
        return liveId;
    }

    public String getSn() {
        return sn;
    }

    public List<TestNetEntity> getSpeed() {
        return speed;
    }

    public List<String> getStream() {
        return stream;
    }

    @Override
    public void setLiveId(String liveid) {
        this.liveId = liveid;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setSpeed(List<TestNetEntity> speed) {
        this.speed = speed;
    }

    public void setStream(List<String> stream) {
        this.stream = stream;
    }

    /**
     * Each list is set only when its array is present and non-empty, so an absent or empty speed
     * or stream leaves the field null rather than an empty list.
     */
    public TestNetworkMessageBeen(String jsonContent) {
        super(jsonContent);
        try {

            JSONObject jobj = new JSONObject(jsonContent);
            if (jobj.has("extra")) {
                JSONObject extraObj = jobj.optJSONObject("extra");
                if (extraObj.has("userid")) {
                    // The userid key in extra is stored through the parent's sender-id setter.
                    setSenderId(extraObj.optString("userid", ""));
                }
                if (extraObj.has("speed")) {
                    JSONArray arr = extraObj.optJSONArray("speed");
                    if (arr != null && arr.length() > 0) {
                        List<TestNetEntity> speed = new ArrayList<TestNetEntity>();
                        for (int i = 0; i < arr.length(); i++) {
                            // getJSONObject throws if an element is not an object. The catch then
                            // drops the whole speed list and skips stream, sn and liveid, which
                            // are parsed later.
                            TestNetEntity entity = new TestNetEntity(arr.getJSONObject(i));
                            speed.add(entity);
                        }
                        setSpeed(speed);
                    }
                }
                if (extraObj.has("stream")) {
                    JSONArray arr = extraObj.optJSONArray("stream");
                    if (arr != null && arr.length() > 0) {
                        List<String> stream = new ArrayList<String>();
                        for (int i = 0; i < arr.length(); i++) {
                            // Numbers and other non-string elements are turned into their text
                            // form by optString.
                            stream.add(arr.optString(i));
                        }
                        setStream(stream);
                    }
                }
                if (extraObj.has("sn")) {
                    sn = extraObj.optString("sn", "");
                }
                if (extraObj.has("liveid")) {
                    liveId = extraObj.optString("liveid", "");
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Non-static inner class, so each entry keeps a reference to the message that created it.
     */
    public class TestNetEntity implements Serializable {
        public String partner;
        public List<String> url;

        public TestNetEntity() {

        }

        public String getPartner() {
            return partner;
        }

        public List<String> getUrl() {
            return url;
        }

        public void setPartner(String partner) {
            this.partner = partner;
        }

        public void setUrl(List<String> url) {
            this.url = url;
        }

        /**
         * A null object leaves partner and url null. If url is present but not an array,
         * optJSONArray returns null and arr.length() throws. The catch prints it, and partner is
         * never read because it is parsed afterwards.
         */
        public TestNetEntity(JSONObject obj) {
            if (obj == null) {
                return;
            }
            try {
                if (obj.has("url")) {
                    JSONArray arr = obj.optJSONArray("url");
                    List<String> tmpList = new ArrayList<String>();
                    for (int i = 0; i < arr.length(); i++) {
                        // Elements that can't be read as text become empty strings, so the list
                        // length always matches the array length.
                        tmpList.add(arr.optString(i, ""));
                    }
                    this.url = tmpList;
                }
                if (obj.has("partner")) {
                    partner = obj.optString("partner", "");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

}
