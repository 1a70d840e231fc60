/*
 * Forwards handled errors to Bugly as caught exceptions; null input is ignored.
 */
package com.evtemex.happysex.content

import com.tencent.bugly.crashreport.CrashReport

/**
 * Crash SDK 数据上报统计
 */
object ReportHelper {

    @JvmStatic
    fun reportException(e: Throwable?) {
        if (e != null) {
            CrashReport.postCatchedException(e)
        }
    }

    @JvmStatic
    fun reportException(err: String?) {
        if (err != null) {
            // A plain message is wrapped in an Exception, so the reported stack trace starts in
            // this method; any Exception from posting it is swallowed.
            try {
                CrashReport.postCatchedException(Exception(err))
            } catch (e: Exception) {
            }
        }
    }
}
