/*
 * Plain mutable holder for a user's id, portrait, nickname and gender, all strings.
 */
package com.evtemex.happysex.db.entity;

public class UserSimpleInfoEntity {
    public String userId;
    public String portrait;
    public String nickname;
    public String gender;
}
