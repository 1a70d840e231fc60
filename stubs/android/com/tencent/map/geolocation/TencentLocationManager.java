// Stand-in for Tencent's location SDK com.tencent.map.geolocation.TencentLocationManager (a
// device service, not served). The position is whatever a test or the start gave to the static
// setLocation: each registered listener gets it on the main thread, at once if one is already
// set, else when it is set. Without a position a listener just waits, like a device with no fix.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TencentLocationManager {
    private static TencentLocationManager instance;
    private static TencentLocation current;

    private final Context appContext;
    private final List<TencentLocationListener> listeners = new ArrayList<>();

    private TencentLocationManager(Context appContext) {
        this.appContext = appContext;
    }

    /** One manager per application: a new application (a new start) begins with no listeners. */
    public static synchronized TencentLocationManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.appContext != app) {
            instance = new TencentLocationManager(app);
        }
        return instance;
    }

    /** Sets the device's position (null: no fix) and hands it to every registered listener. */
    public static void setLocation(TencentLocation location) {
        current = location;
        TencentLocationManager manager;
        List<TencentLocationListener> registered;
        synchronized (TencentLocationManager.class) {
            manager = instance;
        }
        if (manager == null) {
            return;
        }
        synchronized (manager) {
            registered = new ArrayList<>(manager.listeners);
        }
        for (TencentLocationListener listener : registered) {
            manager.deliver(listener);
        }
    }

    /** Returns 0: the request is accepted. */
    public synchronized int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        if (!listeners.contains(listener)) {
            // Always returns 0 and ignores the request's level, where the Tencent SDK returns a
            // nonzero code when registration fails and sends fixes from the device at the
            // requested interval; here a listener only gets what setLocation gives.
            listeners.add(listener);
        }
        deliver(listener);
        return 0;
    }

    public synchronized void removeUpdates(TencentLocationListener listener) {
        listeners.remove(listener);
    }

    private void deliver(TencentLocationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            TencentLocation location = current;
            boolean registered;
            synchronized (this) {
                registered = listeners.contains(listener);
            }
            if (location != null && registered) {
                listener.onLocationChanged(location, 0, "");
            }
        });
    }
}
