/*
 * URLs of a portrait image and its thumbnail.
 */
package com.evtemex.happysex.dto;

public class PortraitResult {
    public String thumbUrl;
    public String imgUrl;
}
