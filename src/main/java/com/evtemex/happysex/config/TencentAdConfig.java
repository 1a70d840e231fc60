/*
 * Holds the Tencent ad app id and ad position ids as static strings that, unlike final constants,
 * can be reassigned at run time.
 */
package com.evtemex.happysex.config;

public class TencentAdConfig {
    /**
     * 广点通广告
     */
    // 文章详情广告
    public static String GDT_ARTICLE_INFO_POSITION_ID = "YOUR_GDT_ARTICLE_INFO_POSITION_ID";
    // 欢迎页广告
    public static String GDT_SPLASH_POSITION_ID = "YOUR_GDT_SPLASH_POSITION_ID";
    public static String GDT_APP_ID = "YOUR_GDT_APP_ID";
}
