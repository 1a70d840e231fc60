/*
 * Reads and writes app settings through Context extension functions, keyed by string. Login info
 * is one object under a versioned key. The current user's ID from that object scopes the VIP,
 * avatar, gender, notification and greeting settings by being appended to their keys. When
 * blankToNull returns null for that ID, per-user setters write nothing and getters return fixed
 * defaults. Other flags are keyed by device token, app version, OS version or channel, so they
 * reset when those change.
 */
package com.evtemex.happysex.content

import android.content.Context
import android.util.Log
import com.evtemex.happysex.kotlin.getBoolean
import com.evtemex.happysex.kotlin.getLong
import com.evtemex.happysex.kotlin.getObject
import com.evtemex.happysex.kotlin.getString
import com.evtemex.happysex.kotlin.getVersionCode
import com.evtemex.happysex.kotlin.putBoolean
import com.evtemex.happysex.kotlin.putInt
import com.evtemex.happysex.kotlin.putLong
import com.evtemex.happysex.kotlin.putObject
import com.evtemex.happysex.kotlin.putString
import com.evtemex.happysex.kotlin.removeKey
import com.evtemex.happysex.ui.modules.login.LoginInfo
import com.evtemex.happysex.utils.Utils
import com.evtemex.kotlin.text.blankToNull

/**
 * 应用设置存储工具类
 */
object SettingHelper {
    private const val VERSION = 4
    /**
     * For VERSION 4 the key is LOGIN_TOKEN_4; raising VERSION points to a new key, so login info
     * saved under the old key is no longer read and users appear logged out.
     */
    private const val KEY_LOGIN_INFO = "LOGIN_TOKEN_$VERSION"

    fun removeLoginInfo(context: Context) {
        context.removeKey(KEY_LOGIN_INFO)
    }

    @JvmStatic
    fun setLoginInfo(context: Context, loginInfo: LoginInfo) {
        context.putObject(KEY_LOGIN_INFO, loginInfo)
    }

    @JvmStatic
    fun getLoginInfo(context: Context): LoginInfo? {
        return context.getObject(KEY_LOGIN_INFO, LoginInfo::class.java)
    }

    @JvmStatic
    fun getLoginUserId(context: Context): String {
        val loginInfo = this.getLoginInfo(context)
        // Returns an empty uid when no login info is stored, which the per-user methods below test
        // before building their keys.
        return loginInfo?.uid ?: ""
    }

    @JvmStatic
    fun isLogin(context: Context): Boolean {
        val loginInfo = this.getLoginInfo(context) ?: return false
        // Both uid and token must be non-blank; stored info with either one blank counts as logged
        // out.
        return loginInfo.uid.isNotBlank() && loginInfo.token.isNotBlank()
    }

    private const val TAG = "SettingHelper"

    /**
     * 设置已同意隐私政策标识
     */
    @JvmStatic
    fun setAgreePrivacyAgreement(context: Context) {
        // One global key shared by all accounts, so the agreement survives removeLoginInfo;
        // nothing here clears it.
        context.putBoolean("SETTING_PERMISSIONS_PROMPT", true)
    }

    /**
     * 是否已同意隐私政策
     */
    @JvmStatic
    fun hasAgreePrivacyAgreement(context: Context): Boolean {
        return context.getBoolean("SETTING_PERMISSIONS_PROMPT", false)
    }

    /**
     * 设置当前登录用户是否是VIP用户
     */
    fun setCurrentUserVip(context: Context, vip: Boolean) {
        // When blankToNull yields null for the uid the write is skipped; otherwise the key ends in
        // the uid, e.g. SETTING_CURRENT_USER_IS_VIP_u1 for uid u1.
        val uid = this.getLoginUserId(context).blankToNull() ?: return
        context.putBoolean("SETTING_CURRENT_USER_IS_VIP_$uid", vip)
    }

    /**
     * 当前登录用户是否是VIP用户
     */
    @JvmStatic
    fun isCurrentUserVip(context: Context): Boolean {
        val uid = this.getLoginUserId(context).blankToNull() ?: return false
        return context.getBoolean("SETTING_CURRENT_USER_IS_VIP_$uid", false)
    }

    /**
     * 设置当前登录用户头像thumb
     */
    fun setCurrentUserAvatarThumb(context: Context, avatarThumb: String?) {
        val uid = this.getLoginUserId(context).blankToNull() ?: return
        context.putString("SETTING_CURRENT_USER_AVATAR_THUMB_$uid", avatarThumb)
    }

    /**
     * 设置当前登录用户性别
     */
    fun setCurrentUserGender(context: Context, gender: String) {
        val uid = this.getLoginUserId(context).blankToNull() ?: return
        context.putString("SETTING_CURRENT_USER_GENDER_$uid", gender)
    }

    /**
     * 判断当前登录用户性别是不是参数($gender)的性别
     */
    @JvmStatic
    fun equalsCurrentUserGender(context: Context, gender: String): Boolean {
        val uid = this.getLoginUserId(context).blankToNull() ?: return false
        // Also false when no gender was stored, since a null stored value never equals the
        // non-null argument.
        return gender == context.getString("SETTING_CURRENT_USER_GENDER_$uid", null)
    }

