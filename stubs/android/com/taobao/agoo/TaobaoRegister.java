// Stand-in for the agoo push channel's com.taobao.agoo.TaobaoRegister (Umeng push transport, not
// served): plain stand-in that does nothing.
package com.taobao.agoo;

import android.content.Context;

public class TaobaoRegister {
    /**
     * Always reports onError; the QQ SDK fetches the profile and hands it to onComplete.
     */
    public static void setAccsConfigTag(Context context, String tag) {
    }
}
