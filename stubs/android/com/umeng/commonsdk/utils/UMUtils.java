// Stand-in for Umeng's com.umeng.commonsdk.utils.UMUtils (not served): the one helper called,
// telling whether this is the app's main process.
package com.umeng.commonsdk.utils;

import android.app.Application;
import android.content.Context;
import android.os.Build;

public final class UMUtils {
    private UMUtils() {
    }

    /** True when the process is named after the package (or its name is unknown). */
    public static boolean isMainProgress(Context context) {
        // Below API 28 the name is not looked up, so every process counts as the main one.
        String process = Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : null;
        return process == null || process.isEmpty() || process.equals(context.getPackageName());
    }
}
