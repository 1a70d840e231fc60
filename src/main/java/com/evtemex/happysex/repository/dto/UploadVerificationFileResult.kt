/*
 * A data class, so equals, hashCode, toString and copy all use both fields.
 */
package com.evtemex.happysex.repository.dto

import androidx.annotation.Keep

@Keep
data class UploadVerificationFileResult(var result: Boolean, var filename: String)
