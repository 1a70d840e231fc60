// Stand-in for Umeng's Huawei vendor push registrar (org.android.agoo.huawei, not served): plain
// stand-in; there is no vendor push service here, so registering does nothing.
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {
    public static void register(Application application) {
    }
}
