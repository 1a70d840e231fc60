// Stand-in for Umeng's common SDK configuration (com.umeng.commonsdk.UMConfigure), an analytics
// and push service not served here: plain stand-in that records the app key and does nothing
// visible.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static String appKey;
    private static String channel;
    private static boolean logEnabled;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        preInit(context, appKey, channel);
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        init(context, appKey, channel, deviceType, pushSecret);
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
