/*
 * Gives the current time in epoch milliseconds, shifted by one shared offset once it is set.
 */
package app.im.client;

import java.util.Calendar;
import java.util.TimeZone;

public class ServerTime {

    public long timeOffset = Long.MAX_VALUE;

    public static ServerTime instance = new ServerTime();

    public static ServerTime getInstance() {
        return instance;
    }

    public long getCurrentTime(){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));

        // Long.MAX_VALUE marks an unset offset, returning device time; offset 1500 turns 10000
        // into 8500.
        if(timeOffset == Long.MAX_VALUE){
            return  calendar.getTimeInMillis();
        }
        return calendar.getTimeInMillis() - timeOffset;
    }

}
