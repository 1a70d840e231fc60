/*
 * Wraps a local file as a multipart form part, typing the body with the MIME string that
 * LocalFileUtils.getFileType returns.
 */
package com.evtemex.happysex.utils

import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

object OkHttpUtils {
    
    @JvmStatic
    fun createPart(path: String, name: String): MultipartBody.Part? {
        return createPart(File(path), name)
    }
    
    @JvmStatic
    fun createPart(file: File, name: String): MultipartBody.Part? {
        // Returns null both when the file is absent and when any later step throws, such as a type
        // string that toMediaType cannot parse, so callers must null-check.
        if (!file.exists()) {
            return null
        }
        try {
            val mediaType = LocalFileUtils.getFileType(file).toMediaType()
            val body: RequestBody = file.asRequestBody(mediaType)
            return MultipartBody.Part.createFormData(name, file.name, body)
        } catch (e: Exception) {
        }
        return null
    }
}
