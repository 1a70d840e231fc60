/*
 * Plain mutable holder for a minimal user entry of id, image, name, gender and time.
 */
package com.evtemex.happysex.db.entity;

public class UserItemEntity {
    public String userId;
    public String imgUrl;
    public String nickname;
    public String gender;
    public long logTime;
}
