package com.evtemex.happysex.config

/**
 * WebView相关配置信息
 */
object WebViewConfig {
    /**
     * 默认WebView网络错误警告内容
     */
    const val network_warning = "file:///android_asset/doc/default/network_warning.htm"
}
