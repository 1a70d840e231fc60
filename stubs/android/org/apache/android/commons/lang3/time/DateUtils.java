// Stand-in for org.apache.android.commons.lang3.time.DateUtils (commons-lang3 under another
// package, not served): hands on to the served org.apache.commons.lang3.time.DateUtils.
package org.apache.android.commons.lang3.time;

import java.util.Date;

public class DateUtils {
    public static Date addYears(Date date, int amount) {
        return org.apache.commons.lang3.time.DateUtils.addYears(date, amount);
    }

    public static Date addDays(Date date, int amount) {
        return org.apache.commons.lang3.time.DateUtils.addDays(date, amount);
    }

    public static Date addMinutes(Date date, int amount) {
        return org.apache.commons.lang3.time.DateUtils.addMinutes(date, amount);
    }

    public static boolean isSameDay(Date date1, Date date2) {
        return org.apache.commons.lang3.time.DateUtils.isSameDay(date1, date2);
    }
}
