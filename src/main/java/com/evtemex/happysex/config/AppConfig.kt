/*
 * Static IDs for the QQ, WeChat, GDT ad and Bugly SDKs, agreement and download web addresses, and
 * the fallback WebView error page, grouped into nested objects by service.
 */
package com.evtemex.happysex.config

/**
 * 应用基础配置信息
 */
object AppConfig {
    // 支持的客户端操作系统名称
    const val OS = "Android"

    // 腾讯QQ开放平台
    object TencentQQConfig {
        // 腾讯QQ开放平台APP ID
        const val QQ_APP_ID = "YOUR_QQ_APP_ID"
    }

    // 微信开放平台
    object TencentWxConfig {
        // 微信开放平台AP ID
        const val WX_ID = "YOUR_WX_APP_ID"
    }

    // 腾讯优量汇广告平台
    object TencentAdConfig {
        /**
         * Passed to GDTAdSdk.init in MyApplication.init; the position IDs below identify
         * individual ad slots.
         */
        const val GDT_APP_ID = "YOUR_GDT_APP_ID"
        // 启动闪屏广告位ID
        const val GDT_SPLASH_POSITION_ID = "YOUR_GDT_SPLASH_POSITION_ID"
        // 文章底部广告
        const val GDT_ARTICLE_INFO_POSITION_ID = "YOUR_GDT_ARTICLE_INFO_POSITION_ID"
    }

    // 腾讯CrashSDK
    object TencentBuglyConfig {
        /**
         * Passed to CrashReport.initCrashReport in MyApplication.init.
         */
        const val BUGLY_APP_ID = "YOUR_BUGLY_APP_ID"
    }

    // 相关网址
    object URLS {
        // 注册/登录等用户协议网络地址
        const val USE_AGREEMENT_URL = "http://app.example//hsapp/use-agreement/index.htm"
        const val PRIVACY_AGREEMENT_URL = "http://app.example//hsapp/privacy-agreement/index.htm"

        // App下载地址
        const val APP_SHARE_DOWNLOAD_URL = "http://app.example/hsapp/dl/"
    }

    /**
     * A distinct type from the package-level WebViewConfig object that holds the same value;
     * callers reach this one as AppConfig.WebViewConfig.
     */
    object WebViewConfig {
        /**
         * 默认WebView网络错误警告内容
         */
        const val network_warning = "file:///android_asset/doc/default/network_warning.htm"
    }
}
