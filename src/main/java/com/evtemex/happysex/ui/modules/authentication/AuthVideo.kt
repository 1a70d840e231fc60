/*
 * Holds a video file, its duration, and its thumbnail file and size.
 */
package com.evtemex.happysex.ui.modules.authentication

import com.evtemex.kotlin.util.Size

data class AuthVideo(val videoFile: String, val duration: Int, val thumbFile: String, val thumbSize: Size)
