/*
 * A user in a greeting group, with basic profile fields, a type and a sort key.
 */
package com.evtemex.happysex.dto;

public class HiGroupItem {
    public String avatar;
    public long birthday;
    public int bodyHeight;
    public String gender;
    public String nickname;
    public int sort;
    public String type;
    public String userId;
}
