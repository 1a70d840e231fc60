/*
 * Immutable wrapper around a list of URL strings for message files.
 */
package com.evtemex.happysex.repository.dto

data class DTOUploadMsgFilesResult(
    val urls: List<String>
)
