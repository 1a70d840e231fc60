/*
 * Sets up push in two phases and offers notification helpers. preInit starts the ACCS channel and
 * pre-initializes the SDK, then runs init at once only outside the main process. init finishes SDK
 * setup and installs a message handler that applies the user's sound, vibrate and quiet-hours
 * settings and passes any message action to JobWorker. It then registers the device and, in the
 * main process only, the vendor channels. The other functions read registration state, open or
 * check notification settings, clear notifications and find the notification-click activity.
 */
package com.evtemex.happysex.push.utils

import android.app.Application
import android.app.Notification
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import com.evtemex.happysex.MyApplication
import com.evtemex.happysex.content.ReportHelper
import com.evtemex.happysex.content.SettingHelper
import com.evtemex.happysex.kotlin.jsonParseTo
import com.evtemex.happysex.push.PushConstants
import com.evtemex.happysex.push.msg.Message
import com.evtemex.happysex.utils.Utils
import com.evtemex.happysex.work.JobWorker
import com.evtemex.happysex.work.WorkerAction
import com.evtemex.kotlin.text.blankToNull
import com.taobao.accs.ACCSClient
import com.taobao.accs.AccsClientConfig
import com.taobao.accs.utl.ALog
import com.taobao.agoo.TaobaoRegister
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.utils.UMUtils
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent
import com.umeng.message.UmengMessageHandler
import com.umeng.message.entity.UMessage
import org.android.agoo.huawei.HuaWeiRegister
import org.android.agoo.oppo.OppoRegister
import org.android.agoo.vivo.VivoRegister
import org.android.agoo.xiaomi.MiPushRegistar
import java.util.Calendar

object PushHelper {

    private val TAG = "PushHelper"

    private const val PUSH_PROVIDER_NAME = "Umeng"

    /**
     * 预初始化
     *
     * @param context 上下文
     */
    fun preInit(context: Context) {
        //友盟通道--------------------------------------
        //注册ACCS通道tag
        try {
            // The ACCS app key is the push app key with an "umeng:" prefix, and the tag "default"
            // here must stay the same as the one passed to TaobaoRegister below.
            val config = AccsClientConfig.Builder()
                .setAppKey("umeng:" + PushConstants.APP_KEY)
                .setAppSecret(PushConstants.MESSAGE_SECRET)
                .setTag("default")
                .build()
            ACCSClient.init(context, config)
            TaobaoRegister.setAccsConfigTag(context, "default")
        } catch (e: Exception) {
            // A failure in ACCS setup is only printed, so the SDK pre-init below still runs.
            e.printStackTrace()
        }

        UMConfigure.preInit(context, PushConstants.APP_KEY, Utils.getPublishChannel(context))

        // In the main process preInit stops here, so init has to be called separately there.
        if (!isMainProcess(context)) {
            init(context)
        }
    }

    /**
     * 初始化，包括推送和日志
     *
     * @param context 上下文
     */
    fun init(context: Context) {
        // Full initialization reuses the app key and publish channel from preInit and adds the
        // phone device type and the message secret.
        UMConfigure.init(
            context,
            PushConstants.APP_KEY,
            Utils.getPublishChannel(context),
            UMConfigure.DEVICE_TYPE_PHONE,
            PushConstants.MESSAGE_SECRET
        )
        UMConfigure.setLogEnabled(false)

        val mPushAgent = PushAgent.getInstance(context)
        //--------------------------------------- Core API ---------------------------------------//
        mPushAgent.messageHandler = object : UmengMessageHandler() {

            override fun dealWithNotificationMessage(context: Context, uMessage: UMessage) {
                super.dealWithNotificationMessage(context, uMessage)
                Log.d(TAG, "-------------------- dealWithNotificationMessage --------------------")
            }

            override fun handleMessage(context: Context, uMessage: UMessage) {
                super.handleMessage(context, uMessage)
                Log.d(TAG, "-------------------- handleMessage --------------------")
            }

            // Example: with sound on and vibrate off the result is DEFAULT_SOUND alone, and with
            // both on it is the two flags together.
            override fun getNotificationDefaults(context: Context, uMessage: UMessage): Int {
                Log.d(TAG, "-------------------- getNotificationDefaults --------------------")
                // 声音
                val isPlaySound = SettingHelper.getNotificationPlaySound(context)
                // 震动
                val isPlayVibrate = SettingHelper.getNotificationPlayVibrate(context)
                // Sound and vibrate are bit flags combined with or; with both settings off none is
                // used.
                return if (isPlaySound && isPlayVibrate) {
                    Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE
                } else if (isPlaySound) {
                    Notification.DEFAULT_SOUND
                } else if (isPlayVibrate) {
                    Notification.DEFAULT_VIBRATE
                } else {
                    0
                }
            }

            override fun isInNoDisturbTime(context: Context): Boolean {
                Log.d(TAG, "-------------------- isInNoDisturbTime --------------------")
                //免打扰
                val noDisturb = SettingHelper.isSilence(context)
                // Quiet hours run from 22:00 to just before 08:00 and cross midnight, which is why
                // the two hour tests are joined by or. Hours 23 and 7 count but hour 8 does not.
                // Outside that window, or with the silence setting off, the base handler decides.
                val current = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                return if (noDisturb && (current >= 22 || current < 8)) {
                    true
                } else super.isInNoDisturbTime(context)
            }

            override fun getNotification(context: Context, uMessage: UMessage): Notification {
                Log.d(TAG, "-------------------- getNotification --------------------")
                // Only a non-empty action schedules the notification worker, and the base handler
                // builds the notification in both cases.
                val action = uMessage.extra["action"].blankToNull()
                if (!action.isNullOrEmpty())
                    JobWorker.startAction(context, WorkerAction.ACTION_PUSH_NOTIFICATION, action)
                return super.getNotification(context, uMessage)
            }

            override fun dealWithCustomMessage(context: Context, uMessage: UMessage) {
                Log.d(TAG, "-------------------- dealWithCustomMessage --------------------")
                super.dealWithCustomMessage(context, uMessage)
                // 自定义消息的内容为json格式
                val body = uMessage.custom
                Log.d(TAG, "透传消息自定义报文：custom - $body")

                // The custom body is parsed as a Message. If parsing gives null, or the action is
                // null or empty, no worker is started.
                val message = body.jsonParseTo(Message::class.java)

                val action = message?.action?.blankToNull()
                if (!action.isNullOrEmpty())
                    JobWorker.startAction(context, WorkerAction.ACTION_PUSH_CUSTOM, action)
            }
        }

        //--------------------------------------- 注册推送 ---------------------------------------//
        mPushAgent.register(object : IUmengRegisterCallback {

            // The token is only logged here. The push-info update is scheduled only for a
            // logged-in user, so a token that arrives before login starts no work.
            override fun onSuccess(deviceToken: String) {
                Log.i(TAG, "deviceToken --> $deviceToken")
                if (!SettingHelper.isLogin(context)) return
                JobWorker.startAction(context, WorkerAction.ACTION_UPDATE_PUSH_INFO)
            }

            override fun onFailure(errCode: String, errDesc: String) {
                // A failed registration is logged and reported with its code and description, and
                // no retry is made here.
                Log.e(TAG, "u-push register failure：--> code:$errCode,desc:$errDesc")
                ReportHelper.reportException("推送注册失败： s - $errCode, s1 - $errDesc")
            }
        })

        // Vendor channels are registered only in the main process, and preInit never reaches this
        // point there.
        if (isMainProcess(context)) {
            registerDeviceChannel(context)
        }
    }

