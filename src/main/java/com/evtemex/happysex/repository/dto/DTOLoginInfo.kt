/*
 * Immutable login result holding a user id, token and account type.
 */
package com.evtemex.happysex.repository.dto

data class DTOLoginInfo(
    val uid: String,
    val token: String,
    val accountType: String
)
