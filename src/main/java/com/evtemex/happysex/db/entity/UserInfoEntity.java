/*
 * Plain mutable holder for one user's full profile, with no logic, constructor or validation. It
 * groups contact handles, portrait and background images, photo lists held as strings, a signature
 * with audio, the latest video, counters, distance and relationship flags, a verification video, a
 * fee and time fields, and leaves any unset field null, zero or false.
 */
package com.evtemex.happysex.db.entity;

public class UserInfoEntity {
    public String userId;

    public String uid;

    public String qq;
    public String wx;
    public int wxCard;

    public String nickname;

    public String portrait;

    public String portraitThumb;

    public String background;

    public String role;

    public String gender;

    public long birthday;

    public int bodyHeight;

    public String location;

    public String tags;

    public String photos;
    public String photoList;
    /**
     * This count is stored separately from privatePhotos, and the class does not derive one from
     * the other.
     */
    public int privPhotoCount;
    public String privatePhotos;

    public String verification;

    public String signText;

    public String signAudioUrl;

    public int signAudioDur;

    public String lastVideoId;

    public String lastVideoUrl;

    public long lastTime;

    public int activeCount;
    public int photoCount;

    public double dist;

    public boolean vip;
    public int vipLevel;
    public boolean attention;
    public boolean friend;
    public boolean black;

    public boolean phoneApprove;

    public String authVideoUrl;

    public String authVideoThumbUrl;

    public int authVideoDur;

    public int chatFee;

    public long logTime;
}
