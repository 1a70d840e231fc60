// Stand-in for org.apache.android.commons.lang3.math.NumberUtils (commons-lang3 under another
// package, not served): hands on to the served org.apache.commons.lang3.math.NumberUtils.
package org.apache.android.commons.lang3.math;

public class NumberUtils {
    public static int toInt(String str, int defaultValue) {
        return org.apache.commons.lang3.math.NumberUtils.toInt(str, defaultValue);
    }
}
