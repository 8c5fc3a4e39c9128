package com.zalnelor.emoji;

/**
 * One entry of the emoji panel: its code (the text that goes into a message), the drawable that
 * shows it (0 when the code is shown as text) and the type of its page (2 = plain text).
 * The callers name the code getText, getContent or getCode and the drawable getIconRes, getResId or
 * getImageRes; all read the same fields.
 */
public class Emoji {

    public String code;
    public int resId;
    public int type;

    public Emoji() {
    }

    public Emoji(String code, int resId, int type) {
        this.code = code;
        this.resId = resId;
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public String getText() {
        return code;
    }

    public String getContent() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getResId() {
        return resId;
    }

    public int getIconRes() {
        return resId;
    }

    public int getImageRes() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
