/*
 * Carries the content of a new activity post: text, optional images, a short video with thumbnail
 * and duration, location, and audio with duration. Five constructors each fill a different subset
 * of fields. Any field a constructor does not set keeps the Java default, so unset strings and the
 * images array stay null and both durations stay 0.
 */
package com.evtemex.happysex.dto;

public class ActiveSubmitArgs {
    public String text;
    public String[] images;
    public String shortVideo;
    public String shortVideoThumb;
    public int videoDur;
    public String location;
    public String audioFile;
    public int audioDur;

    /**
     * Text, location and audio only. Images and all video fields stay null, and videoDur stays 0.
     */
    public ActiveSubmitArgs(String type, String text,
                            String location,
                            String audioFile, int audioDur) {
        this.text = text;
        this.location = location;
        this.audioFile = audioFile;
        this.audioDur = audioDur;
    }

    /**
     * Adds an image array to the text-and-audio case. The array reference is stored as given, so
     * later changes the caller makes to it show through here.
     */
    public ActiveSubmitArgs(String type, String text,
                            String[] images, String location,
                            String audioFile, int audioDur) {
        this.text = text;
        this.images = images;
        this.location = location;
        this.audioFile = audioFile;
        this.audioDur = audioDur;
    }

    /**
     * Video post with audio. It sets the video file, thumbnail and duration, but images stays
     * null.
     */
    public ActiveSubmitArgs(String type, String text,
                            String shortVideo,
                            String shortVideoThumb,
                            int videoDur,
                            String location,
                            String audioFile, int audioDur) {
        this.text = text;
        this.shortVideo = shortVideo;
        this.shortVideoThumb = shortVideoThumb;
        this.videoDur = videoDur;
        this.location = location;
        this.audioFile = audioFile;
        this.audioDur = audioDur;
    }

    /**
     * Sets every field. Location comes last here, while the other constructors take it before the
     * audio arguments; since both are Strings, a swapped call still compiles, so callers must
     * match the order by position.
     */
    public ActiveSubmitArgs(String text,
                            String[] images,
                            String shortVideo,
                            String shortVideoThumb,
                            int videoDur,
                            String audioFile, int audioDur,
                            String location) {
        this.text = text;
        this.images = images;
        this.shortVideo = shortVideo;
        this.shortVideoThumb = shortVideoThumb;
        this.videoDur = videoDur;
        this.audioFile = audioFile;
        this.audioDur = audioDur;
        this.location = location;
    }

    /**
     * Same as the full constructor but without audio, so audioFile stays null and audioDur stays
     * 0.
     */
    public ActiveSubmitArgs(String text,
                            String[] images,
                            String shortVideo,
                            String shortVideoThumb,
                            int videoDur, String location) {
        this.text = text;
        this.images = images;
        this.shortVideo = shortVideo;
        this.shortVideoThumb = shortVideoThumb;
        this.videoDur = videoDur;
        this.location = location;
    }
}
