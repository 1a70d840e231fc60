/*
 * Pairs a video file and its duration with its thumbnail file and size.
 */
package com.evtemex.happysex.ui.modules.my

import com.evtemex.kotlin.util.Size

data class MyVideo(
    val videoFile: String, val duration: Int,
    val thumbFile: String, val thumbSize: Size
)
