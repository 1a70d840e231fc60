/*
 * Arguments for updating a sign: text, a delete flag and optional audio.
 */
package com.evtemex.happysex.repository.dto

import androidx.annotation.Keep

@Keep
class UpdateSignArgs(var signText: String, var delete: Boolean,
                     var signAudioPath: String? = null, var signAudioDur: Int)
