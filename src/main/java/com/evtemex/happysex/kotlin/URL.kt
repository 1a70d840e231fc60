/*
 * Downloads a URL into a given file with OkHttp, blocking the calling thread, and returns that
 * file on success or null on failure.
 */
package com.evtemex.happysex.kotlin

import android.util.Log

import com.evtemex.kotlin.io.toFile

import java.io.File
import java.net.URL
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.Request

private const val TAG = "NetExt"

inline fun URL.toFile(destination: File) = toFile(destination, null, null)

fun URL.toFile(destination: File, connectionTimeout: Long?, readTimeout: Long?): File? {
  try {
    val response = OkHttpClient.Builder().apply {
      // Timeouts are in milliseconds and set only when non-null, so 5000 means five seconds and
      // null keeps OkHttp's default.
      connectionTimeout?.apply { connectTimeout(this, TimeUnit.MILLISECONDS) }
      readTimeout?.apply { readTimeout(this, TimeUnit.MILLISECONDS) }
    }.build().newCall(Request.Builder().url(this).build()).execute()
    // A status outside 2xx closes the response and returns null without writing to destination.
    if (!response.isSuccessful) {
      response.close()
      return null
    }
    // A response with no body returns destination without writing anything to it.
    val body = response.body ?: return destination
    body.byteStream()?.use { it.toFile(destination) }
  } catch (e: Exception) {
    Log.e(TAG, "下载URL文件出现异常", e)
    return null
  }
  return destination
}
