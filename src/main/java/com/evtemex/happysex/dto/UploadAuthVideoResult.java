/*
 * Returns the uploaded verification video's URL, thumbnail, approval state and duration.
 */
package com.evtemex.happysex.dto;

public class UploadAuthVideoResult {
    public String videoUrl;
    public String videoThumbUrl;
    public String approveState;
    public int videoDur;
}
