/*
 * Formats feed times in Russian and sorts a time into today, yesterday or another day, both in the
 * device's default time zone.
 */
package ru.pelrorex.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /** "12 декабря 2026, 19:30" for a time in milliseconds. */
    public static String getTimeFormattedFeed(long millis) {
        return new SimpleDateFormat("d MMMM yyyy, HH:mm", new Locale("ru")).format(new Date(millis));
    }

    /** 1 for a time today, 2 for yesterday, 0 for any other day. */
    public static int isToday(long millis) {
        Calendar day = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(millis);
        // Round 1 compares with now and round 2 with a calendar moved back one day. Year and day
        // of year must both match, so a year's first day never matches the previous year's last
        // day; future times return 0.
        for (int result = 1; result <= 2; result++) {
            if (day.get(Calendar.YEAR) == time.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == time.get(Calendar.DAY_OF_YEAR)) {
                return result;
            }
            day.add(Calendar.DAY_OF_YEAR, -1);
        }
        return 0;
    }
}
