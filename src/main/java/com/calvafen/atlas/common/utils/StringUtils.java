/*
 * Static helpers for checking, trimming, searching, joining, measuring and formatting strings.
 * Most null handling goes through isEmpty, isNotEmpty or trim. Note that isEmpty also treats the
 * literal text "null" as empty, while isBlank and isEmptyTrim do not. The count formatters
 * convertCount and hallWatchCount both use subZeroAndDot before shortening a number to a "k" form.
 * The weighted-length checks combine getChineseCharCount and getEnglishCount. No mutable state is
 * kept; the only fields are constants.
 */
package com.calvafen.atlas.common.utils;

import android.graphics.Paint;
import android.telephony.PhoneNumberUtils;
import android.text.BidiFormatter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    public static final String EMPTY = "";
    public static final double KB = 1024;
    public static final double MB = 1024 * 1024;
    public static final double GB = 1024 * 1024 * 1024;

    /**
     * The result is the width of the trimmed text under a new TextPaint at textSize, plus a margin
     * of textSize * 0.1. Input that isEmpty rejects, including "null", gives 0.
     */
    public static float GetTextWidth(String text, float textSize) {
        if (isEmpty(text)) {
            return 0;
        }
        TextPaint paint = new TextPaint();
        paint.setTextSize(textSize);
        // The cast drops the fraction before the margin is added: a textSize of 25 gives 2.5,
        // which becomes 2.
        float textWidth = (int) (textSize * 0.1);
        String trimmedText = text.trim();
        textWidth += paint.measureText(trimmedText);
        return textWidth;
    }

    /**
     * The span covers the whole text, so text must not be null because its length is read.
     */
    public static SpannableString bold(String text) {
        final SpannableString ss = new SpannableString(text);
        ss.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Null or empty text gives a space. Otherwise position must be inside the string or charAt
     * throws.
     */
    public static char chatAt(String text, int position) {
        char ret = ' ';
        if (text != null && text.length() > 0) {
            ret = text.charAt(position);
        }
        return ret;
    }

    /**
     * Null elements are skipped, and a null array gives an empty string.
     */
    public static String concat(String... ls) {
        StringBuffer sb = new StringBuffer();
        if (ls != null) {
            for (final String s : ls) {
                if (s != null) {
                    sb.append(s);
                }
            }
        }
        return sb.toString();
    }

    /**
     * Counts up to 1000 come back as plain digits. Above that, the last two digits are cut and the
     * last remaining digit becomes one decimal, truncated rather than rounded. For example, 12345
     * becomes "123" and then "12.3k", 12000 becomes "120" and then "12k", and 1999 becomes "1.9k".
     * subZeroAndDot leaves a digit-only string unchanged.
     */
    public static String convertCount(long count) {
        final String countStr = String.valueOf(count);
        if (count <= 1000) {
            return countStr;
        }
        String watchCount = subZeroAndDot(countStr);
        if (watchCount.length() >= 4) {
            watchCount = watchCount.substring(0, watchCount.length() - 2);
            final String watchCountPart2 = watchCount.substring(watchCount.length() - 1, watchCount.length());
            final String watchCountPart1 = watchCount.substring(0, watchCount.length() - 1);
            if (watchCountPart2.equals("0")) {
                watchCount = watchCountPart1 + "k";
            } else {
                watchCount = watchCountPart1 + "." + watchCountPart2 + "k";
            }
        }
        return watchCount;
    }

    //关键字转码由ISO-8859-1转换为 UTF-8
    public static String convertStringCode(String key) {
        // Stays null when a charset name is rejected, so callers may receive null. A null key
        // throws from getBytes.
        String newKey = null;
        try {
            // 关键字转码由ISO-8859-1转换为 UTF-8
            newKey = new String(key.getBytes("iso-8859-1"), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return newKey;
    }

    /**
     * Form-encodes as UTF-8 and falls back to the unencoded input if the encoding is rejected.
     */
    public static String encode(String s) {
        String ret;
        try {
            ret = URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            ret = s;
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * The same reference, including two nulls, is equal. A null a is compared as "", so
     * equals(null, "") is true and equals(null, "x") is false.
     */
    public static boolean equals(String a, String b) {
        if (a == b) {
            return true;
        }
        if (a == null) {
            a = EMPTY;
        }
        return a.equals(b);
    }

    /**
     * Same null rules as equals, with case ignored.
     */
    public static boolean equalsIgnoreCase(String a, String b) {
        if (a == b) {
            return true;
        }
        if (a == null) {
            a = EMPTY;
        }
        return a.equalsIgnoreCase(b);
    }

    /**
     * A null or empty src gives false. Otherwise any match of find counts, so an empty find gives
     * true and a null find throws.
     */
    public static boolean find(String src, String find) {
        boolean ret = false;
        if (!isNullOrEmpty(src)) {
            ret = src.indexOf(find) > -1;
        }
        return ret;
    }

    /**
     * Both sides are lowercased with the default locale before the search.
     */
    public static boolean findIgnoreCase(String src, String find) {
        boolean ret = false;
        if (!isNullOrEmpty(src)) {
            ret = src.toLowerCase().indexOf(find.toLowerCase()) > -1;
        }
        return ret;
    }

    /**
     * 用于查找子字符串
     */
    public static String findString(String str, String sppos, String eppos) {
        // Returns the text between the first sppos and the next eppos after it. For example,
        // "a[b]c" with "[" and "]" gives st=1, a search for "]" from 2 finds 3, and the result is
        // "b". Any empty or "null" argument, or a missing delimiter, gives "".
        String info = EMPTY;
        try {
            if (isNotEmpty(str) && isNotEmpty(sppos) && isNotEmpty(eppos)) {
                int st = 0;
                int ed = 0;
                final int spLength = sppos.length();
                if (isNotEmpty(sppos))
                    st = str.indexOf(sppos);
                if (st > -1) {
                    if (isNotEmpty(eppos))
                        ed = str.indexOf(eppos, st + spLength);
                    else
                        ed = -1;
                    if (ed > -1) {
                        info = str.substring(st + sppos.length(), ed);
                    }
                }
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Uses 1024-based units with one decimal, formatted in the default locale. For example, 1536
     * gives "1.5KB" and 1023 gives "1023B".
     */
    public static String generateFileSize(final long fileS) {
        String fileSizeString;
        final double d = fileS;
        if (d < KB) {
            fileSizeString = fileS + "B";
        } else if (d < MB) {
            fileSizeString = String.format("%.1f", d / KB) + "KB";
        } else if (d < GB) {
            fileSizeString = String.format("%.1f", d / MB) + "MB";
        } else {
            fileSizeString = String.format("%.1f", d / GB) + "GB";
        }
        return fileSizeString;
    }

    /**
     * A char counts when encoding it alone in the default charset gives exactly 3 bytes. Under
     * UTF-8 that is a BMP character from U+0800 upward, such as CJK. A null s throws.
     */
    public static int getChineseCharCount(String s) {
        int ret = 0;
        for (int i = 0; i < s.length(); i++) {
            if (String.valueOf(s.charAt(i)).getBytes().length == 3) {
                ret++;
            }
        }

        return ret;
    }

    /**
     * This is the complement of getChineseCharCount, so for any s the two counts add up to
     * s.length().
     */
    public static int getEnglishCount(String s) {
        int ret = 0;
        for (int i = 0; i < s.length(); i++) {
            if (String.valueOf(s.charAt(i)).getBytes().length != 3) {
                ret++;
            }
        }

        return ret;
    }

    /**
     * 按指定宽度截取可显示的字符串，超出部分以"..."代替
     */
    public static String getNewVisibleStringAt(int w, Paint p, String str) {
        try {
            if (str == null || str.length() == 0)
                return "";
            StringBuilder sb = new StringBuilder();
            // 需要显示的字总数
            final int viewWordNum = 0;

            // 目前获取的字的长度
            int wordNum = 0;
            final int strLen = str.length();
            final char[] strToChar = str.toCharArray();
            for (int i = viewWordNum; i <= strLen - 1; i++) {
                // Each char width is cut to an int before it is added, so the total can be smaller
                // than the measured width.
                wordNum += (int) (p.measureText(strToChar, i, 1));
                // 如果已经超过指定宽度了，就前一个截取的字符串以及“...”返回
                if (wordNum > w) {
                    final String temp2 = new String(strToChar, 0, i + 0);
                    if (i > strLen - 1) {
                        sb.append(temp2);
                    } else {
                        sb.append(temp2 + "...");
                    }
                    return sb.toString();
                }
            }
            // 所有字符都能显示，直接返回整个字符串
            if (strLen > 0) {
                final String temp2 = new String(strToChar, 0, strLen - 0);
                sb.append(temp2);
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Text longer than 5 chars gives its first two chars, and shorter text drops its last char.
     * For example, "123456" gives "12" and "1234" gives "123". Null or empty input gives "".
     */
    public static String getProvince(@NonNull final String postCode) {
        try {
            if (TextUtils.isEmpty(postCode)) return "";
            return postCode.length() > 5 ? postCode.substring(0, 2) : postCode.substring(0, postCode.length() - 1);
        } catch (final Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Tries prefixes from length-1 down to 1, weighting chars counted by getChineseCharCount as 1
     * and all others as 0.5. It returns the first prefix length whose weight fits maxLen. For
     * example, "abcd" with maxLen 1 rejects "abc" at 1.5 and accepts "ab" at 1.0, giving 2. The
     * full length is never tried.
     */
    private int getSubLength(String text, int maxLen) {
        if (isEmpty(text)) {
            return 0;
        }

        for (int i = text.length() - 1; i >= 0; i--) {
            String childStrText = text.substring(0, i);
            int chineseCount = getChineseCharCount(childStrText);
            int englishCount = getEnglishCount(childStrText);
            if (maxLen - chineseCount - englishCount / 2.0 >= 0) {
                return i;
            }
        }

        return 0;
    }

    /**
     * The result is the 32 hex digits of a random UUID with its hyphens removed.
     */
    public static String getUUID() {
        final String s = UUID.randomUUID().toString();
        return s.replaceAll("-", "");
    }

    /**
     * Works like convertCount but takes a string, strips trailing fractional zeros first, and
     * shortens only text longer than 4 chars. For example, "1000" stays as it is and "12345" gives
     * "12.3k".
     */
    public static String hallWatchCount(String watchCount) {
        watchCount = subZeroAndDot(watchCount);
        if (watchCount.length() > 4) {
            watchCount = watchCount.substring(0, watchCount.length() - 2);
            final String watchCountPart2 = watchCount.substring(watchCount.length() - 1, watchCount.length());
            final String watchCountPart1 = watchCount.substring(0, watchCount.length() - 1);
            if (watchCountPart2.equals("0")) {
                watchCount = watchCountPart1 + "k";
            } else {
                watchCount = watchCountPart1 + "." + watchCountPart2 + "k";
            }
        }
        return watchCount;
    }

    /**
     * Reads the stream as UTF-8 line by line and ends every line with "\n", so CRLF input comes
     * out as LF with a trailing newline. If reading fails, the text read so far is returned.
     * Closing the reader also closes the stream.
     */
    public static String inputStream2String(InputStream in) {
        final StringBuffer out = new StringBuffer();
        BufferedReader reader = null;
        try {
            String line;
            reader = new BufferedReader(new InputStreamReader(in, "utf-8"));
            while ((line = reader.readLine()) != null) {
                out.append(line + "\n");
            }
        } catch (final Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
        return out.toString();
    }

    /**
     * True only for null or length 0. Whitespace and "null" are not blank here, unlike isEmptyTrim
     * and isEmpty.
     */
    public static boolean isBlank(final String value) {
        boolean result = false;
        result = TextUtils.isEmpty(value);
        return result;
    }

    /**
     * Computes a weighted length where chars counted by getChineseCharCount weigh 1 and others
     * 0.5, and checks it against an inclusive range. For example, "ab中" gives 1 + 2/2 = 2.0. Null
     * input counts as "" and weighs 0.
     */
    public static boolean isCorrectTextCount(String text, int start, int end) {
        text = trim(text);
        double sumCount = getChineseCharCount(text) + getEnglishCount(text) / 2.0;
        return sumCount >= start && sumCount <= end;
    }

    public static boolean isEmail(final String email) {
        if (email == null || EMPTY.equals(email))
            return false;
        // The whole string must match. The pattern is compiled again on every call.
        final Pattern p = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
        final Matcher m = p.matcher(email);
        return m.matches();
    }

    /**
     * The text "null" in any case also counts as empty.
     */
    public static boolean isEmpty(final String s) {
        if (s == null || s.length() == 0 || s.equalsIgnoreCase("null"))
            return true;
        return false;
    }

    /**
     * Whitespace-only text counts as empty, but "null" does not.
     */
    public static boolean isEmptyTrim(final String s) {
        if (s == null || EMPTY.equals(s.trim()))
            return true;
        return false;
    }

    public static boolean isNotEmpty(final String s) {
        if (isEmpty(s))
            return false;
        return true;
    }

    /**
     * Decides emptiness from toString(). A call with one String argument resolves to this overload
     * rather than the varargs one.
     */
    public static boolean isNullOrEmpty(final Object s) {
        if (s == null || s.toString().length() == 0)
            return true;
        return false;
    }

    /**
     * True when the array is null or empty, or when any element is null or "".
     */
    public static boolean isNullOrEmpty(final String... s) {
        if (s == null || s.length == 0)
            return true;
        for (final String ss : s) {
            if (ss == null || ss.length() == 0)
                return true;
        }
        return false;
    }

    /**
     * Requires exactly 11 ISO digits, starting with 1 and then a digit from 3 to 9. For example,
     * "13800000000" passes.
     */
    public static boolean isPhoneNumber(String num) {
        if (TextUtils.isEmpty(num)) {
            return false;
        }
        if (num.length() != 11) {
            return false;
        }
        for (int i = 0; i < 11; i++) {
            if (!PhoneNumberUtils.isISODigit(num.charAt(i))) {
                return false;
            }
        }
        String expression = "^(1[3-9])\\d{9}$";
        final Pattern p = Pattern.compile(expression);
        final Matcher m = p.matcher(num);
        return m.matches();
    }

    /**
     * Adds the delimiter after every element, then removes one trailing char. For example, [a, b]
     * with "," gives "a,b". Null elements are appended as "null".
     */
    public static String join(final List<String> list, final String delimiter) {
        final StringBuffer sb = new StringBuffer();
        if (list != null && list.size() > 0) {
            for (final String s : list) {
                sb.append(s);
                sb.append(delimiter);
            }
            sb.delete(sb.length() - 1, sb.length());
        }
        return sb.toString();
    }

    /**
     * Removes each occurrence of src from every element before joining with to. For example,
     * ["a-1", "b-2"] with "-" and "," gives "a1,b2".
     */
    public static String join(final List<String> list, final String src, final String to) {
        final StringBuffer sb = new StringBuffer();
        if (list != null && list.size() > 0) {
            for (final String s : list) {
                sb.append(s.replace(src, EMPTY));
                sb.append(to);
            }
            sb.delete(sb.length() - 1, sb.length());
        }
        return sb.toString();
    }

    /**
     * The appended to char is deleted again, so with a one-char to the result is target with src
     * removed. For example, "a-b" with "-" and "," gives "ab". Empty or "null" targets give "".
     */
    public static String join(final String target, final String src, final String to) {
        final StringBuffer sb = new StringBuffer();
        if (isNotEmpty(target)) {
            sb.append(target.replace(src, EMPTY));
            sb.append(to);
            sb.delete(sb.length() - 1, sb.length());
        }
        return sb.toString();
    }

    /**
     * Unlike the List joins, the trim is guarded by the length check, so an empty iterator gives
     * "".
     */
    public static String join(final Iterator<String> iterator, final String delimiter) {
        final StringBuffer sb = new StringBuffer();
        if (iterator != null) {
            while (iterator.hasNext()) {
                sb.append(iterator.next());
                sb.append(delimiter);
            }
            if (sb.length() > 0) {
                sb.delete(sb.length() - 1, sb.length());
            }
        }
        return sb.toString();
    }

    public static String ifNullReturnEmpty(String s) {
        return s == null ? EMPTY : s;
    }

    public static String makeSafe(String s) {
        return (s == null) ? "" : s;
    }

    /**
     * 将连续的指定字符（如\n）替换为一个空格
     */
    public static String removeEnter(final String msg, final char p) {
        if (isEmpty(msg)) {
            return "";
        }
        String str = "";
        boolean ifl = false;
        final StringBuffer sb = new StringBuffer();
        for (int i = 0; i < msg.length(); i++) {
            final char s = msg.charAt(i);
            if (s == p) {
                if (!ifl) {
                    ifl = true;
                    sb.append(" ");
                } else {
                    // A repeated p appends the empty str, so it adds nothing.
                    sb.append(str);
                }
            } else {
                ifl = false;
                sb.append(s);
            }
        }
        return sb.toString();
    }

    /**
     * Falls back when str trims to empty or to "null". Otherwise the original str is returned
     * untrimmed.
     */
    public static String replaceEmpty(String str, String emptyTxtString) {
        return isEmpty(trim(str)) ? emptyTxtString : str;
    }

    /**
     * Runs only when a dot appears after the first char. It strips all trailing zeros and then a
     * bare trailing dot. For example, "12.50" gives "12.5" and "3.00" gives "3". Digit-only input
     * such as "100" is left alone.
     */
    public static String subZeroAndDot(String s) {
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }

    /**
     * 获取中间字串，不包括头尾字串
     */
    public static String substring(String txt, String since, String end, String defValue) {
        int st = 0;
        int ed = 0;
        final int spLength = since.length();

        if (isEmpty(since))
            st = 0;
        else
            st = txt.indexOf(since);

        if (st > -1) {
            if (isEmpty(end))
                ed = -1;
            else
                ed = txt.indexOf(end, st + spLength);

            if (ed > -1) {
                return txt.substring(st + since.length(), ed);
            }

            return txt.substring(st + since.length());
        }

        return defValue;
    }


    /**
     * A missing start delimiter gives "".
     */
    public static String substring(String txt, String since, String end) {
        return substring(txt, since, end, EMPTY);
    }

    /**
     * Null becomes "". Otherwise leading and trailing whitespace is removed.
     */
    public static String trim(final String s) {
        return s == null ? EMPTY : s.trim();
    }

    /**
     * String to LTR
     *
     * @param s The str that need to manual LTR
     * @return The wrapped(LTR) str.
     */
    public static String unicodeWrapLTR(@NonNull final String s) {
        // Null or empty input is returned as given. Otherwise BidiFormatter, using the default
        // locale, wraps the text so it lays out left to right inside surrounding text.
        if (TextUtils.isEmpty(s)) return s;
        return BidiFormatter.getInstance().unicodeWrap(s, TextDirectionHeuristics.LTR);
    }
}
