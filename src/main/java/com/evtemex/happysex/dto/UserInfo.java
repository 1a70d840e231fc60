/*
 * Full profile record for one user, combining identity, photos, verification, VIP status, relation
 * flags to the viewer, distance, last video, chat fee, sign and verification video data, all in
 * public fields with no behavior.
 */
package com.evtemex.happysex.dto;

public class UserInfo {
    public String userId;
    public String nickname;
    public String tags;
    public String background;
    public String wx;
    public int wxCard;
    public String qq;
    public String photos;
    public String photoList;
    public String portrait;
    public String portraitThumb;
    public long birthday;
    public String gender;
    public String verification;
    public int bodyHeight;
    public String location;
    public int activeCount;
    public int photoCount;
    /**
     * The boolean flags such as vip, friend, attention and black default to false when never set,
     * so an absent value looks the same as a negative one.
     */
    public boolean vip;
    public int vipLevel;
    public boolean friend;
    public boolean attention;
    public boolean black;
    /**
     * dist is a double, and its unit is not fixed by this class.
     */
    public double dist;
    public String lastVideoId;
    public String lastVideoUrl;
    public String privatePhotos;
    public int privPhotoCount;
    public String role;
    public long logTime;
    public long lastTime;
    public boolean phoneApprove;
    public int chatFee;
    public String signText;
    public String signAudioUrl;
    public int signAudioDur;
    public String authVideoUrl;
    public String authVideoThumbUrl;
    public int authVideoDur;
}
