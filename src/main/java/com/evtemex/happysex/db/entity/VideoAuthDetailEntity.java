/*
 * Plain mutable holder for two numbered verification videos, each with a URL, thumbnail and
 * duration, plus an approval state string.
 */
package com.evtemex.happysex.db.entity;

public class VideoAuthDetailEntity {
    public String uid;
    public String videoUrl1;
    public String videoUrl2;
    public String videoThumbUrl1;
    public String videoThumbUrl2;
    public int videoDur1;
    public int videoDur2;
    public String approveState;
}
