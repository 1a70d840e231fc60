/*
 * Adds the stored user's Uid and LoginToken headers to requests passing through OkHttp, reading
 * the login info again on every call; when none is stored, the request goes on without them.
 */
package com.evtemex.happysex.repository.api

import android.content.Context
import com.evtemex.happysex.content.SettingHelper
import okhttp3.Interceptor
import okhttp3.Response

class AuthenticationInterceptor(private val context: Context) :
    Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val oldRequest = chain.request()
        val builder = oldRequest.newBuilder()
        val loginInfo = SettingHelper.getLoginInfo(context)
        if (loginInfo != null) {
            builder.header(ApiHeaders.HEADER_UID, loginInfo.uid)
                .header(ApiHeaders.HEADER_LOGIN_TOKEN, loginInfo.token)
        }
        return chain.proceed(builder.build())
    }
}
