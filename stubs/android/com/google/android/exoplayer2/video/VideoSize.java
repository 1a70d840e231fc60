// Stand-in for ExoPlayer's com.google.android.exoplayer2.video.VideoSize (media renderer, not
// served): a video's width and height in pixels.
package com.google.android.exoplayer2.video;

public final class VideoSize {
    public final int width;
    public final int height;

    public VideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
