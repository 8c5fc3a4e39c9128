package app.emoji;

import android.text.TextUtils;

public class TextWidth {
    /**
     * Latin chars count 1 and other chars count 2, and a surrogate pair counts 2. With width 3,
     * "abcdefg" totals 7 > 6 (true), and three CJK chars total 6 (false).
     */
    public static boolean exceedsWidth(String txt, int width) {
        // Null or empty text never exceeds.
        if(TextUtils.isEmpty(txt)){
            return false;
        }
        // Skips the scan when the char count alone exceeds width*2 (in long: width may be
        // Integer.MAX_VALUE, "no limit").
        if(txt.length() > width * 2L){
            return true;
        }
        char[] tmp = txt.toCharArray();
        int total = 0;
        for (int i = 0; i < txt.length(); i++) {
            Character.UnicodeBlock block = Character.UnicodeBlock.of(tmp[i]);
            if(block == Character.UnicodeBlock.BASIC_LATIN){
                total +=1;
            }else if(block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS){
                total +=2;
            }else if(block == Character.UnicodeBlock.HIGH_SURROGATES){
                // Counts 1, and its low partner adds 1, so a pair totals 2.
                total +=1;
            }else if(block == Character.UnicodeBlock.LOW_SURROGATES){
                // a low surrogate only counts when it completes a pair
                if(i-1>-1 && Character.UnicodeBlock.of(tmp[i-1]) == Character.UnicodeBlock.HIGH_SURROGATES){
                    total +=1;
                }
            }else{
                total +=2;
            }
        }
        if(total> width * 2L){
            return true;
        }
        return false;
    }
}