    /**
     * 设置消息免打扰
     */
    @JvmStatic
    fun setSilence(context: Context, uid: String, silence: Boolean) {
        // Keyed by the uid passed in, while isSilence reads by the logged-in uid, so a value set
        // for another uid does not affect isSilence.
        context.putBoolean("SETTING_NOTIFICATION_SILENCE_$uid", silence)
    }

    /**
     * 消息免打扰
     */
    @JvmStatic
    fun isSilence(context: Context): Boolean {
        // Defaults to true both when logged out and when nothing is stored; sound also defaults to
        // true, while vibrate defaults to false.
        val uid = this.getLoginUserId(context).blankToNull() ?: return true
        return context.getBoolean("SETTING_NOTIFICATION_SILENCE_$uid", true)
    }

    /**
     * 设置 消息通知时播放声音
     */
    fun setNotificationPlaySound(context: Context, enable: Boolean) {
        val uid = this.getLoginUserId(context).blankToNull() ?: return
        context.putBoolean("SETTING_NOTIFICATION_PLAY_SOUND_$uid", enable)
    }

    /**
     * 消息通知时播放声音
     */
    @JvmStatic
    fun getNotificationPlaySound(context: Context): Boolean {
        val uid = this.getLoginUserId(context).blankToNull() ?: return true
        return context.getBoolean("SETTING_NOTIFICATION_PLAY_SOUND_$uid", true)
    }

    /**
     * 设置 消息通知时震动
     */
    fun setNotificationPlayVibrate(context: Context, enable: Boolean) {
        val uid = this.getLoginUserId(context).blankToNull() ?: return
        context.putBoolean("SETTING_NOTIFICATION_PLAY_VIBRATE_$uid", enable)
    }

    /**
     * 消息通知时震动
     */
    @JvmStatic
    fun getNotificationPlayVibrate(context: Context): Boolean {
        val uid = this.getLoginUserId(context).blankToNull() ?: return false
        return context.getBoolean("SETTING_NOTIFICATION_PLAY_VIBRATE_$uid", false)
    }

    /**
     * 设置已经更新当前AppVersion设备数据上报标识
     */
    @JvmStatic
    fun setUpdateDeviceInfo(context: Context, appVer: Int, osVer: Int) {
        // One flag per app and OS version pair: appVer 12 with osVer 30 uses
        // SETTING_UPDATE_DEVICE_INFO_12_30, so an upgrade of either yields a new key and
        // hasUpdateDeviceInfo returns false again.
        context.putBoolean("SETTING_UPDATE_DEVICE_INFO_${appVer}_$osVer", true)
    }

    /**
     * 当前AppVersion的设备是否已经进行数据上报
     */
    @JvmStatic
    fun hasUpdateDeviceInfo(context: Context, appVer: Int, osVer: Int): Boolean {
        return context.getBoolean("SETTING_UPDATE_DEVICE_INFO_${appVer}_$osVer", false)
    }

    /**
     * 设置客户端参数配置下载数
     */
    @JvmStatic
    fun setClientParamsCount(context: Context, count: Int) {
        Log.d(TAG, "set client params count - " + count)
        // Keyed by device token rather than by user, so the count is shared across accounts on
        // this device.
        context.putInt("SETTING_CLIENT_PARAMS_COUNT_${Utils.getDeviceToken(context)}", count)
    }

    /**
     * 设置闪屏广告显示标识
     */
    @JvmStatic
    fun setSplashAdShowFlag(context: Context, show: Boolean) {
        // The key joins channel, version code and device token, so the flag reads false again
        // after any of them changes; isSplashAdShow builds the same key.
        val versionCode = context.getVersionCode()
        context.putBoolean(
            "SETTING_AD_SHOW_${Utils.getPublishChannel(context)}_${versionCode}_${
                Utils.getDeviceToken(context)
            }",
            show
        )
    }

    /**
     * 闪屏广告是否已经显示
     */
    @JvmStatic
    fun isSplashAdShow(context: Context): Boolean {
        val versionCode = context.getVersionCode()
        return context.getBoolean(
            "SETTING_AD_SHOW_${Utils.getPublishChannel(context)}_${versionCode}_${
                Utils.getDeviceToken(context)
            }",
            false
        )
    }

    @JvmStatic
    fun setLastChatMsgTime(context: Context, userId: String?, time: Long) {
        // userId is nullable, and a null value enters the key as the text null, so all null calls
        // share one entry; getLastChatMsgTime returns 0 when nothing is stored.
        context.putLong("SETTING_LAST_CHAT_MSG_TIME_$userId", time)
    }

    /**
     * 用户最后聊天信息更新时间
     */
    @JvmStatic
    fun getLastChatMsgTime(context: Context, userId: String?): Long {
        return context.getLong("SETTING_LAST_CHAT_MSG_TIME_$userId", 0L)
    }

    fun setLastHiContent(context: Context, text: String?) {
        val uid = this.getLoginUserId(context).blankToNull() ?: return
        // Greeting text is kept per logged-in user; getLastHiContent returns null when logged out
        // or unset.
        return context.putString("SETTING_LAST_HI_CONTENT_$uid", text)
    }

    fun getLastHiContent(context: Context): String? {
        val uid = this.getLoginUserId(context).blankToNull() ?: return null
        return context.getString("SETTING_LAST_HI_CONTENT_$uid", null)
    }
}
