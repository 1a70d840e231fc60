/*
 * Compile-time constants for the server environment: the certificate asset must match the host in
 * BASE_URL, alongside local asset paths.
 */
package com.evtemex.happysex

/**
 * 环境属性
 */
object Env {
    const val BASE_URL = "https://app.example:10443/hs-app-api/"

    const val WEB_SITE = "http://app.example/"

    // 域名证书路径，需要与BASE_URL的域名对应
    const val CRT_FILE = "crt/server.crt"

    // 隐私政策文档路径
    const val PRIVACY_POLICY_FILE = "doc/privacy_policy.txt"

    // 后台数据文件夹后缀
    const val DATA_SUFFIX = "release";
}
