// Stand-in for Tencent GDT ads' com.qq.e.ads.splash.SplashAD (ad service, not served). It never
// presents an ad: fetchAndShowIn reports onNoAD (posted to the main thread) so the splash goes on.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final SplashADListener listener;

    /**
     * Ignores posId and fetchDelay, the library's ad slot and fetch time limit.
     */
    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onNoAD(new AdError(5004, "no ad: the ad service is a stand-in")));
    }
}
