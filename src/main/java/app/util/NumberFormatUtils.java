/*
 * Shortens counts for display: formatThousand turns a numeric string into thousands with one
 * truncated decimal and a "k", and formatTenThousand turns an int into ten-thousands with up to
 * two decimals and a "w".
 */
package app.util;

import com.calvafen.atlas.common.utils.StringUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NumberFormatUtils {

    public static String formatThousand(String in) {

        in = StringUtils.subZeroAndDot(in);
        if (in.length() < 4) {
            return in;
        }
        int index = in.length();
        // Dropping the last two digits leaves tenths of a thousand; e.g. "12345" gives "123", so
        // "12" and "3" make "12.3k", and "1000" gives "1k".
        String num1 = in.substring(0, index - 2);
        int index2 = num1.length();
        String num2 = num1.substring(0, index2 - 1);
        String num3 = num1.substring(index2 - 1, index2);
        if (equalsSafe(num3, "0")) {
            return num2 + "k";
        } else {
            return num2 + "." + num3 + "k";
        }
    }

    public static boolean equalsSafe(String left, String right) {
        return (left == right) || (left != null && right != null && left.equals(right));
    }

    public static String formatTenThousand(int data) {
        String value;
        if (data < 10000) {
            value = String.valueOf(data);
        } else {
            // Locale.ROOT keeps "." as the separator that the split below relies on; e.g. 15000
            // formats as "1.50" and becomes "1.5w", and 20000 becomes "2w".
            DecimalFormat format = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
            double x = data / 10000d;
            String result;

            result = format.format(x);
            String[] strs = result.split("\\.");
            if ("00".equals(strs[1])) {
                value = strs[0] + "w";
            } else {
                if ('0' == strs[1].charAt(1)) {
                    value = strs[0] + "." + strs[1].charAt(0)+ "w";
                }else{
                    value = result +"w";

                }

            }
        }
        return value;
    }
}
