/*
 * Bundles local paths of a verification video and its thumbnail with the video duration for
 * upload.
 */
package com.evtemex.happysex.dto;

public class VideoAuthUploadArgs {
    public String videoFile;
    public String videoThumbFile;
    public int videoDur;

    /**
     * Stores the paths as given; no file is opened or checked here.
     */
    public VideoAuthUploadArgs(String videoFile, String videoThumbFile, int videoDur) {
        this.videoFile = videoFile;
        this.videoThumbFile = videoThumbFile;
        this.videoDur = videoDur;
    }
}
