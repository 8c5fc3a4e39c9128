/*
 * Holds one text record with its content, a foreign-language variant and a traditional variant,
 * add and modify times, a sort value, an edit flag and a status. Each of these sits in a public
 * field with a matching getter and setter. isUnconfirm is the one derived check, and it reads only
 * status.
 */
package com.torlavex.tv.data;

import android.text.TextUtils;

public class EasiserTextEntity {
    public String addtime;
    public String content;
    public String foreigncontent;
    public String id;
    public int is_can_edit;
    public String modtime;
    public int sort;
    public String status;
    public String traditional;

    public String getAddtime() {
        return addtime;
    }

    public String getContent() {
        return content;
    }

    public String getForeigncontent() {
        return foreigncontent;
    }

    public String getId() {
        return id;
    }

    public int getIs_can_edit() {
        return is_can_edit;
    }

    public String getModtime() {
        return modtime;
    }

    public int getSort() {
        return sort;
    }

    public String getStatus() {
        return status;
    }

    public String getTraditional() {
        return traditional;
    }

    /**
     * TextUtils.equals treats null against a string as unequal, so a null status returns false.
     * The match is exact and case-sensitive, so "unconfirm" in lower case also returns false.
     */
    public boolean isUnconfirm() {
        return TextUtils.equals(status, "UNCONFIRM");
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setForeigncontent(String foreigncontent) {
        this.foreigncontent = foreigncontent;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_can_edit(int is_can_edit) {
        this.is_can_edit = is_can_edit;
    }

    public void setModtime(String modtime) {
        this.modtime = modtime;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTraditional(String traditional) {
        this.traditional = traditional;
    }

    @Override
    public String toString() {
        // Fields are printed in a different order from their declaration. id comes first and is
        // unquoted, while the other strings are wrapped in single quotes, and a null field prints
        // as null.
        return "EasiserTextEntity{" +
                "id=" + id +
                ", content='" + content + '\'' +
                ", sort=" + sort +
                ", foreigncontent='" + foreigncontent + '\'' +
                ", addtime='" + addtime + '\'' +
                ", modtime='" + modtime + '\'' +
                ", traditional='" + traditional + '\'' +
                ", is_can_edit=" + is_can_edit +
                ", status='" + status + '\'' +
                '}';
    }
}
