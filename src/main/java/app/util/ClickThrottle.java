/*
 * Reports whether a tap came under 500 ms after the previous one, recording every tap.
 */
package app.util;

public class ClickThrottle {

    public static long lastClickTime = 0;

    public static boolean isRapidTap() {
        long now = System.currentTimeMillis();
        boolean isRapid = (now - lastClickTime) < 500;
        lastClickTime = now;
        return isRapid;
    }

}
