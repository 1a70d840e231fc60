/*
 * One album photo with its type, image and thumbnail URLs, description, like and comment counts.
 */
package com.evtemex.happysex.dto;

public class MyPhotoItem {
    public int commentCount;
    public String descr;
    public String imgUrl;
    public int likeCount;
    public long logTime;
    public String photoId;
    public String photoType;
    public String thumbUrl;
}
