/*
 * Returns the sign text with its audio URL and duration after an update.
 */
package com.evtemex.happysex.dto;

public class UpdateSignResult {
    public String signText;
    public String signAudioUrl;
    public int signAudioDur;
}
