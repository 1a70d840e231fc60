/*
 * Holds the OPPO app key and secret as compile-time constants.
 */
package com.evtemex.happysex.config;

public class OppoConfig {
    public static final String APP_KEY = "YOUR_OPPO_APP_KEY";
    public static final String APP_SECRET = "YOUR_OPPO_APP_SECRET";
}
