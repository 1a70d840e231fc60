/*
 * The three load states a Resource can report.
 */
package com.evtemex.happysex.repository.vo

/**
 * State of a [Resource]: still loading, loaded, or failed.
 */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
