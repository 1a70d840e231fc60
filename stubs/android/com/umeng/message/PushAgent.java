// Stand-in for Umeng push's com.umeng.message.PushAgent (push service, not served). register
// gives this install a device token (made once, kept in SharedPreferences) and reports it to the
// callback. The registered handler is reachable through getMessageHandler(), so a test or the
// start can deliver a UMessage with getMessageHandler().handleMessage(context, message).
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;

    private Context context;
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private boolean notificationOnForeground = true;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        Context app = context.getApplicationContext();
        instance.context = app != null ? app : context;
        return instance;
    }

    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        this.messageHandler = handler;
    }

    /**
     * Stored but never read: notifications are posted whatever this is set to.
     */
    public void setNotificaitonOnForeground(boolean show) {
        this.notificationOnForeground = show;
    }

    public void onAppStart() {
    }

    /**
     * Never fails and calls back at once on the calling thread, where Umeng registers with its
     * server and may report onFailure later.
     */
    public void register(IUmengRegisterCallback callback) {
        SharedPreferences prefs = prefs();
        String token = prefs.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_token", token).commit();
        }
        callback.onSuccess(token);
    }

    /** The device token given by register, or "" before the first registration. */
    public String getRegistrationId() {
        return prefs().getString("device_token", "");
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("umeng_push_standin", Context.MODE_PRIVATE);
    }
}
