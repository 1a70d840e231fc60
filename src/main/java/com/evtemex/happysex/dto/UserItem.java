/*
 * Minimal user entry with id, nickname, gender, image URL and log time.
 */
package com.evtemex.happysex.dto;

public class UserItem {
    public String userId;
    public String nickname;
    public String gender;
    public String imgUrl;
    public long logTime;
}
