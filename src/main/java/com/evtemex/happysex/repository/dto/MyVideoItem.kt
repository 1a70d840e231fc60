/*
 * Mutable record for one stored video and its counters; numeric fields read as zero until
 * assigned, and lateinit strings throw if read first.
 */
package com.evtemex.happysex.repository.dto

class MyVideoItem {
    lateinit var id: String
    lateinit var fileName: String
    var videoFileSize: Int = 0
    lateinit var videoUrl: String
    lateinit var videoThumbUrl: String
    var videoDuration: Int = 0
    lateinit var userId: String
    lateinit var approvalState: String
    var playCount: Int = 0
    var likeCount: Int = 0
    var logTime: Long = 0L
    var updateTime: Long = 0L
}
