/*
 * Holds the HTTP header names that ApiHeadersInterceptor and AuthenticationInterceptor set on
 * outgoing requests; renaming a header for the server means changing its string here, and both
 * interceptors pick it up.
 */
package com.evtemex.happysex.repository.api

object ApiHeaders {
    /**
     * 用户id
     */
    const val HEADER_UID = "Uid"

    /**
     * 登录令牌
     */
    const val HEADER_LOGIN_TOKEN = "LoginToken"

    /**
     * 设备唯一识别码
     */
    const val HEADER_DEVICE_TOKEN = "DeviceToken"

    /**
     * 系统类型,Android
     */
    const val HEADER_OS = "OS"

    /**
     * 客户端版本号
     */
    const val HEADER_CLIENT_VERSION = "ClientVersion"

    /**
     * 推送渠道
     */
    const val HEADER_PUSH_CHANNEL = "Channel"

    /**
     * 推送渠道id
     */
    const val HEADER_PUSH_CHANNEL_ID = "ChannelId"

    // 发布渠道
    const val HEADER_PUBLISH_CHANNEL = "PublishChannel"
}
