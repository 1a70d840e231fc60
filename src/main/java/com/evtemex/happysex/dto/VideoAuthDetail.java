/*
 * Holds two verification videos as numbered pairs of URL, thumbnail and duration fields, with one
 * shared approval state.
 */
package com.evtemex.happysex.dto;

public class VideoAuthDetail {
    public String videoUrl1;
    public String videoUrl2;
    public String videoThumbUrl1;
    public String videoThumbUrl2;
    public String approveState;
    public int videoDur1;
    public int videoDur2;
}
