/*
 * Carries a video file, its thumbnail file and the duration value.
 */
package com.evtemex.happysex.repository.dto

class MyVideoUploadArgs (var videoFile: String, var videoThumbFile: String, var videoDur: Int)
