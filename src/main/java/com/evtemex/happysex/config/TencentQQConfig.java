package com.evtemex.happysex.config;

/**
 * Static but not final, so reassigning the field changes every reader.
 */
public class TencentQQConfig {
    // QQ APP ID
    public static String QQ_APP_ID = "YOUR_QQ_APP_ID";
}
