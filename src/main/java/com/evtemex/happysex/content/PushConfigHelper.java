/*
 * Sets up the push SDK and its vendor channels from an Application. It installs a message handler
 * that turns the user's notification settings into sound and vibration flags and a 22:00 to 08:00
 * quiet window. The handler forwards any non-blank "action", from either a notification's extras
 * or a parsed pass-through payload, to PushJobIntentService. On successful registration, the
 * device token goes to that service only if LoginHelper reports a logged-in user.
 * cancelNotifications clears every notification, but only while the app's UI is on top.
 */
package com.evtemex.happysex.content;

import android.app.Application;
import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.evtemex.happysex.MyApplication;
import com.evtemex.happysex.push.Message;
import com.evtemex.happysex.services.PushJobIntentService;
import com.evtemex.happysex.utils.PushUtils;
import com.evtemex.xlog.XLog;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.apache.android.commons.lang3.StringUtils;

public class PushConfigHelper {

    private static final String TAG = "PushConfigHelper";

    public static void initPush(Application application) {
        //初始化组件化基础库
        UMConfigure.init(application.getApplicationContext(), UMConfigure.DEVICE_TYPE_PHONE
                , "YOUR_UMENG_APP_KEY");

        //关闭SDK日志
        UMConfigure.setLogEnabled(false);

        // getPushChannelID later reads the registration ID through PushAgent.getInstance as well.
        PushAgent mPushAgent = PushAgent.getInstance(application.getApplicationContext());

        //app处于前台时是否显示通知
        mPushAgent.setNotificaitonOnForeground(false);

        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            @Override
            public void dealWithNotificationMessage(Context context, UMessage uMessage) {
                super.dealWithNotificationMessage(context, uMessage);
                XLog.d(TAG, "-------------------- dealWithNotificationMessage --------------------");
            }

            @Override
            public void handleMessage(Context context, UMessage uMessage) {
                super.handleMessage(context, uMessage);
                XLog.d(TAG, "-------------------- handleMessage --------------------");
            }

            @Override
            public int getNotificationDefaults(Context context, UMessage msg) {
                XLog.d(TAG, "-------------------- getNotificationDefaults --------------------");
                // The result is a bit mask. Both settings on gives DEFAULT_SOUND |
                // DEFAULT_VIBRATE, and sound on with vibration off gives DEFAULT_SOUND alone.
                boolean enableSound = SettingHelper.getNotificationPlaySound(context);
                boolean enableVibrate = SettingHelper.getNotificationPlayVibrate(context);
                if (enableSound && enableVibrate) {
                    return Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
                } else if (enableSound) {
                    return Notification.DEFAULT_SOUND;
                } else if (enableVibrate) {
                    return Notification.DEFAULT_VIBRATE;
                }
                // When sound and vibration are both off, this returns 0.
                return 0;
            }

            //开启静音时，22点至次日8点处于免打扰时段
            @Override
            public boolean isInNoDisturbTime(Context context) {
                XLog.d(TAG, "-------------------- isInNoDisturbTime --------------------");
                boolean silent = SettingHelper.isSilence(context);
                // The hour is 0 to 23 in the device's local time. The window wraps past midnight,
                // so the check uses OR: hours 23 and 7 fall inside it, while 8 and 21 fall through
                // to the superclass.
                int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                if (silent && (hour >= 22 || hour < 8)) {
                    return true;
                }
                // When silence is off, or the hour is outside the window, the SDK's own no-disturb
                // rule decides.
                return super.isInNoDisturbTime(context);
            }

            @Override
            public Notification getNotification(Context context, UMessage msg) {
                XLog.d(TAG, "-------------------- getNotification --------------------");
                Map<String, String> extra = msg.extra;
                // The action is handed to the service as a side effect of building the
                // notification. Null or empty extras, or a blank action, skip that step, and the
                // default notification is returned in every case.
                if (extra != null && !extra.isEmpty()) {
                    String action = extra.get("action");
                    XLog.d(TAG, "action - {}", action);
                    if (StringUtils.isNotBlank(action)) {
                        PushJobIntentService.startActionNewPushNotification(context, action);
                    }
                }
                return super.getNotification(context, msg);
            }

            @Override
            public void dealWithCustomMessage(Context context, UMessage uMessage) {
                XLog.d(TAG, "-------------------- dealWithCustomMessage --------------------");
                super.dealWithCustomMessage(context, uMessage);
                String custom = uMessage.custom;
                XLog.d(TAG, "透传消息自定义报文：custom - {}", custom);
                // PushUtils parses the raw custom payload. A null result, or a message whose
                // action is blank, starts nothing.
                Message pushMessage = PushUtils.toPushMessage(custom);
                if (pushMessage != null) {
                    String action = pushMessage.getAction();
                    if (StringUtils.isNotBlank(action)) {
                        PushJobIntentService.startActionNewPushMessage(context, action);
                    }
                }
            }
        };

        mPushAgent.setMessageHandler(messageHandler);

        //注册推送服务
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回deviceToken
                XLog.d(TAG, "注册成功：deviceToken：-------->  " + deviceToken);
                // The token is reported only if someone is logged in when this callback runs.
                // Nothing in this class sends it again after a later login.
                if (LoginHelper.isLogin(application.getApplicationContext())) {
                    PushJobIntentService.startActionUpdatePushInfo(application.getApplicationContext(),
                            getPushChannel(), deviceToken);
                }
            }

            @Override
            public void onFailure(String s, String s1) {
                XLog.e(TAG, "注册失败：-------->  " + "s:" + s + ",s1:" + s1);

                // A failure is logged and reported, and nothing in this method retries the
                // registration.
                ReportHelper.reportException(String.format(Locale.CHINA, "推送注册失败： s - %s, s1 - %s", s, s1));
            }
        });

        XLog.d(TAG, "注册华为推送");
        HuaWeiRegister.register(application);

        XLog.d(TAG, "注册VIVO推送");
        VivoRegister.register(application);

        XLog.d(TAG, "注册XIAOMI推送");
        MiPushRegistar.register(application, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");

        XLog.d(TAG, "注册OPPO推送");
        OppoRegister.register(application, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
    }

    /**
     * This fixed channel name goes to startActionUpdatePushInfo together with the device token.
     */
    public static String getPushChannel() {
        return "Umeng";
    }

    public static String getPushChannelID(Context context) {
        return PushAgent.getInstance(context).getRegistrationId();
    }

    public static void cancelNotifications(Application application) {
        // The cast requires the Application passed in to be a MyApplication; any other Application
        // type throws ClassCastException here.
        boolean top = ((MyApplication) application).isUiTop();
        // When the UI is not on top, existing notifications stay in place.
        if (top) {
            NotificationManagerCompat.from(application.getApplicationContext()).cancelAll();
        }
    }
}
