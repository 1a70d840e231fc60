/*
 * URLs of a message image and its thumbnail after upload.
 */
package com.evtemex.happysex.dto;

public class MsgImgUploadResult {
    public String imgUrl;
    public String thumbUrl;
}
