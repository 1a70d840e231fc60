// Stand-in for Umeng analytics' com.umeng.analytics.MobclickAgent (an analytics service, not
// served): plain stand-in; the calls are accepted and nothing is sent anywhere.
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {
    public enum PageMode { AUTO, MANUAL }

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onProfileSignIn(String provider, String userId) {
    }

    public static void onProfileSignOff() {
    }

    public static void onEvent(Context context, String eventId) {
    }
}
