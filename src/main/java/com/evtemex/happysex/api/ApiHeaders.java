package com.evtemex.happysex.api;

/**
 * HTTP 接口的通用header
 */
public class ApiHeaders {
    //用户id
    public static final String HEADER_UID = "Uid";
    //登陆后的凭证
    public static final String HEADER_LOGIN_TOKEN = "LoginToken";
    //设备凭证
    public static final String HEADER_DEVICE_TOKEN = "DeviceToken";
    //客户端系统，Android/IOS
    public static final String HEADER_OS = "OS";
    //客户端版本
    public static final String HEADER_CLIENT_VERSION = "ClientVersion";
    //下载渠道
    public static final String HEADER_PUBLISH_CHANNEL = "PublishChannel";

    //推送通道
    public static final String HEADER_PUSH_CHANNEL = "Channel";
    //推送通道ID
    public static final String HEADER_PUSH_CHANNEL_ID = "ChannelId";
}
