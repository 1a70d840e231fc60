/*
 * Holds one activity entry for the home list as a plain value: the poster's profile fields, text
 * and media links with durations, location, like, comment and scan counters, and two timestamps.
 */
package com.evtemex.happysex.ui.modules.home.adapters.data

/**
 * Only activeId is required and fixed; every other property is a mutable var defaulting to null,
 * zero or false. Data-class equals and hashCode use all of them, so changing any one changes the
 * item's hash.
 */
data class UserActiveItem(
    val activeId: String,
    var uid: String? = null,
    var userId: String? = null,
    var nickname: String? = null,
    var gender: String? = null,
    var avatar: String? = null,
    var bodyHeight: Int = 0,
    var birthday: Long = 0L,

    var type: String? = null,
    var text: String? = null,
    var urls: String? = null,
    var thumbUrls: String? = null,

    var imgUrls: String? = null,
    var imgThumbUrls: String? = null,

    var videoUrl: String? = null,
    var videoThumbUrl: String? = null,
    var videoDuration: Int = 0,

    var audioUrl: String? = null,
    var audioDuration: Int = 0,

    var location: String? = null,

    var liked: Boolean = false,
    var likeCount: Int = 0,
    var commentCount: Int = 0,
    var scanCount: Int = 0,
    var updateTime: Long = 0L,
    var logTime: Long = 0L
)
