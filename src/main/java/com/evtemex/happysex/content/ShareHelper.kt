/*
 * Records a Umeng analytics event by its ID.
 */
package com.evtemex.happysex.content

import android.content.Context
import android.util.Log
import com.umeng.analytics.MobclickAgent

object ShareHelper {
    private const val TAG = "ShareHelper"

    /**
     * 添加事件
     */
    fun addEvent(context: Context, eventId: String) {
        // An Exception from the analytics call is logged and sent to Bugly instead of reaching the
        // caller.
        try {
            MobclickAgent.onEvent(context, eventId)
        } catch (e: Exception) {
            Log.e(TAG, "统计事件失败", e)
            ReportHelper.reportException(e)
        }
    }
}
