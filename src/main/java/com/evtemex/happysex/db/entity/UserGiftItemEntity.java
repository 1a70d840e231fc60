/*
 * Plain mutable holder for one gift entry of a user, with a count and a time field.
 */
package com.evtemex.happysex.db.entity;

public class UserGiftItemEntity {
    public String userId;
    public String giftId;

    public String name;

    public String imgUrl;

    public int count;

    public long logTime;
}
