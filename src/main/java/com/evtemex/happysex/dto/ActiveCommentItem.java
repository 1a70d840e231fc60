/*
 * Holds one comment on an activity post, with its author's nickname, image and time.
 */
package com.evtemex.happysex.dto;

public class ActiveCommentItem {
    public String activeId;
    public String commentId;
    public String content;
    public String imgUrl;
    public long logTime;
    public String nickname;
    public String userId;
}
