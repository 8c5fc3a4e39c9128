/*
 * Holds a user tag's id, image and display value plus a selection flag, with equality and hashing
 * based on the id alone.
 */
package com.calvafen.atlas.tv.connection.entity;

import android.text.TextUtils;

import androidx.annotation.Nullable;

/**
 * 用户标签实体
 */

public class UserTagEntity {
    public String id;
    public String img;
    public String value;

    public boolean isSelect;

    /**
     * Two tags with the same id are equal even when image, value or selection differ, so a set
     * lookup finds a tag whatever its isSelect state; TextUtils.equals also treats two null ids as
     * equal.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof UserTagEntity) {
            return TextUtils.equals(getId(), ((UserTagEntity) obj).getId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which stays consistent with equals treating null ids as equal.
        String tagId = getId();
        return tagId == null ? 0 : tagId.hashCode();
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
