/*
 * Saves the logged-in user's ID and token in the default MMKV store and reads them back. A user
 * counts as logged in only when both stored values are non-blank. Each method does nothing, or
 * returns null, when the default store is unavailable. The Context parameters are never read.
 */
package com.evtemex.happysex.content;

import android.content.Context;

import com.evtemex.happysex.dto.LoginInfo;
import com.tencent.mmkv.MMKV;

import java.util.Locale;

import org.apache.android.commons.lang3.StringUtils;

public class LoginHelper {
    /**
     * This number is part of both key names, so changing it makes values saved under the old keys
     * invisible here; for example, "LOGIN_USER_ID_3" would become "LOGIN_USER_ID_4".
     */
    private static final int VERSION = 3;
    //登录UID
    private static final String KEY_LOGIN_USER_ID = String.format(Locale.CHINA, "LOGIN_USER_ID_%d", VERSION);
    //登录TOKEN
    private static final String KEY_LOGIN_TOKEN = String.format(Locale.CHINA, "LOGIN_TOKEN_%d", VERSION);

    public static void setLoginInfo(Context context, LoginInfo info) {
        MMKV kv = MMKV.defaultMMKV();
        if (kv == null) {
            return;
        }
        // A null info removes both keys, and isLogin then returns false. A non-null info
        // overwrites both keys, even when a field is null or blank.
        if (null != info) {
            kv.putString(KEY_LOGIN_USER_ID, info.uid);
            kv.putString(KEY_LOGIN_TOKEN, info.token);
        } else {
            kv.remove(KEY_LOGIN_USER_ID);
            kv.remove(KEY_LOGIN_TOKEN);
        }
    }

    public static String getLoginUserId(Context context) {
        MMKV kv = MMKV.defaultMMKV();
        if (kv == null) {
            return null;
        }
        return kv.getString(KEY_LOGIN_USER_ID, null);
    }

    public static String getLoginToken(Context context) {
        MMKV kv = MMKV.defaultMMKV();
        if (kv == null) {
            return null;
        }
        return kv.getString(KEY_LOGIN_TOKEN, null);
    }

    public static boolean isLogin(Context context) {
        return StringUtils.isNotBlank(getLoginUserId(context))
                && StringUtils.isNotBlank(getLoginToken(context));
    }

}
