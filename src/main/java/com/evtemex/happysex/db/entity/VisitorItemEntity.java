/*
 * Plain mutable holder for one visitor entry, with an int type code and a time field.
 */
package com.evtemex.happysex.db.entity;

public class VisitorItemEntity {
    public String userId;
    public String uid;
    public String nickname;
    public String avatar;
    public int type;
    public long logTime;
}
