/*
 * Plain mutable holder pairing a user's two id strings with a comment count.
 */
package com.evtemex.happysex.db.entity;

public class UserPhotoProfileEntity {
    public String userId;
    public String uid;
    public int commentCount;
}
