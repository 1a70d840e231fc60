/*
 * Constants for HTTP client setup: a value of 60 for each of the three timeouts, and BODY logging,
 * which records headers and full request and response bodies.
 */
package com.evtemex.happysex.repository.api

import okhttp3.logging.HttpLoggingInterceptor

object HttpConfig {
    const val CONNECTION_TIMEOUT = 60L
    const val WRITE_TIMEOUT = 60L
    const val READ_TIMEOUT = 60L

    val HTTP_LEVEL = HttpLoggingInterceptor.Level.BODY
}
