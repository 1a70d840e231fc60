/*
 * Arguments for commenting on an active. The atUserId field may be null, while activeId and text
 * are required.
 */
package com.evtemex.happysex.repository.dto

class AddActiveCommentArgs(
    var activeId: String,
    var text: String,
    var atUserId: String?
)
