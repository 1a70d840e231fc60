/*
 * Holds the Xiaomi app id and app key as compile-time constants.
 */
package com.evtemex.happysex.config;

public class XiaoMiConfig {
    public static final String APP_ID = "YOUR_XIAOMI_APP_ID";
    public static final String APP_KEY = "YOUR_XIAOMI_APP_KEY";
}
