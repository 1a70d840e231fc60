/*
 * Describes one gift a user holds: gift id, owner, name, count, image and log time.
 */
package com.evtemex.happysex.dto;

public class UserGiftItem {
    public String giftId;
    public String uid;
    public String name;
    public int count;
    public String imgUrl;
    public long logTime;
}
