/*
 * Video file, thumbnail file and duration for a video upload, all set together at construction.
 */
package com.evtemex.happysex.dto;

public class MyVideoUploadArgs {
    public String videoFile;
    public String videoThumbFile;
    public int videoDur;

    public MyVideoUploadArgs(String videoFile, String videoThumbFile, int videoDur) {
        this.videoFile = videoFile;
        this.videoThumbFile = videoThumbFile;
        this.videoDur = videoDur;
    }
}
