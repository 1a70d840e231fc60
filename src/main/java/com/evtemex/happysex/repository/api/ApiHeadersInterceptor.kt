/*
 * Adds client and device headers to requests as an OkHttp interceptor. Each call reads the OS,
 * client version, device token, publish channel and push channel values, copies the request with
 * those headers, and passes the copy on down the chain.
 */
package com.evtemex.happysex.repository.api

import android.content.Context
import com.evtemex.happysex.kotlin.getVersionCode
import com.evtemex.happysex.push.utils.PushHelper
import com.evtemex.happysex.utils.Utils
import okhttp3.Interceptor
import okhttp3.Response

class ApiHeadersInterceptor(private val context: Context) :
    Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val oldRequest = chain.request()

        // These values are read again on every request rather than cached, so whatever the helpers
        // return at call time is what gets sent.
        val appVersion = context.getVersionCode().toString()
        val deviceToken = Utils.getDeviceToken(context)
        val pushChannel = PushHelper.getPushChannel()
        val pushChannelId = PushHelper.getPushChannelID(context)
        val publishChannel = Utils.getPublishChannel(context)

        // OkHttp's header() replaces any existing value under the same name instead of adding a
        // second one, so these values override headers a caller already set.
        val builder = oldRequest.newBuilder()
            .header(ApiHeaders.HEADER_OS, "Android")
            .header(ApiHeaders.HEADER_CLIENT_VERSION, appVersion)
            .header(ApiHeaders.HEADER_DEVICE_TOKEN, deviceToken)
            .header(ApiHeaders.HEADER_PUBLISH_CHANNEL, publishChannel)
            .header(ApiHeaders.HEADER_PUSH_CHANNEL, pushChannel)
            .header(ApiHeaders.HEADER_PUSH_CHANNEL_ID, pushChannelId)

        return chain.proceed(builder.build())
    }
}
