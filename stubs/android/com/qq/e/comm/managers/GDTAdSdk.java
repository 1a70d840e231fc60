// Stand-in for Tencent GDT ads' com.qq.e.comm.managers.GDTAdSdk (ad service, not served): plain
// stand-in; init accepts the app id and loads nothing.
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {
    private GDTAdSdk() {
    }

    public static void init(Context context, String appId) {
    }
}
