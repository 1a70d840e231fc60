/*
 * One photo comment with its text, ids, author nickname, portrait, image and time.
 */
package com.evtemex.happysex.dto;

public class PhotoCommentItem {
    public String comment;
    public String commentId;
    public String imgUrl;
    public long logTime;
    public String nickname;
    public String photoId;
    public String portrait;
    public String userId;
}
