/*
 * Stores a user's card image URL, card value and log time.
 */
package com.evtemex.happysex.dto;

public class WxCard {
    public String userId;
    public long logTime;
    public String imgUrl;
    public String cardValue;
}
