/*
 * A gift entry that combines gift fields (giftId, name, image, price, discount) with a user's
 * avatar, nickname and ids, plus an itemId and a count.
 */
package com.evtemex.happysex.dto;

public class MyGiftItem {
    public String avatar;
    public Integer discount;
    public String giftId;
    public String imgUrl;
    public String itemId;
    public long logTime;
    public String name;
    public String nickname;
    public Integer price;
    public String uid;
    public String userId;
    public int count;
}
