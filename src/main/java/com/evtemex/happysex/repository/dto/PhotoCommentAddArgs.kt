/*
 * Pairs a photo id with the comment text to attach to it.
 */
package com.evtemex.happysex.repository.dto

class PhotoCommentAddArgs(var photoId: String, var comment: String)
