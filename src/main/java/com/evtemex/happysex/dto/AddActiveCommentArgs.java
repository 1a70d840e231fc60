/*
 * Arguments for adding a comment on the activity named by activeId, with the comment text and an
 * atUserId, all set at construction.
 */
package com.evtemex.happysex.dto;

public class AddActiveCommentArgs {
    public String activeId;
    public String text;
    public String atUserId;

    public AddActiveCommentArgs(String activeId, String text,String atUserId) {
        this.activeId = activeId;
        this.text = text;
        this.atUserId = atUserId;
    }
}
