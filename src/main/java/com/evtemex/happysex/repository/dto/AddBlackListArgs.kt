/*
 * Arguments naming a user to blacklist, with userId, nickname and avatar all required non-null.
 */
package com.evtemex.happysex.repository.dto

class AddBlackListArgs(
    var userId: String,
    var nickname: String,
    var avatar: String
)
