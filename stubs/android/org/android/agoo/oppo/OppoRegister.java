// Stand-in for Umeng's OPPO vendor push registrar (org.android.agoo.oppo, not served): plain
// stand-in; there is no vendor push service here, so registering does nothing.
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
    }
}
