/*
 * Reads the build's publish channel from a fixed manifest meta-data key and compares it
 * case-insensitively against a given name.
 */
package com.evtemex.happysex.utils

import android.content.Context
import org.apache.android.commons.lang3.StringUtils

object PublishUtils {

    /**
     * 获取【AndroidManifest.xml/application/metaData/UMENG_CHANNEL】的
     */
    @JvmStatic
    fun getPublishChannel(context: Context): String? {
        return AppUtils.getAppInfoMetaData(context, "UMENG_CHANNEL")
    }

    /**
     * 是否为对应的发布渠道
     */
    @JvmStatic
    fun isPublishChannel(context: Context, channel: String): Boolean {
        // equalsIgnoreCase is null-safe, so a missing channel value gives false instead of
        // throwing.
        return StringUtils.equalsIgnoreCase(getPublishChannel(context), channel)
    }
}
