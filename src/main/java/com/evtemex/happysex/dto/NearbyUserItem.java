/*
 * A nearby user with basic profile fields and dist held as a double.
 */
package com.evtemex.happysex.dto;

public class NearbyUserItem {
    public String userId;
    public String nickname;
    public String headImg;
    public double dist;
    public String gender;
    public String signText;
    public String tags;
}
