/*
 * String constants naming the voice and video call kinds.
 */
package com.evtemex.happysex.types;

public class CallTypes {

    public static final String VOICE_CALL = "voice";

    public static final String VIDEO_CALL = "video";
}
