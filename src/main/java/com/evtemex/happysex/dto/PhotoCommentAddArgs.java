/*
 * Photo id and comment text for adding a comment to a photo.
 */
package com.evtemex.happysex.dto;

public class PhotoCommentAddArgs {
    public String photoId;
    public String comment;

    public PhotoCommentAddArgs(String photoId, String comment) {
        this.photoId = photoId;
        this.comment = comment;
    }
}
