/*
 * Holds the Bugly app id as a reassignable static string.
 */
package com.evtemex.happysex.config;

public class TencentBuglyConfig {
    /**
     * 腾讯Bugly
     */
    public static String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
}
