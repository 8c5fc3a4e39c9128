/*
 * Holds one user's profile as public mutable fields and carries it between Android components
 * through a Parcel. The two nested types are also Parcelable: one is held as a single object and
 * one as a list of ranking entries. writeToParcel writes them in place with writeParcelable and
 * writeTypedList, and the Parcel constructor rebuilds them through a class loader and a CREATOR.
 * Each of the three types follows one rule: its Parcel constructor must read values in exactly the
 * order and with exactly the types that its writeToParcel wrote them, because a Parcel stores
 * values by position with no names. Getters and setters only pass values through, with no checks
 * or conversion.
 */
package com.torlavex.tv.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Counts such as fans_count, follow_count and like_count are kept as String, so callers must parse
 * them before doing arithmetic; is_founder is the only int at this level.
 */
public class OtherInfoBeen
        implements Parcelable {

    public String user_id;
    public String nickname;
    public String head_photo;
    public String pop_pic;
    public String gender;
    public String fans_count;
    public String follow_count;
    public String like_count;
    public String level;
    public String constella;
    public String signature;
    public String home_address;
    public String birthday;
    public String v;
    public String vcloud_id;
    public String show_state;
    public int is_founder;
    /**
     * May be null: writeParcelable accepts null and readParcelable then returns null, so a profile
     * without this object round-trips unchanged.
     */
    public OnMicDataBean on_mic_data;
    public String is_follow;
    public String send_gift_count;
    public String received_gift_count;
    public String medal;
    /**
     * May be null or empty: writeTypedList writes -1 for a null list and createTypedArrayList
     * turns that back into null, while an empty list comes back as an empty list.
     */
    public List<FansContributionRankingBean> fans_contribution_ranking;

    public String getBirthday() {
        return birthday;
    }

    public String getConstella() {
        return constella;
    }

    public List<FansContributionRankingBean> getFans_contribution_ranking() {
        return fans_contribution_ranking;
    }

    public String getFans_count() {
        return fans_count;
    }

    public String getFollow_count() {
        return follow_count;
    }

    public String getGender() {
        return gender;
    }

    public String getHead_photo() {
        return head_photo;
    }

    public String getHome_address() {
        return home_address;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public int getIs_founder() {
        return is_founder;
    }

    public String getLevel() {
        return level;
    }

    public String getLike_count() {
        return like_count;
    }

    public String getMedal() {
        return medal;
    }

    public String getNickname() {
        return nickname;
    }

    public OnMicDataBean getOn_mic_data() {
        return on_mic_data;
    }

    public String getPop_pic() {
        return pop_pic;
    }

    public String getReceived_gift_count() {
        return received_gift_count;
    }

    public String getSend_gift_count() {
        return send_gift_count;
    }

    public String getShow_state() {
        return show_state;
    }

    public String getSignature() {
        return signature;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getV() {
        return v;
    }

    public String getVcloud_id() {
        return vcloud_id;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setConstella(String constella) {
        this.constella = constella;
    }

    public void setFans_contribution_ranking(List<FansContributionRankingBean> fans_contribution_ranking) {
        this.fans_contribution_ranking = fans_contribution_ranking;
    }

    public void setFans_count(String fans_count) {
        this.fans_count = fans_count;
    }

    public void setFollow_count(String follow_count) {
        this.follow_count = follow_count;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHead_photo(String head_photo) {
        this.head_photo = head_photo;
    }

    public void setHome_address(String home_address) {
        this.home_address = home_address;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public void setIs_founder(int is_founder) {
        this.is_founder = is_founder;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public void setMedal(String medal) {
        this.medal = medal;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOn_mic_data(OnMicDataBean on_mic_data) {
        this.on_mic_data = on_mic_data;
    }

    public void setPop_pic(String pop_pic) {
        this.pop_pic = pop_pic;
    }

    public void setReceived_gift_count(String received_gift_count) {
        this.received_gift_count = received_gift_count;
    }

    public void setSend_gift_count(String send_gift_count) {
        this.send_gift_count = send_gift_count;
    }

    public void setShow_state(String show_state) {
        this.show_state = show_state;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setV(String v) {
        this.v = v;
    }

    public void setVcloud_id(String vcloud_id) {
        this.vcloud_id = vcloud_id;
    }

    @Override
    public String toString() {
        // Concatenates every field, including the nested object and the list through their own
        // toString; null fields print as the text null.
        return "OtherInfoBeen{" +
                "user_id='" + user_id + '\'' +
                ", nickname='" + nickname + '\'' +
                ", head_photo='" + head_photo + '\'' +
                ", pop_pic='" + pop_pic + '\'' +
                ", gender='" + gender + '\'' +
                ", fans_count='" + fans_count + '\'' +
                ", follow_count='" + follow_count + '\'' +
                ", like_count='" + like_count + '\'' +
                ", level='" + level + '\'' +
                ", constella='" + constella + '\'' +
                ", signature='" + signature + '\'' +
                ", home_address='" + home_address + '\'' +
                ", birthday='" + birthday + '\'' +
                ", v='" + v + '\'' +
                ", vcloud_id='" + vcloud_id + '\'' +
                ", show_state='" + show_state + '\'' +
                ", is_founder=" + is_founder +
                ", on_mic_data=" + on_mic_data +
                ", is_follow='" + is_follow + '\'' +
                ", send_gift_count='" + send_gift_count + '\'' +
                ", received_gift_count='" + received_gift_count + '\'' +
                ", medal='" + medal + '\'' +
                ", fans_contribution_ranking=" + fans_contribution_ranking +
                '}';
    }

    /**
     * Seven String fields, written and read in declaration order with writeString and readString.
     */
    public static class OnMicDataBean
            implements Parcelable {

        /**
         * Android looks this field up by its exact name when rebuilding the object, so it must
         * stay public, static and named CREATOR.
         */
        public static final Creator<OnMicDataBean> CREATOR = new Creator<OnMicDataBean>() {
            @Override
            public OnMicDataBean createFromParcel(Parcel source) {
                return new OnMicDataBean(source);
            }

            @Override
            public OnMicDataBean[] newArray(int size) {
                return new OnMicDataBean[size];
            }
        };

        public String anchor_id;
        public String anchor_nickname;
        public String head_photo;
        public String pop_pic;
        public String level;
        public String position_city;
        public String spec_count;

        /**
         * Leaves every field null, for building an instance by hand.
         */
        public OnMicDataBean() {
        }

        /**
         * Reads the seven strings in the same order writeToParcel writes them. All seven are
         * strings, so a mismatch does not fail. For example, swapping the head_photo and pop_pic
         * writes without swapping these reads would silently exchange the two values.
         */
        public OnMicDataBean(Parcel in) {
            this.anchor_id = in.readString();
            this.anchor_nickname = in.readString();
            this.head_photo = in.readString();
            this.pop_pic = in.readString();
            this.level = in.readString();
            this.position_city = in.readString();
            this.spec_count = in.readString();
        }

        public String getAnchor_id() {
            return anchor_id;
        }

        public String getAnchor_nickname() {
            return anchor_nickname;
        }

        public String getHead_photo() {
            return head_photo;
        }

        public String getLevel() {
            return level;
        }

        public String getPop_pic() {
            return pop_pic;
        }

        public String getPosition_city() {
            return position_city;
        }

        public String getSpec_count() {
            return spec_count;
        }

        public void setAnchor_id(String anchor_id) {
            this.anchor_id = anchor_id;
        }

        public void setAnchor_nickname(String anchor_nickname) {
            this.anchor_nickname = anchor_nickname;
        }

        public void setHead_photo(String head_photo) {
            this.head_photo = head_photo;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setPop_pic(String pop_pic) {
            this.pop_pic = pop_pic;
        }

        public void setPosition_city(String position_city) {
            this.position_city = position_city;
        }

        public void setSpec_count(String spec_count) {
            this.spec_count = spec_count;
        }

        @Override
        public String toString() {
            return "OnMicDataBean{" +
                    "anchor_id='" + anchor_id + '\'' +
                    ", anchor_nickname='" + anchor_nickname + '\'' +
                    ", head_photo='" + head_photo + '\'' +
                    ", pop_pic='" + pop_pic + '\'' +
                    ", level='" + level + '\'' +
                    ", position_city='" + position_city + '\'' +
                    ", spec_count='" + spec_count + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            // 0 means the parcelled content holds no file descriptors, which is true here because
            // every field is a String.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order must match the Parcel constructor.
            dest.writeString(this.anchor_id);
            dest.writeString(this.anchor_nickname);
            dest.writeString(this.head_photo);
            dest.writeString(this.pop_pic);
            dest.writeString(this.level);
            dest.writeString(this.position_city);
            dest.writeString(this.spec_count);
        }

    }

    /**
     * One ranking entry with eight int fields and two String fields. Because the types are mixed,
     * a change to the order on only one side misaligns every later value rather than just swapping
     * two of them.
     */
    public static class FansContributionRankingBean
            implements Parcelable {

        public static final Creator<FansContributionRankingBean> CREATOR = new Creator<FansContributionRankingBean>() {
            @Override
            public FansContributionRankingBean createFromParcel(Parcel source) {
                return new FansContributionRankingBean(source);
            }

            @Override
            public FansContributionRankingBean[] newArray(int size) {
                return new FansContributionRankingBean[size];
            }
        };

        public int v;
        public int contribution_count;
        public int is_follow;
        public String fans_head_photo;
        public int level;
        public int anchor_id;
        public int fans_id;
        public int medal;
        public String fans_nickname;
        public int is_founder;

        public FansContributionRankingBean() {
        }

        /**
         * Reads int, int, int, String, int, int, int, int, String, int, the exact sequence
         * writeToParcel writes. Reading fans_head_photo with readInt instead, for example, would
         * leave every later field shifted by one slot.
         */
        public FansContributionRankingBean(Parcel in) {
            this.v = in.readInt();
            this.contribution_count = in.readInt();
            this.is_follow = in.readInt();
            this.fans_head_photo = in.readString();
            this.level = in.readInt();
            this.anchor_id = in.readInt();
            this.fans_id = in.readInt();
            this.medal = in.readInt();
            this.fans_nickname = in.readString();
            this.is_founder = in.readInt();
        }

        public int getAnchor_id() {
            return anchor_id;
        }

        public int getContribution_count() {
            return contribution_count;
        }

        public String getFans_head_photo() {
            return fans_head_photo;
        }

        public int getFans_id() {
            return fans_id;
        }

        public String getFans_nickname() {
            return fans_nickname;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public int getIs_founder() {
            return is_founder;
        }

        public int getLevel() {
            return level;
        }

        public int getMedal() {
            return medal;
        }

        public int getV() {
            return v;
        }

        public void setAnchor_id(int anchor_id) {
            this.anchor_id = anchor_id;
        }

        public void setContribution_count(int contribution_count) {
            this.contribution_count = contribution_count;
        }

        public void setFans_head_photo(String fans_head_photo) {
            this.fans_head_photo = fans_head_photo;
        }

        public void setFans_id(int fans_id) {
            this.fans_id = fans_id;
        }

        public void setFans_nickname(String fans_nickname) {
            this.fans_nickname = fans_nickname;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public void setIs_founder(int is_founder) {
            this.is_founder = is_founder;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setMedal(int medal) {
            this.medal = medal;
        }

        public void setV(int v) {
            this.v = v;
        }

        @Override
        public String toString() {
            return "FansContributionRankingBean{" +
                    "v=" + v +
                    ", contribution_count=" + contribution_count +
                    ", is_follow=" + is_follow +
                    ", fans_head_photo='" + fans_head_photo + '\'' +
                    ", level=" + level +
                    ", anchor_id=" + anchor_id +
                    ", fans_id=" + fans_id +
                    ", medal=" + medal +
                    ", fans_nickname='" + fans_nickname + '\'' +
                    ", is_founder=" + is_founder +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must stay in step with the Parcel constructor above, value by value and type by
            // type.
            dest.writeInt(this.v);
            dest.writeInt(this.contribution_count);
            dest.writeInt(this.is_follow);
            dest.writeString(this.fans_head_photo);
            dest.writeInt(this.level);
            dest.writeInt(this.anchor_id);
            dest.writeInt(this.fans_id);
            dest.writeInt(this.medal);
            dest.writeString(this.fans_nickname);
            dest.writeInt(this.is_founder);
        }
    }

    /**
     * Returns 0 because no field here or in the nested types carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 16 strings, then is_founder as an int, then the nested object, four more strings
        // and finally the list. The Parcel constructor below reads in this same sequence, so any
        // field added here must be read at the same position there.
        dest.writeString(this.user_id);
        dest.writeString(this.nickname);
        dest.writeString(this.head_photo);
        dest.writeString(this.pop_pic);
        dest.writeString(this.gender);
        dest.writeString(this.fans_count);
        dest.writeString(this.follow_count);
        dest.writeString(this.like_count);
        dest.writeString(this.level);
        dest.writeString(this.constella);
        dest.writeString(this.signature);
        dest.writeString(this.home_address);
        dest.writeString(this.birthday);
        dest.writeString(this.v);
        dest.writeString(this.vcloud_id);
        dest.writeString(this.show_state);
        dest.writeInt(this.is_founder);
        // writeParcelable stores the class name before the object's own fields, so the reading
        // side needs a class loader that can find OnMicDataBean; that loader is supplied where
        // on_mic_data is read back.
        dest.writeParcelable(this.on_mic_data, flags);
        dest.writeString(this.is_follow);
        dest.writeString(this.send_gift_count);
        dest.writeString(this.received_gift_count);
        dest.writeString(this.medal);
        // writeTypedList writes the size and then each element's own writeToParcel output without
        // class names, so the reader must already know the element type; createTypedArrayList
        // supplies it through the CREATOR.
        dest.writeTypedList(this.fans_contribution_ranking);
    }

    /**
     * Leaves all String and object fields null and is_founder 0.
     */
    public OtherInfoBeen() {}

    /**
     * Mirrors writeToParcel step for step, so the two must change together.
     */
    public OtherInfoBeen(Parcel in) {
        this.user_id = in.readString();
        this.nickname = in.readString();
        this.head_photo = in.readString();
        this.pop_pic = in.readString();
        this.gender = in.readString();
        this.fans_count = in.readString();
        this.follow_count = in.readString();
        this.like_count = in.readString();
        this.level = in.readString();
        this.constella = in.readString();
        this.signature = in.readString();
        this.home_address = in.readString();
        this.birthday = in.readString();
        this.v = in.readString();
        this.vcloud_id = in.readString();
        this.show_state = in.readString();
        this.is_founder = in.readInt();
        // The class loader lets the Parcel resolve the class name that writeParcelable stored;
        // passing null could fail to find an app class.
        this.on_mic_data = in.readParcelable(OnMicDataBean.class.getClassLoader());
        this.is_follow = in.readString();
        this.send_gift_count = in.readString();
        this.received_gift_count = in.readString();
        this.medal = in.readString();
        // Rebuilds each entry through FansContributionRankingBean.CREATOR and returns null when
        // the writer stored a null list.
        this.fans_contribution_ranking = in.createTypedArrayList(FansContributionRankingBean.CREATOR);
    }

    /**
     * Required by Android to unmarshal this type; createFromParcel delegates to the Parcel
     * constructor, and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<OtherInfoBeen> CREATOR = new Parcelable.Creator<OtherInfoBeen>() {
        @Override
        public OtherInfoBeen createFromParcel(Parcel source) {
            return new OtherInfoBeen(source);
        }

        @Override
        public OtherInfoBeen[] newArray(int size) {
            return new OtherInfoBeen[size];
        }
    };
}
