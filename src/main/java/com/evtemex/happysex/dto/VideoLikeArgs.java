/*
 * Pairs a video id with a like value for a like or unlike request.
 */
package com.evtemex.happysex.dto;

public class VideoLikeArgs {
    public String videoId;
    /**
     * like is a String, not a boolean, so callers pass it in text form.
     */
    public String like;

    public VideoLikeArgs(String videoId, String like) {
        this.videoId = videoId;
        this.like = like;
    }
}
