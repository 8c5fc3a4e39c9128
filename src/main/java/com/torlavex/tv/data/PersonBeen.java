/*
 * Holds a user profile as public fields with getters and setters, plus two nested records: a money
 * record of five strings and a list of fan ranking entries. All three types implement Parcelable
 * so a profile can be passed between Android components. PersonBeen.writeToParcel writes its own
 * values in a fixed sequence, hands money to MoneyBean.writeToParcel through writeParcelable, and
 * hands the ranking list to FansContributionRankingBean.writeToParcel through writeTypedList. The
 * Parcel constructors read everything back in the same sequence through each type's CREATOR, so
 * any change to a type's fields must be made in its writer and its reader together.
 */
package com.torlavex.tv.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Counts such as fans_count are kept as strings, so callers must parse them before doing
 * arithmetic; is_founder is the only top-level int field.
 */
public class PersonBeen implements Parcelable {
    public String uid;
    public String nickname;
    public String head_photo;
    public String pop_pic;
    public String gender;
    public String fans_count;
    public String follow_count;
    public String like_count;
    public String level;
    public String phone;
    public String h_phone;
    public String constella;
    public String signature;
    public String home_address;
    public String birthday;
    public String v;
    public int is_founder;
    /**
     * Nested balance record that may be null; writeParcelable and readParcelable carry a null
     * through a round trip as null.
     */
    public MoneyBean money;
    public String is_reject_stranger;
    public String medal;
    /**
     * Ranking entries kept in list order; a null list comes back from parceling as null, because
     * writeTypedList writes -1 for it and createTypedArrayList returns null on reading -1.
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

    public String getH_phone() {
        return h_phone;
    }

    public String getHead_photo() {
        return head_photo;
    }

    public String getHome_address() {
        return home_address;
    }

    public int getIs_founder() {
        return is_founder;
    }

    public String getIs_reject_stranger() {
        return is_reject_stranger;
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

    public MoneyBean getMoney() {
        return money;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getPop_pic() {
        return pop_pic;
    }

    public String getSignature() {
        return signature;
    }

    public String getUid() {
        return uid;
    }

    public String getV() {
        return v;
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

    public void setH_phone(String h_phone) {
        this.h_phone = h_phone;
    }

    public void setHead_photo(String head_photo) {
        this.head_photo = head_photo;
    }

    public void setHome_address(String home_address) {
        this.home_address = home_address;
    }

    public void setIs_founder(int is_founder) {
        this.is_founder = is_founder;
    }

    public void setIs_reject_stranger(String is_reject_stranger) {
        this.is_reject_stranger = is_reject_stranger;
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

    public void setMoney(MoneyBean money) {
        this.money = money;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPop_pic(String pop_pic) {
        this.pop_pic = pop_pic;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setV(String v) {
        this.v = v;
    }

    /**
     * Prints string fields in single quotes and lets money and the ranking list print themselves
     * through their own toString methods, so nested values appear in full.
     */
    @Override
    public String toString() {
        return "PersonBeen{" +
                "uid='" + uid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", head_photo='" + head_photo + '\'' +
                ", pop_pic='" + pop_pic + '\'' +
                ", gender='" + gender + '\'' +
                ", fans_count='" + fans_count + '\'' +
                ", follow_count='" + follow_count + '\'' +
                ", like_count='" + like_count + '\'' +
                ", level='" + level + '\'' +
                ", phone='" + phone + '\'' +
                ", h_phone='" + h_phone + '\'' +
                ", constella='" + constella + '\'' +
                ", signature='" + signature + '\'' +
                ", home_address='" + home_address + '\'' +
                ", birthday='" + birthday + '\'' +
                ", v='" + v + '\'' +
                ", is_founder=" + is_founder +
                ", money=" + money +
                ", is_reject_stranger='" + is_reject_stranger + '\'' +
                ", medal='" + medal + '\'' +
                ", fans_contribution_ranking=" + fans_contribution_ranking +
                '}';
    }

    /**
     * Android locates this static field by name when unparceling; createFromParcel passes the
     * Parcel to the reading constructor below, and newArray supplies typed arrays for bulk reads.
     */
    public static final Parcelable.Creator<PersonBeen> CREATOR = new Parcelable.Creator<PersonBeen>() {
        public PersonBeen createFromParcel(Parcel source) {
            return new PersonBeen(source);
        }

        public PersonBeen[] newArray(int size) {
            return new PersonBeen[size];
        }
    };

