// Stand-in for Umeng push's com.umeng.message.UmengMessageHandler (push service, not served):
// handleMessage routes a custom message to dealWithCustomMessage and a notification message to
// dealWithNotificationMessage, which posts getNotification's notification unless
// isInNoDisturbTime says not to.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    private static final String CHANNEL_ID = "umeng_push";

    public void handleMessage(Context context, UMessage msg) {
        if (UMessage.DISPLAY_TYPE_CUSTOM.equals(msg.display_type)) {
            dealWithCustomMessage(context, msg);
        } else {
            dealWithNotificationMessage(context, msg);
        }
    }

    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    /**
     * The notification gets no content intent, so a tap only dismisses it and does not open
     * UmengNotifyClickActivity.
     */
    public void dealWithNotificationMessage(Context context, UMessage msg) {
        if (isInNoDisturbTime(context)) {
            return;
        }
        Notification notification = getNotification(context, msg);
        notification.defaults = getNotificationDefaults(context, msg);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify((int) System.currentTimeMillis(), notification);
    }

    public int getNotificationDefaults(Context context, UMessage msg) {
        return Notification.DEFAULT_LIGHTS;
    }

    /**
     * Always false here, so nothing is held back, where Umeng honours the no-disturb window set on
     * PushAgent.
     */
    public boolean isInNoDisturbTime(Context context) {
        return false;
    }

    public Notification getNotification(Context context, UMessage msg) {
        int icon = context.getApplicationInfo().icon;
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(msg.title)
                .setContentText(msg.text)
                .setAutoCancel(true)
                .build();
    }
}
