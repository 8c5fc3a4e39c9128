package com.calvafen.atlas.tv.util;

import java.nio.charset.Charset;

/**
 * 汉字转拼音首字母（城市列表的字母索引和搜索用）
 * <p>
 * Works from the GB2312 code of each character: the first-level characters (the 3755 common
 * ones, which cover city names) are sorted by pinyin there, so the letter follows from the code's
 * range. Other characters give "#".
 */
public final class PinyinUtils {
    private static final Charset GB2312 = Charset.forName("GB2312");

    /** GB2312 区位码中每个首字母的起点（一级汉字 1601–5589；没有 I、U、V 开头的拼音） */
    private static final int[] LETTER_START = {
            1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212, 3472, 3635,
            3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590
    };
    private static final char[] LETTERS = {
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M', 'N',
            'O', 'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z'
    };

    private PinyinUtils() {
    }

    /**
     * 是否为拉丁字母 a-z / A-Z
     */
    public static boolean isLetter(char c) {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
    }

    /**
     * 每个字符的拼音首字母（大写）：字母原样大写，无法识别的字符为 '#'；空串返回 "#"
     */
    public static String toPinyin(String text) {
        if (text == null || text.isEmpty()) {
            return "#";
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            builder.append(initialOf(text.charAt(i)));
        }
        return builder.toString();
    }

    private static char initialOf(char c) {
        if (isLetter(c)) {
            return Character.toUpperCase(c);
        }
        if (c < 0x80) {
            return '#';
        }
        if (c == '重') {
            // 地名中读 chóng（重庆），GB2312 按 zhòng 排序
            return 'C';
        }
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length != 2) {
            return '#';
        }
        int code = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
        if (code < LETTER_START[0] || code >= LETTER_START[LETTER_START.length - 1]) {
            return '#';
        }
        for (int i = 0; i < LETTERS.length; i++) {
            if (code < LETTER_START[i + 1]) {
                return LETTERS[i];
            }
        }
        return '#';
    }
}
