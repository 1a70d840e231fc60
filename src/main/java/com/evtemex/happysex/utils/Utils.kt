/*
 * Converts between pipe-separated tag strings and lists, checks connectivity, and collects device
 * and app details into a DeviceInfo. It also starts another app's launcher activity by explicit
 * component and reads the publish channel from manifest metadata. The screen size in DeviceInfo
 * comes from UIHelper.getScreenSize.
 */
package com.evtemex.happysex.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.text.TextUtils
import com.evtemex.happysex.kotlin.getMetaDataValue
import com.evtemex.happysex.kotlin.getVersionCode
import com.evtemex.happysex.kotlin.getVersionName
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.repository.dto.DeviceInfo
import com.ut.device.UTDevice

object Utils {

    fun userTagsToList(tags: String?): List<String> {
        return if (tags == null) {
            ArrayList()
        } else if (TextUtils.isEmpty(tags)) {
            ArrayList()
        } else {
            // The split keeps empty pieces, e.g. "a||b" gives ["a", "", "b"].
            Regex("\\|").split(tags)
        }
    }

    /**
     * Joins the tags with "|", and an empty list gives "". Because the separator is skipped while
     * the builder is still empty, a leading empty tag gets no separator, e.g. ["", "b"] gives "b".
     */
    fun userTagsToString(tags: List<String>): String {
        val sb = StringBuilder()
        for (it in tags) {
            if (sb.isEmpty()) {
                sb.append(it)
            } else {
                sb.append("|")
                sb.append(it)
            }
        }
        return sb.toString()
    }

    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = manager.activeNetworkInfo
        // Returns false when there is no active network.
        return info != null && info.isConnected
    }

    fun getDeviceInfo(context: Context): DeviceInfo {
        val screenSize = UIHelper.getScreenSize(context)
        return DeviceInfo().also {
            it.deviceToken = getDeviceToken(context)
            it.appVersionCode = getVersionCode(context).toFloat()
            it.appVersionName = getVersionName(context)
            it.osVersionCode = Build.VERSION.SDK_INT.toFloat()
            it.osVersionName = Build.VERSION.RELEASE
            it.deviceModel = Build.MODEL
            it.manufacturer = Build.MANUFACTURER
            it.deviceBrand = Build.BRAND
            it.deviceBoard = Build.BOARD
            it.deviceDisplay = Build.DISPLAY
            it.deviceFingerprint = Build.FINGERPRINT
            // Written as width "x" height, e.g. "1080x2340".
            it.displaySize = "${screenSize.x}x${screenSize.y}"
        }
    }

    fun getDeviceToken(context: Context): String {
        return UTDevice.getUtdid(context)
    }

    fun openWeChatApp(activity: Activity) {
        openApp(activity, "com.tencent.mm", "com.tencent.mm.ui.LauncherUI", "微信")
    }

    fun openQQApp(activity: Activity) {
        openApp(activity, "com.tencent.mobileqq", "com.tencent.mobileqq.activity.SplashActivity", "QQ")
    }

    /**
     * Starts the named activity as a MAIN/LAUNCHER intent in a new task. If the app is not
     * installed, the ActivityNotFoundException is caught and a toast names the app. Any other
     * exception propagates.
     */
    private fun openApp(activity: Activity, pkn: String, activityName: String, appName: String) {
        try {
            val componentName = ComponentName(pkn, activityName)
            val intent = Intent()
            intent.action = "android.intent.action.MAIN"
            intent.addCategory("android.intent.category.LAUNCHER")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.component = componentName
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showText(activity, "无法打开[${appName}], 请检查是否已安装${"[${appName}]"}")
        }
    }

    fun getPublishChannel(context: Context): String {
        // Falls back to "Develop" when the metadata key is absent.
        return getMetaDataValue(context, "UMENG_CHANNEL") ?: "Develop"
    }
}
