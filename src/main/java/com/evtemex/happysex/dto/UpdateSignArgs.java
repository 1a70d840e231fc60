/*
 * Bundles the inputs for changing a user's sign: the text, a delete flag, and an audio file path
 * with its duration.
 */
package com.evtemex.happysex.dto;

public class UpdateSignArgs {
    public String signText;
    public boolean delete;
    public String signAudioPath;
    public int signAudioDur;

    /**
     * Copies all four arguments as given, without checks, so a null text or path stays null.
     */
    public UpdateSignArgs(String signText, boolean delete, String signAudioPath, int signAudioDur) {
        this.signText = signText;
        this.delete = delete;
        this.signAudioPath = signAudioPath;
        this.signAudioDur = signAudioDur;
    }
}
