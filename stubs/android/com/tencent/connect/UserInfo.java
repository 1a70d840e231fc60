// Stand-in for the QQ SDK's com.tencent.connect.UserInfo (QQ sign-in service, not served): there
// is no QQ service to ask, so getUserInfo reports an error to its listener.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        listener.onError(new UiError(-2, "network error", "the QQ service cannot be reached"));
    }
}
