package com.evtemex.happysex.repository.dto

/**
 * Because location follows the defaulted videoDur without a default of its own, callers must pass
 * location by name or also supply videoDur.
 */
class ActiveSubmitArgs(
    var text: String?,
    var images: Array<String>,
    var shortVideo: String?,
    var shortVideoThumb: String?,
    var videoDur: Int = 0,
    var location: String?
) {
    /**
     * The audio fields sit outside the constructor, so they are assigned after construction.
     */
    var audioFile: String? = null

    var audioDur: Int = 0
}
