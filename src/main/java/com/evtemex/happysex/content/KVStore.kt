/*
 * Thin wrapper over MMKV: init must run once before getInstance, which returns the default MMKV
 * instance.
 */
package com.evtemex.happysex.content

import android.content.Context
import android.util.Log
import com.tencent.mmkv.MMKV

/**
 * 本地键值对存储服务工具类
 */
object KVStore {
    private const val TAG = "KVStore"

    fun init(context: Context?) {
        val dir = MMKV.initialize(context)
        Log.d(TAG, "MMKV initialize result: root dir - " + dir)
    }

    fun getInstance(): MMKV {
        return MMKV.defaultMMKV()
    }
}
