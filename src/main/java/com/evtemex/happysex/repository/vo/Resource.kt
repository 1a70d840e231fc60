/*
 * Pairs optional data with a load state; the factories set the status and leave the message null
 * except for error.
 */
package com.evtemex.happysex.repository.vo

/**
 * A value with its load state. data may be set in any state (the cached value while loading or
 * after an error); message is the error text for ERROR.
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {
    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        /**
         * The message comes first here, unlike the data-only success and loading.
         */
        fun <T> error(msg: String?, data: T?): Resource<T> = Resource(Status.ERROR, data, msg)

        fun <T> loading(data: T?): Resource<T> = Resource(Status.LOADING, data, null)
    }
}
