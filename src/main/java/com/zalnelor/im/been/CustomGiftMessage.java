/*
 * Defines a custom Rong IM message content registered under the tag gift. It carries content and
 * extra strings, plus the user and mention info held by the base class. Messages travel two ways.
 * encode writes a UTF-8 JSON object that the byte-array constructor reads back, and writeToParcel
 * writes extra, content, user info and mention info in an order the Parcel constructor must read
 * in exactly. Before encoding, content passes through getEmotion, which replaces each [/u...] hex
 * marker with the character it names.
 */
package com.zalnelor.im.been;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "gift", flag = 0)
public class CustomGiftMessage extends MessageContent {
    public static final String TAG = "CustomGiftMessage";
    /**
     * 消息内容。
     */
    public String content;
    /**
     * 附加信息。
     */
    public String extra;

    /**
     * 构造函数。
     */
    public CustomGiftMessage() {
    }

    /**
     * 构造函数。
     *
     * @param content 消息内容。
     */
    public CustomGiftMessage(String content) {
        setContent(content);
    }

    /**
     * 将Json字符串转化为Object
     */
    public CustomGiftMessage(byte[] data) {
        // UTF-8 is a charset every Java platform must support, so the catch below is not reached
        // in practice.
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            // Only keys that are present are copied, so absent ones leave their fields null. A
            // JSONException, such as a user value that is not an object, is logged and ends
            // parsing with the earlier keys kept.
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("content"))
                setContent(jsonObj.optString("content"));
            if (jsonObj.has("extra"))
                setExtra(jsonObj.optString("extra"));
            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            if (jsonObj.has("mentionedInfo"))
                setMentionedInfo(parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));


        } catch (JSONException e) {
            RLog.e("TextMessage", "JSONException " + e.getMessage());
        }
    }


    /**
     * 从 Parcel 中读取消息数据
     */
    public CustomGiftMessage(Parcel p) {
        // The read order must match writeToParcel exactly: extra, content, user info, mention
        // info. Changing one side without the other mixes up the fields.
        setExtra(ParcelUtils.readFromParcel(p));
        setContent(ParcelUtils.readFromParcel(p));
        setUserInfo(ParcelUtils.readFromParcel(p, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(p, MentionedInfo.class));
    }

    //code -> emoji
    private String getEmotion(String string) {
        Pattern pattern = Pattern.compile("\\[/u([0-9A-Fa-f]+)\\]");
        Matcher matcher = pattern.matcher(string);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            //将十六进制码点转换为字符
            int num = Integer.parseInt(matcher.group(1), 16);
            // quoteReplacement stops a produced dollar sign or backslash from being read by
            // appendReplacement as a group reference or an escape.
            matcher.appendReplacement(sb, Matcher.quoteReplacement(String.valueOf(Character.toChars(num))));
        }
        //将匹配到的余下碎片加入到stringBuffer中
        matcher.appendTail(sb);
        Log.d(TAG, "getEmotion--" + sb.toString());
        return sb.toString();
    }

    /**
     * 初始化内容。
     *
     * @param content 消息内容。
     * @return CustomGiftMessage 对象。
     */
    public static CustomGiftMessage obtain(String content) {
        // Gives the same result as the String constructor, built through the no-argument one.
        CustomGiftMessage model = new CustomGiftMessage();
        model.setContent(content);
        return model;
    }

    /**
     * 描述了包含在 Parcelable 对象排列信息中的特殊对象的类型。
     *
     * @return 一个标志位，表明Parcelable对象特殊对象类型集合的排列。
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 将类的数据写入外部提供的 Parcel 中。
     *
     * @param parcel 对象被写入的 Parcel。
     * @param i      对象如何被写入的附加标志。
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        ParcelUtils.writeToParcel(parcel, getExtra());
        ParcelUtils.writeToParcel(parcel, content);
        ParcelUtils.writeToParcel(parcel, getUserInfo());
        ParcelUtils.writeToParcel(parcel, getMentionedInfo());
    }

    /**
     * Lets the platform rebuild messages from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<CustomGiftMessage> CREATOR = new Parcelable.Creator<CustomGiftMessage>() {

        @Override
        public CustomGiftMessage createFromParcel(Parcel parcel) {
            return new CustomGiftMessage(parcel);
        }

        @Override
        public CustomGiftMessage[] newArray(int size) {
            return new CustomGiftMessage[size];
        }
    };

    /**
     * 将消息编码为 JSON 字节数组。
     *
     * @return 编码后的字节数组。
     */
    @Override
    public byte[] encode() {

        JSONObject jsonObj = new JSONObject();

        try {
            // Only the encoded form gets the emoji conversion; the content field keeps the raw
            // markers.
            if (getContent() != null)
                jsonObj.put("content", getEmotion(getContent()));

            // An empty extra is left out, so decoding the result leaves extra null.
            if (!TextUtils.isEmpty(getExtra()))
                jsonObj.put("extra", getExtra());

            if (this.getJSONUserInfo() != null)
                jsonObj.putOpt("user", this.getJSONUserInfo());

            if (getJsonMentionInfo() != null)
                jsonObj.putOpt("mentionedInfo", this.getJsonMentionInfo());

        } catch (JSONException e) {
            Log.e("CustomGiftMessage", "JSONException " + e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Reached only if UTF-8 encoding is unsupported, which no Java platform allows.
        return null;
    }

    @Override
    public List<String> getSearchableWord() {
        List<String> words = new ArrayList<>();
        // Holds the raw content with any [/u...] markers, or null when no content is set.
        words.add(this.content);
        return words;
    }

    /**
     * 获取消息内容。
     *
     * @return 消息内容。
     */
    public String getContent() {
        return content;
    }

    /**
     * 获取消息的扩展信息。
     *
     * @return 消息的扩展信息。
     */
    public String getExtra() {
        return extra;
    }

    /**
     * 设置内容。
     *
     * @param content 消息内容。
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 设置消息的扩展信息。
     *
     * @param extra 消息的扩展信息。
     */
    public void setExtra(String extra) {
        this.extra = extra;
    }

}
