/*
 * Posts the incoming-message notification. The public showNotify first fetches the avatar through
 * Glide, blocking the calling thread for up to five seconds and falling back to a bundled icon. It
 * then fills a NotificationCompat builder with text and icons, adds a tap action that opens the
 * app's launch activity, and applies sound and vibration from user settings. Every post uses one
 * fixed id, so each new message replaces the previous notification.
 */
package com.evtemex.happysex.content;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bumptech.glide.Glide;
import com.evtemex.happysex.R;
import com.evtemex.xlog.XLog;

import java.util.Calendar;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class NotificationHelper {

    private static final String tag = "NotificationHelper";
    /**
     * Reusing one id means only the latest message notification is shown at a time.
     */
    private static final int NOTIFICATION_ID = 10001;

    /**
     * 获取头像
     *
     * @param context 上下文
     * @param url     头像地址
     */
    private static Bitmap getIconBitmap(Context context, String url) {
        Bitmap bitmapUrl = null;
        try {
            // Requests a 48 x 48 pixel center-cropped bitmap and waits synchronously.
            // Interruption, load failure or timeout leave the result null.
            bitmapUrl = Glide
                    .with(context)
                    .asBitmap()
                    .load(url)
                    .centerCrop()
                    .submit(48, 48)
                    .get(5, TimeUnit.SECONDS);
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            e.printStackTrace();
        }

        if (bitmapUrl == null) {
            bitmapUrl = BitmapFactory.decodeResource(context.getResources(), R.drawable.notify_default_icon);
            XLog.w(tag, "使用默认头像");
        }

        return bitmapUrl;
    }

    /**
     * 显示收到消息的通知栏
     *
     * @param context  上下文
     * @param ticker   通知显示的内容
     * @param title    通知栏标题
     * @param info     通知栏内容
     * @param iconUrl  通知栏图标地址
     */
    public static void showNotify(Context context, String ticker,
                                  String title, String info, String iconUrl) {
        showNotify(context, ticker, title, info, getIconBitmap(context, iconUrl));
    }

    /**
     * 显示收到消息的通知栏
     *
     * @param context  上下文
     * @param ticker   通知显示的内容
     * @param title    通知栏标题
     * @param info     通知栏内容
     * @param iconBitmap  通知栏图标
     */
    private static void showNotify(Context context, String ticker,
                                  String title, String info, Bitmap iconBitmap) {
        // Posts to the channel id "default".
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, "default");

        // 设置通知重要程度为“最高”，让通知能以短暂的悬浮窗的形式显示出来。
        notification.setPriority(NotificationCompat.PRIORITY_MAX);

        // 设置在锁定屏幕（5.0或更高）时是否显示通知栏
        notification.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        notification.setTicker(ticker);
        notification.setContentTitle(title);
        notification.setContentText(info);

        // 设置通知栏小图标
        notification.setSmallIcon(R.drawable.notify_small_icon);
        // 设置通知栏显示的图标
        notification.setLargeIcon(iconBitmap);
        // 设置应用名称
        notification.setSubText(context.getText(R.string.app_name));

        // Both helpers mutate the builder, so they must run before build().
        setNotificationOnClick(context, notification);
        setSilenceTime(context, notification);

        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, notification.build());
    }

    /**
     * 设置点击通知栏的行为
     *
     * @param context      上下文
     * @param notification 通知对象
     */
    private static void setNotificationOnClick(Context context, NotificationCompat.Builder notification) {
        // 设置点击事件
        PackageManager packageManager = context.getPackageManager();
        // Null when the package has no launch activity; the notification then has no tap action.
        Intent intent = packageManager.getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.setPackage(null);
            intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and refreshes its
            // extras on each post.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            notification.setContentIntent(pendingIntent);
        }
    }

    /**
     * 根据用户设置设置静默时间
     *
     * @param context      上下文
     * @param notification 通知对象
     */
    private static void setSilenceTime(Context context, NotificationCompat.Builder notification) {
        boolean isSetSilenceTime = SettingHelper.INSTANCE.isSilence(context);
        boolean isSetSound = SettingHelper.INSTANCE.getNotificationPlaySound(context);
        boolean isSetVibrator = SettingHelper.INSTANCE.getNotificationPlayVibrate(context);

        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        // 在静默期内，不发出任何提醒
        if (isSetSilenceTime && (hour >= 22 || hour < 8)) {
            return;
        }

        // Sound and vibration combine as bit flags. With neither enabled, no defaults are set.
        if (isSetSound && isSetVibrator) {
            notification.setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE);
        } else if (isSetSound) {
            notification.setDefaults(NotificationCompat.DEFAULT_SOUND);
        } else if (isSetVibrator) {
            notification.setDefaults(NotificationCompat.DEFAULT_VIBRATE);
        }
    }
}
