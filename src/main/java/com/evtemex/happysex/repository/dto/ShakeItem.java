/*
 * A user entry with ids, nickname, portrait thumbnail, gender and tags.
 */
package com.evtemex.happysex.repository.dto;

public class ShakeItem {

    public String uid;
    public String userId;
    public String nickname;
    public String portraitThumb;
    public String gender;
    public String tags;
}
