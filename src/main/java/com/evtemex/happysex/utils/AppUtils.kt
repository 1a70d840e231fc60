/*
 * Reads facts about the running app from the package manager, namely a manifest meta-data string,
 * the version name and the version code, and launches other apps through an explicit launcher
 * intent. Each lookup catches its exception, logs it through XLog and falls back to null, an empty
 * string or 0. The version code comes from one of two readers chosen by SDK level. A failed launch
 * is reported with a ToastUtils toast instead of being thrown.
 */
package com.evtemex.happysex.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.RequiresApi
import com.evtemex.xlog.XLog
import java.util.Locale

object AppUtils {
    
    private const val TAG = "AppUtils"
    
    /**
     * 获取AppInfo中保存的MetaData信息
     *
     * @param context      上下文
     * @param metaDataName MetaData名称
     * @return MetaData数据
     */
    @JvmStatic
    fun getAppInfoMetaData(context: Context, metaDataName: String?): String? {
        return try {
            // GET_META_DATA is needed for the Bundle to be filled. The Bundle is null without that
            // flag, and also when the manifest declares no meta-data, so getString then throws and
            // the catch returns null.
            val applicationInfo =
                context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            applicationInfo.metaData.getString(metaDataName)
        } catch (e: Exception) {
            XLog.e(TAG, "获取MetaData信息出现异常", e)
            null
        }
    }
    
    /**
     * 打开微信APP的启动入口
     */
    fun openWeChatApp(activity: Activity) {
        openApp(activity, "com.tencent.mm", "com.tencent.mm.ui.LauncherUI", "微信")
    }
    
    /**
     * 打开QQ应用的启动入口
     */
    fun openQQApp(activity: Activity) {
        openApp(activity, "com.tencent.mobileqq", "com.tencent.mobileqq.activity.SplashActivity", "QQ")
    }
    
    /**
     * 打开APP
     * @param activity     活动实例
     * @param pkn          包名
     * @param activityName Activity全称
     * @param appName      App名称
     */
    private fun openApp(activity: Activity, pkn: String, activityName: String, appName: String) {
        try {
            val cn = ComponentName(pkn, activityName)
            val intent = Intent()
            // MAIN and LAUNCHER with an explicit component open the target the way a home-screen
            // tap would; NEW_TASK starts it in its own task.
            intent.action = Intent.ACTION_MAIN
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.component = cn
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val str = String.format(Locale.CANADA, "无法打开[%s], 请检查是否已安装[%s]", appName, appName)
            ToastUtils.showText(activity, str)
        }
    }
    
    /**
     * 获取当前APP版本名称
     *
     * @param context 上下文，建议传入`getApplicationContext()`
     * @return 当前APP版本名称
     */
    @JvmStatic
    fun getAppVersionName(context: Context): String {
        var versionName = ""
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // A null versionName keeps the empty default, which is also what an exception leaves
            // behind.
            versionName = packageInfo.versionName ?: versionName
        } catch (e: Exception) {
            XLog.e(TAG, "获取版本名称出现异常", e)
        }
        return versionName
    }
    
    /**
     * 获取当前APP版本号
     *
     * @param context 上下文，建议传入`getApplicationContext()`
     * @return 当前APP版本号
     */
    @JvmStatic
    fun getAppVersionCode(context: Context): Int {
        // longVersionCode only exists from API 28, so older devices read the deprecated int field
        // instead.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getAppVersionCodeP(context)
        } else {
            getAppVersionCodeO(context)
        }
    }
    
    /**
     * 获取当前APP版本号(Build.VERSION.SDK_INT < 28)
     *
     * @param context 上下文，建议传入`getApplicationContext()`
     * @return 当前APP版本号
     */
    @Suppress("deprecation")
    @JvmStatic
    fun getAppVersionCodeO(context: Context): Int {
        var versionCode = 0
        try {
            val packageInfo = context.packageManager
                .getPackageInfo(context.packageName, 0)
            versionCode = packageInfo.versionCode
        } catch (e: Exception) {
            XLog.e(TAG, "获取版本号出现异常", e)
        }
        return versionCode
    }
    
    /**
     * 获取当前APP版本号(Build.VERSION.SDK_INT >= 28)
     *
     * @param context 上下文，建议传入`getApplicationContext()`
     * @return 当前APP版本号
     */
    @RequiresApi(Build.VERSION_CODES.P)
    @JvmStatic
    fun getAppVersionCodeP(context: Context): Int {
        var versionCode = 0
        try {
            val packageInfo = context.packageManager
                .getPackageInfo(context.packageName, 0)
            // toInt keeps only the low 32 bits, dropping any versionCodeMajor stored in the upper
            // half; ordinary codes come back unchanged.
            versionCode = packageInfo.longVersionCode.toInt()
        } catch (e: Exception) {
            XLog.e(TAG, "获取版本号出现异常", e)
        }
        return versionCode
    }
}
