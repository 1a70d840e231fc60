/*
 * Arguments for sending a gift to userId: the gift's id, name and image URL, and a count, all set
 * at construction.
 */
package com.evtemex.happysex.dto;

public class SentGiftArgs {
    public String userId;
    public String giftId;
    public String name;
    public String imgUrl;
    public int count;

    public SentGiftArgs(String userId, String giftId,
                        String name, String imgUrl, int count) {
        this.userId = userId;
        this.giftId = giftId;
        this.name = name;
        this.imgUrl = imgUrl;
        this.count = count;
    }
}
