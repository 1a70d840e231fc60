/*
 * A gift on offer. price and discount are Integer and can be null.
 */
package com.evtemex.happysex.dto;

public class GiftItem {
    public Integer discount;
    public String giftId;
    public String imgUrl;
    public long logTime;
    public String name;
    public Integer price;
}
