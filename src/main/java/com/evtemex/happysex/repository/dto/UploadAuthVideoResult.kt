/*
 * Result of uploading an auth video: its approval state plus the video URL, duration and
 * thumbnail.
 */
package com.evtemex.happysex.repository.dto

import androidx.annotation.Keep

@Keep
class UploadAuthVideoResult {
    var approveState: String? = null
    var videoUrl: String? = null
    var videoDur = 0
    var videoThumbUrl: String? = null
}
