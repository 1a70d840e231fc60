package com.evtemex.happysex.ui.modules.actives

import com.evtemex.kotlin.util.Size

/**
 * 动态视频基本信息
 */
data class ActiveVideo(
    val videoFile: String,  // 视频URL地址
    val duration: Int,      // 视频时长
    val thumbFile: String,
    val thumbSize: Size
)
