/*
 * URL returned for an audio file uploaded for a message.
 */
package com.evtemex.happysex.dto;

public class MsgAudioUploadResult {
    public String audioUrl;
}
