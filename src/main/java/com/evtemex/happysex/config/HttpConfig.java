package com.evtemex.happysex.config;

/**
 * HTTP网络请求配置类
 * 包含超时时间配置常量
 */
public class HttpConfig {

    /**
     * 连接超时时间
     */
    public static final int CONNECTION_TIMEOUT = 30;

    /**
     * 读取超时时间
     */
    public static final int READ_TIMEOUT = 30;

    /**
     * 写入超时时间
     */
    public static final int WRITE_TIMEOUT = 30;
}
