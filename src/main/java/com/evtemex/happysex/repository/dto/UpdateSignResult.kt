/*
 * Sign state returned after an update: optional text, audio URL and duration.
 */
package com.evtemex.happysex.repository.dto

import androidx.annotation.Keep

@Keep
class UpdateSignResult {
    var signText: String? = null
    var signAudioUrl: String? = null
    var signAudioDur: Int = 0
}