    /**
     * Leaves every reference field null and is_founder 0, so a profile can be built up through the
     * setters.
     */
    public PersonBeen() {
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in a fixed order that the Parcel constructor reads back. A Parcel stores
     * no field names, so adding, removing or reordering one write without the matching read shifts
     * every later value.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeString(this.nickname);
        dest.writeString(this.head_photo);
        dest.writeString(this.pop_pic);
        dest.writeString(this.gender);
        dest.writeString(this.fans_count);
        dest.writeString(this.follow_count);
        dest.writeString(this.like_count);
        dest.writeString(this.level);
        dest.writeString(this.phone);
        dest.writeString(this.h_phone);
        dest.writeString(this.constella);
        dest.writeString(this.signature);
        dest.writeString(this.home_address);
        dest.writeString(this.birthday);
        dest.writeString(this.v);
        // The single int sits between the run of strings and money, so the reader must call
        // readInt at exactly this point.
        dest.writeInt(this.is_founder);
        // writeParcelable records the class name before the object's own data and passes flags on
        // to MoneyBean.writeToParcel.
        dest.writeParcelable(this.money, flags);
        dest.writeString(this.is_reject_stranger);
        dest.writeString(this.medal);
        // Writes the list size, then each entry through FansContributionRankingBean.writeToParcel,
        // with a presence marker before each entry.
        dest.writeTypedList(this.fans_contribution_ranking);
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them; CREATOR.createFromParcel calls
     * it.
     */
    public PersonBeen(Parcel in) {
        this.uid = in.readString();
        this.nickname = in.readString();
        this.head_photo = in.readString();
        this.pop_pic = in.readString();
        this.gender = in.readString();
        this.fans_count = in.readString();
        this.follow_count = in.readString();
        this.like_count = in.readString();
        this.level = in.readString();
        this.phone = in.readString();
        this.h_phone = in.readString();
        this.constella = in.readString();
        this.signature = in.readString();
        this.home_address = in.readString();
        this.birthday = in.readString();
        this.v = in.readString();
        this.is_founder = in.readInt();
        // The MoneyBean class loader resolves the class name written by writeParcelable; the
        // result is null when null was written.
        this.money = in.readParcelable(MoneyBean.class.getClassLoader());
        this.is_reject_stranger = in.readString();
        this.medal = in.readString();
        // Rebuilds the list through the nested CREATOR, giving a new ArrayList with the same size
        // and order as the list that was written.
        this.fans_contribution_ranking = in.createTypedArrayList(FansContributionRankingBean.CREATOR);
    }

    /**
     * One fan's ranking row, in which ids, counts and flags are ints and only fans_head_photo and
     * fans_nickname are strings.
     */
    public static class FansContributionRankingBean implements Parcelable {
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

        /**
         * Static creator that createTypedArrayList uses in the outer Parcel constructor.
         */
        public static final Parcelable.Creator<FansContributionRankingBean> CREATOR = new Parcelable.Creator<FansContributionRankingBean>() {
            public FansContributionRankingBean createFromParcel(Parcel source) {
                return new FansContributionRankingBean(source);
            }

            public FansContributionRankingBean[] newArray(int size) {
                return new FansContributionRankingBean[size];
            }
        };

        public FansContributionRankingBean() {
        }

        public int describeContents() {
            return 0;
        }

        /**
         * Writes eight ints and two strings in a fixed order; the Parcel constructor below must
         * match it field for field.
         */
        public void writeToParcel(Parcel dest, int flags) {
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

        /**
         * Mirror of writeToParcel; reading in any other order would put values into the wrong
         * fields with no error raised.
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
    }


    /**
     * Balance record of five strings, with code and msg alongside the three balance values; it has
     * no nested data.
     */
    public static class MoneyBean implements Parcelable {
        public String code;
        public String msg;
        public String star_diamond;
        public String star_ticket;
        public String star_coin;

        public String getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public String getStar_coin() {
            return star_coin;
        }

        public String getStar_diamond() {
            return star_diamond;
        }

        public String getStar_ticket() {
            return star_ticket;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setStar_coin(String star_coin) {
            this.star_coin = star_coin;
        }

        public void setStar_diamond(String star_diamond) {
            this.star_diamond = star_diamond;
        }

        public void setStar_ticket(String star_ticket) {
            this.star_ticket = star_ticket;
        }

        @Override
        public String toString() {
            return "MoneyBean{" +
                    "code='" + code + '\'' +
                    ", msg='" + msg + '\'' +
                    ", star_diamond='" + star_diamond + '\'' +
                    ", star_ticket='" + star_ticket + '\'' +
                    ", star_coin='" + star_coin + '\'' +
                    '}';
        }

        /**
         * Reached through readParcelable in the outer constructor, which finds this field through
         * the class loader passed there.
         */
        public static final Parcelable.Creator<MoneyBean> CREATOR = new Parcelable.Creator<MoneyBean>() {
            public MoneyBean createFromParcel(Parcel source) {
                return new MoneyBean(source);
            }

            public MoneyBean[] newArray(int size) {
                return new MoneyBean[size];
            }
        };

        public MoneyBean() {
        }

        public int describeContents() {
            return 0;
        }

        /**
         * Writes the five strings in declaration order, the same order the reading constructor
         * uses.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.code);
            dest.writeString(this.msg);
            dest.writeString(this.star_diamond);
            dest.writeString(this.star_ticket);
            dest.writeString(this.star_coin);
        }

        public MoneyBean(Parcel in) {
            this.code = in.readString();
            this.msg = in.readString();
            this.star_diamond = in.readString();
            this.star_ticket = in.readString();
            this.star_coin = in.readString();
        }
    }
}
