/*
 * Turns a Retrofit call outcome into one shape. A thrown error becomes code 500 with its message.
 * A Response keeps its HTTP code and, on success, its body, or on failure its error text.
 */
package com.evtemex.happysex.repository.api

import android.util.Log
import com.evtemex.kotlin.text.nullToEmpty
import retrofit2.Response

class ApiResponse<T> {
    val code: Int
    val msg: String
    var body: T? = null

    /**
     * True only for codes 200 through 299, so the Throwable constructor's 500 always counts as a
     * failure.
     */
    val isSuccessful get() = code in 200..299

    @Suppress("unused")
    constructor(error: Throwable) {
        code = 500
        msg = error.message ?: "Fail"
    }

    @Suppress("unused")
    constructor(response: Response<T>) {
        code = response.code()
        // On success, body may still be null; Retrofit gives a null body for a 204 response.
        if (response.isSuccessful) {
            body = response.body()
            msg = "Success"
        } else {
            // Uses the raw error body text first. If reading it throws, a fixed message is used
            // instead. With no error body at all, it falls back to the HTTP reason phrase, with
            // null turned into empty.
            val message = response.errorBody()?.let {
                try {
                    it.string()
                } catch (e: Exception) {
                    Log.e("ApiResponse", "error while parsing response", e)
                    "error while parsing response"
                }
            } ?: response.message().nullToEmpty()
            msg = message
        }
    }
}
