/*
 * Holds the fields of a login reply as public strings: user ids, several tokens, a vcloud id and
 * token, flags such as isnew, newbie, need_phone and need_evpi, and a token deadline. It also
 * holds a nested Evpi_data record with gender, nickname and head photo. Callers may read every
 * field directly or through its getter and setter. No method checks or converts a value, so each
 * field stays null until something sets it.
 */
package com.torlavex.tv.data;

public class LoginBackBeen {

    public String uid;
    public String isnew;
    public String vcloud_token;
    public String token;
    public String need_phone;
    public String vcloud_id;
    public String newbie;
    /**
     * Kept as a raw string; nothing in this class parses it or compares it with the current time.
     */
    public String token_deadline;
    public String need_evpi;
    public String user_token;
    public String user_id;
    /**
     * Read and written through getEvpi_data and setEvpi_data rather than accessors named after the
     * field, and toString prints it under the label evpi_data.
     */
    public Evpi_data userInfo;

    public Evpi_data getEvpi_data() {
        return userInfo;
    }

    public String getIsnew() {
        return isnew;
    }

    public String getNeed_evpi() {
        return need_evpi;
    }

    public String getNeed_phone() {
        return need_phone;
    }

    public String getNewbie() {
        return newbie;
    }

    public String getToken() {
        return token;
    }

    public String getToken_deadline() {
        return token_deadline;
    }

    public String getUid() {
        return uid;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_token() {
        return user_token;
    }

    public String getVcloud_id() {
        return vcloud_id;
    }

    public String getVcloud_token() {
        return vcloud_token;
    }

    public void setEvpi_data(Evpi_data userInfo) {
        this.userInfo = userInfo;
    }

    public void setIsnew(String isnew) {
        this.isnew = isnew;
    }

    public void setNeed_evpi(String need_evpi) {
        this.need_evpi = need_evpi;
    }

    public void setNeed_phone(String need_phone) {
        this.need_phone = need_phone;
    }

    public void setNewbie(String newbie) {
        this.newbie = newbie;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setToken_deadline(String token_deadline) {
        this.token_deadline = token_deadline;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    public void setVcloud_id(String vcloud_id) {
        this.vcloud_id = vcloud_id;
    }

    public void setVcloud_token(String vcloud_token) {
        this.vcloud_token = vcloud_token;
    }
    /**
     * A non-static inner class, so an instance can only be made from an enclosing LoginBackBeen,
     * as in login.new Evpi_data(), and it keeps a reference to that outer object.
     */
    public class Evpi_data {
        public String gender;
        public String nickname;
        public String head_photo;

        public String getGender() {
            return gender;
        }

        public String getHead_photo() {
            return head_photo;
        }

        public String getNickname() {
            return nickname;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setHead_photo(String head_photo) {
            this.head_photo = head_photo;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        @Override
        public String toString() {
            // Each value is wrapped in single quotes, so an unset field prints as gender='null'.
            return "Evpi_data{" +
                    "gender='" + gender + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", head_photo='" + head_photo + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // Prints only need_phone, vcloud_token, user_token, need_evpi, token_deadline, vcloud_id,
        // user_id and the nested record, leaving out uid, isnew, newbie and token. userInfo goes
        // through Evpi_data.toString, or prints as null without quotes when unset.
        return "LoginBackBeen{" +
                "need_phone='" + need_phone + '\'' +
                ", vcloud_token='" + vcloud_token + '\'' +
                ", user_token='" + user_token + '\'' +
                ", need_evpi='" + need_evpi + '\'' +
                ", token_deadline='" + token_deadline + '\'' +
                ", vcloud_id='" + vcloud_id + '\'' +
                ", user_id='" + user_id + '\'' +
                ", evpi_data=" + userInfo +
                '}';
    }
}
