package com.evtemex.happysex.db.entity;

/**
 * The int id stays 0 until assigned; nothing checks uniqueness.
 */
public class SearchItemEntity {
    public int id;
    public String userId;
    public String headImg;
    public String gender;
    public String nickname;
    public String signText;
    public String tags;
    public String type;
}
