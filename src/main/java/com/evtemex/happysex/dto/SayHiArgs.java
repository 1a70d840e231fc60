/*
 * Target user id and greeting text, both set at construction.
 */
package com.evtemex.happysex.dto;

public class SayHiArgs {
    public String userId;
    public String text;

    public SayHiArgs(String userId, String text) {
        this.userId = userId;
        this.text = text;
    }
}
