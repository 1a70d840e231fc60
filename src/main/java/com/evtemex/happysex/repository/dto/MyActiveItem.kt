/*
 * Flat mutable record for one list entry: IDs, gender and type must be assigned before reading,
 * while every text, URL and location field may stay null.
 */
package com.evtemex.happysex.repository.dto

/**
 * 我的动态列表项。
 */
class MyActiveItem {

    lateinit var activeId: String

    lateinit var userId: String

    lateinit var gender: String

    lateinit var type: String

    var text: String? = null

    var urls: String? = null

    var thumbUrls: String? = null

    var imgUrls: String? = null

    var imgThumbUrls: String? = null

    var videoUrl: String? = null

    var videoThumbUrl: String? = null

    /**
     * Numeric fields default to zero when never assigned.
     */
    var videoDuration: Int = 0

    var audioUrl: String? = null

    var audioDuration: Int = 0

    var location: String? = null

    var likeCount: Int = 0

    var commentCount: Int = 0

    var scanCount: Int = 0

    var updateTime: Long = 0

    var logTime: Long = 0
}
