/*
 * A user entry with gender, image, nickname, id and time.
 */
package com.evtemex.happysex.dto;

public class KFUser {
    public String gender;
    public String imgUrl;
    public long logTime;
    public String nickname;
    public String userId;
}
