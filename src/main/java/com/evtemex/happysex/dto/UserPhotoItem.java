/*
 * Describes one user photo with its URLs, type, counts, description and whether the viewer liked
 * it.
 */
package com.evtemex.happysex.dto;

public class UserPhotoItem {
    public String photoId;
    public String userId;
    public String thumbUrl;
    public String imgUrl;
    public String photoType;
    public int likeCount;
    public int commentCount;
    public long logTime;
    public String descr;
    /**
     * liked is a boolean here, unlike the int liked field used by the activity items.
     */
    public boolean liked;
}
