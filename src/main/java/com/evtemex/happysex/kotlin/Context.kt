/*
 * Extension helpers on Context for key-value storage, app meta-data and version lookup, APK
 * install intents and the clipboard. Objects are stored as Gson JSON strings through KVStore and
 * parsed back on read, while putString alone writes to the default MMKV instance. Lookups that can
 * fail log under TAG and fall back to null, 0 or false instead of throwing.
 */
package com.evtemex.happysex.kotlin

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Log

import androidx.core.content.FileProvider

import com.evtemex.happysex.content.KVStore
import com.evtemex.kotlin.text.nullToEmpty
import com.tencent.mmkv.MMKV

import java.io.File

private const val TAG = "Context"

fun Context.getAssetFileAsString(path: String): String =
  assets.open(path).bufferedReader().use { it.readText() }

fun Context.removeKey(key: String) {
  KVStore.getInstance().remove(key)
}

fun Context.putObject(key: String, value: Any?) {
  KVStore.getInstance().putString(key, value.jsonString())
}

fun Context.putString(key: String, value: String?) {
  MMKV.defaultMMKV().putString(key, value)
}

/**
 * Reads the JSON written by putObject; a missing key or JSON that does not fit clazz yields null,
 * since jsonParseTo catches parse errors.
 */
fun <T> Context.getObject(key: String, clazz: Class<T>): T? =
  KVStore.getInstance().getString(key, null)?.jsonParseTo(clazz)

fun Context.getString(key: String, defaultValue: String?) = KVStore.getInstance().getString(key, defaultValue)

fun Context.putBoolean(key: String, value: Boolean) {
  KVStore.getInstance().putBoolean(key, value)
}

fun Context.getBoolean(key: String, defaultValue: Boolean) = KVStore.getInstance().getBoolean(key, defaultValue)

fun Context.putInt(key: String, value: Int) {
  KVStore.getInstance().putInt(key, value)
}

fun Context.getInt(key: String, defaultValue: Int) = KVStore.getInstance().getInt(key, defaultValue)

fun Context.putLong(key: String, value: Long) {
  KVStore.getInstance().putLong(key, value)
}

fun Context.getLong(key: String, defaultValue: Long) = KVStore.getInstance().getLong(key, defaultValue)


fun Context.getMetaDataValue(key: String): String? =
  try {
    // If the manifest declares no meta-data, metaData is null and this call throws, which the
    // catch turns into null just like a lookup failure.
    packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData.getString(key)
  } catch (e: Exception) {
    Log.e(TAG, "获取MetaData信息出现异常", e)
    null
  }

fun getAppVersionCodeO(context: Context): Int = try {
  context.packageManager.getPackageInfo(context.packageName, 0).versionCode
} catch (e: Exception) {
  Log.e(TAG, "获取版本号出现异常", e)
  0
}

@SuppressLint("NewApi")
fun getAppVersionCodeP(context: Context): Int = try {
  // longVersionCode exists only from API 28, hence the lint suppression; toInt keeps the low 32
  // bits, so a long code of 0x1_0000_0005 comes back as 5.
  context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toInt()
} catch (e: Exception) {
  Log.e(TAG, "获取版本号出现异常", e)
  0
}

fun Context.getVersionCode(): Int {
  // Choosing by SDK keeps the API 28 call in getAppVersionCodeP from running on older releases.
  return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) getAppVersionCodeP(this)
  else getAppVersionCodeO(this)
}

fun Context.getVersionName(): String =
  try {
    // versionName may be null; it and the null from the catch both pass through nullToEmpty so the
    // declared String result is non-null.
    packageManager.getPackageInfo(packageName, 0).versionName
  } catch (e: Exception) {
    Log.e(TAG, "获取版本名称出现异常", e)
    null
  }.nullToEmpty()

fun Context.installApk(apkFile: File): Boolean {
  val intent = Intent(Intent.ACTION_VIEW)
  val URI: Uri
  // From N on, the APK is shared through FileProvider; a provider with authority packageName +
  // ".fileprovider" must be declared and cover the file's path, or getUriForFile throws.
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    // Assigning flags replaces any earlier ones, so the read grant has to be added after this
    // line.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    URI = FileProvider.getUriForFile(this, "${packageName}.fileprovider", apkFile)
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    intent.setDataAndType(URI, "application/vnd.android.package-archive")
  } else {
    URI = apkFile.toFileUri(this)
    intent.setDataAndType(URI, "application/vnd.android.package-archive")
  }
  // Returns true once the activity is started; exceptions from getUriForFile or startActivity are
  // not caught and reach the caller.
  startActivity(intent)
  return true
}

fun <T : CharSequence> Context.setClipboardData(text: T?): Boolean {
  try {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("Label", text))
  } catch (e: Exception) {
    Log.e(TAG, "复制到剪切板出现异常", e)
    return false
  }
  return true
}

// The same members called as plain functions or as properties.
@JvmName("getMetaDataValueOf")
fun getMetaDataValue(context: Context, key: String): String? = context.getMetaDataValue(key)

/**
 * Each plain form would compile to the same static signature as its extension, such as
 * getVersionCode(Context), so it and the property getter below take distinct JVM names.
 */
@JvmName("getVersionCodeOf")
fun getVersionCode(context: Context): Int = context.getVersionCode()

val Context.versionCode: Int
  @JvmName("versionCodeOf") get() = getVersionCode()

@JvmName("getVersionNameOf")
fun getVersionName(context: Context): String = context.getVersionName()

val Context.versionName: String
  @JvmName("versionNameOf") get() = getVersionName()

@JvmName("setClipboardDataOf")
fun <T : CharSequence> setClipboardData(context: Context, text: T?): Boolean = context.setClipboardData(text)
