/*
 * A user entry in a photo listing, with a sample photo and its thumbnail, photo and access counts,
 * and a vip flag.
 */
package com.evtemex.happysex.dto;

public class PhotoUser {
    public int accessCount;
    public String gender;
    public String headImgThumb;
    public long logTime;
    public String nickname;
    public int photoCount;
    public String photoThumbUrl;
    public String photoUrl;
    public String userId;
    public boolean vip;
}
