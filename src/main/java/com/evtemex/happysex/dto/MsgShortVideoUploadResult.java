/*
 * URLs of a message short video and its thumbnail after upload.
 */
package com.evtemex.happysex.dto;

public class MsgShortVideoUploadResult {
    public String shortVideoThumbUrl;
    public String shortVideoUrl;
}
