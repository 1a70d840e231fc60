/*
 * Holds a user's supplementary contact handles, one media URL with its type, location and sign
 * text.
 */
package com.evtemex.happysex.dto;

public class UserExtraInfo {
    public String userId;
    public String qq;
    public String wx;
    public String mediaUrl;
    public int mediaType;
    public String location;
    public String signText;
}
