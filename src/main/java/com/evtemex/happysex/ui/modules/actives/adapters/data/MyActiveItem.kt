/*
 * Holds one active post: the identifying fields are fixed, while text, media URLs, durations,
 * location and counters are mutable and default to null or zero.
 */
package com.evtemex.happysex.ui.modules.actives.adapters.data

/**
 * As a data class, equality covers every property, including the vars.
 */
data class MyActiveItem(
    val activeId: String, val userId: String, val gender: String, val type: String,
    var text: String? = null, var urls: String? = null, var thumbUrls: String? = null,
    var imgUrls: String? = null, var imgThumbUrls: String? = null, var videoUrl: String? = null,
    var videoThumbUrl: String? = null, var videoDuration: Int = 0, var audioUrl: String? = null,
    var audioDuration: Int = 0, var location: String? = null, var likeCount: Int = 0,
    var commentCount: Int = 0, var scanCount: Int = 0, val updateTime: Long = 0L,
    val logTime: Long = 0L
)
