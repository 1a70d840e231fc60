/*
 * OkHttp interceptor that adds the stored login user id and token to every request. Both are read
 * from saved settings at call time, so a new login applies to the next request.
 */
package com.evtemex.happysex.api;

import android.app.Application;

import com.evtemex.happysex.content.SettingHelper;
import com.evtemex.happysex.dto.LoginInfo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.android.commons.lang3.StringUtils;

public class AuthenticationInterceptor implements Interceptor {
    private final Application application;

    public AuthenticationInterceptor(Application application) {
        this.application = application;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        LoginInfo loginInfo = SettingHelper.getLoginInfo(application);
        String uid = loginInfo.uid;
        String token = loginInfo.token;

        // A logged-out state still sends both headers, empty, since OkHttp refuses null header
        // values.
        if (StringUtils.isBlank(uid)) {
            uid = "";
        }
        if (StringUtils.isBlank(token)) {
            token = "";
        }

        request = request.newBuilder()
                .header(ApiHeaders.HEADER_UID, uid)
                .header(ApiHeaders.HEADER_LOGIN_TOKEN, token)
                .build();
        return chain.proceed(request);
    }
}
