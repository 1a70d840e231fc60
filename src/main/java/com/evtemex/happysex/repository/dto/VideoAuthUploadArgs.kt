/*
 * Takes a video file, its thumbnail file and a duration, all required at construction.
 */
package com.evtemex.happysex.repository.dto

class VideoAuthUploadArgs(var videoFile: String, var videoThumbFile: String, var videoDur: Int)
