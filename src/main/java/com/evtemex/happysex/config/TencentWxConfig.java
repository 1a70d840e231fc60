/*
 * Holds the WeChat app id used for sharing as a static string.
 */
package com.evtemex.happysex.config;

public class TencentWxConfig {
    /**
     * 微信分享
     */
    public static String WX_ID = "YOUR_WX_APP_ID";
}
