/*
 * Holds two numbered video slots, each with a URL, a thumbnail URL and a duration; the strings
 * default to null and the durations to 0.
 */
package com.evtemex.happysex.repository.dto

class VideoAuthDetail {
    var approveState: String? = null
    var videoUrl1: String? = null
    var videoUrl2: String? = null
    var videoThumbUrl1: String? = null
    var videoThumbUrl2: String? = null
    var videoDur1: Int = 0
    var videoDur2: Int = 0
}
