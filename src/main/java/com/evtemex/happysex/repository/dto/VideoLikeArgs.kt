/*
 * Pairs a video id with a like value, which is passed as a string.
 */
package com.evtemex.happysex.repository.dto

class VideoLikeArgs(var videoId: String, var like: String)
