/*
 * Returns only the image URL of an uploaded card.
 */
package com.evtemex.happysex.dto;

public class WxCardResult {
    public String imgUrl;
}
