/*
 * Pairs a user id with a local image file to be uploaded as a chat background.
 */
package com.evtemex.happysex.dto;

import java.io.File;

public class UploadChatBackgroundArgs {
    public String userId;
    public File background;

    /**
     * Stores the File reference only; nothing is read or checked here.
     */
    public UploadChatBackgroundArgs(String userId, File background) {
        this.userId = userId;
        this.background = background;
    }
}
