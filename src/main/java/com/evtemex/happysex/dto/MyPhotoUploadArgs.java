/*
 * File paths to upload as photos of one photoType. The array is stored as passed.
 */
package com.evtemex.happysex.dto;

public class MyPhotoUploadArgs {
    public String photoType;
    public String[] paths;

    public MyPhotoUploadArgs(String photoType, String[] paths) {
        this.photoType = photoType;
        this.paths = paths;
    }
}
