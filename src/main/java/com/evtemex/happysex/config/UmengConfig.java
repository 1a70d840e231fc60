/*
 * Holds the Umeng secret as a compile-time constant.
 */
package com.evtemex.happysex.config;

public class UmengConfig {
    public static final String SECRET = "YOUR_UMENG_SECRET";
}
