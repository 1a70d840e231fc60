// Stand-in for org.apache.android.commons.lang3.time.DateFormatUtils (commons-lang3 under another
// package, not served): hands on to the served org.apache.commons.lang3.time.DateFormatUtils.
package org.apache.android.commons.lang3.time;

import java.util.Date;

public class DateFormatUtils {
    public static String format(Date date, String pattern) {
        return org.apache.commons.lang3.time.DateFormatUtils.format(date, pattern);
    }

    public static String format(long millis, String pattern) {
        return org.apache.commons.lang3.time.DateFormatUtils.format(millis, pattern);
    }
}
