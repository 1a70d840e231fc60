/*
 * OkHttp interceptor that stamps each outgoing request with client identity headers: the OS name,
 * app version code, device token, publish channel and push channel details. Each value is read
 * fresh from the application on every call.
 */
package com.evtemex.happysex.api;

import android.app.Application;

import com.evtemex.happysex.push.PushHelper;
import com.evtemex.happysex.utils.Utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.android.commons.lang3.StringUtils;

public class ApiHeadersInterceptor implements Interceptor {
    private final Application application;

    public ApiHeadersInterceptor(Application application) {
        this.application = application;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        int versionCode = Utils.getAppVersionCode(application);
        String deviceToken = Utils.getDeviceToken(application);
        String channel = PushHelper.getPushChannel();
        String channelId = PushHelper.getPushChannelID(application);
        String publishChannel = Utils.getPublishChannel(application);
        // Blank or null values are replaced by an empty string because OkHttp's header() rejects a
        // null value. The header is then still sent, just empty.
        if (StringUtils.isBlank(deviceToken)) {
            deviceToken = "";
        }
        if (StringUtils.isBlank(channel)) {
            channel = "";
        }
        if (StringUtils.isBlank(channelId)) {
            channelId = "";
        }
        if (StringUtils.isBlank(publishChannel)) {
            publishChannel = "";
        }

        // header() replaces any header of the same name already set on the request rather than
        // adding a duplicate, so these values win over ones the caller supplied.
        request = request.newBuilder()
                .header(ApiHeaders.HEADER_OS, "Android")
                .header(ApiHeaders.HEADER_CLIENT_VERSION, String.valueOf(versionCode))
                .header(ApiHeaders.HEADER_DEVICE_TOKEN, deviceToken)
                .header(ApiHeaders.HEADER_PUBLISH_CHANNEL, publishChannel)
                .header(ApiHeaders.HEADER_PUSH_CHANNEL, channel)
                .header(ApiHeaders.HEADER_PUSH_CHANNEL_ID, channelId)
                .build();

        return chain.proceed(request);
    }
}