    /**
     * 第三方 channel 的注册和初始化
     */
    private fun registerDeviceChannel(context: Context) {
        // Each vendor channel is registered in turn with its own credentials. The Huawei register
        // takes an Application, so the application context is cast to one.
        ALog.isPrintLog = true
        // 小米通道注册---------------------------------------
        MiPushRegistar.register(context, PushConstants.MI_ID, PushConstants.MI_KEY)

        // 华为通道注册---------------------------------------
        HuaWeiRegister.register(context.applicationContext as Application)

        // OPPO通道注册---------------------------------------
        OppoRegister.register(context, PushConstants.OPPO_KEY, PushConstants.OPPO_SECRET)

        // VIVO通道注册---------------------------------------
        VivoRegister.register(context)
    }

    /**
     * 判断是否是主进程
     */
    fun isMainProcess(context: Context) = UMUtils.isMainProgress(context)

    /**
     * 获取友盟推送通道 ID
     *
     * @param context 上下文
     * @return 友盟推送通道 ID
     */
    fun getPushChannelID(context: Context): String {
        // The id is read from the push agent on every call and is not cached here.
        return PushAgent.getInstance(context).registrationId
    }

    /**
     * 获取当前推送方式
     */
    fun getPushChannel() = PUSH_PROVIDER_NAME

    /**
     * 取消所有推送通知
     */
    fun cancelNotifications(application: Application) {
        // The application must be MyApplication or the cast throws. Notifications are cleared only
        // while isUiTop is true; otherwise nothing happens.
        if ((application as MyApplication).isUiTop) {
            NotificationManagerCompat.from(application.applicationContext).cancelAll()
        }
    }

    /**
     * 跳转到推送通知设置界面
     */
    fun openNotificationSetting(context: Context) {
        val intent = Intent()
        // Both branches open the same settings action and differ only in extras: the package extra
        // from API 26, and package plus uid below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            // 8.0及以后版本使用这个extra.  >=API 26
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
        } else {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            // 8.0以前版本使用这两个extra.  <= API 25
            intent.putExtra("app_package", context.packageName)
            intent.putExtra("app_uid", context.applicationInfo.uid)
        }
        // NEW_TASK lets the activity start from a non-Activity context such as the application.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * 判断是否已开启推送通知
     */
    fun isNotificationEnable(context: Context): Boolean {
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        return notificationManagerCompat.areNotificationsEnabled()
    }

    /**
    获取通知消息有效类名
     */
    fun getPushOpenActivityName(context: Context): String? {
        // Returns the first declared activity whose class name ends with
        // ".PushNotifyClickActivity", skipping blank names. It returns null if none matches or the
        // package declares no activities.
        val pi = context.packageManager.getPackageInfo(
            context.packageName,
            PackageManager.GET_ACTIVITIES
        )
        pi.activities?.forEach {
            val className = it.name
            Log.d(TAG, "activityName - $className")
            if (className.isNullOrBlank()) return@forEach
            if (className.endsWith(".PushNotifyClickActivity"))
                return className
        }
        return null
    }
}
