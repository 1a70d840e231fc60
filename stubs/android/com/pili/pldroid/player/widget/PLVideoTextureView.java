// Stand-in for PLDroidPlayer's com.pili.pldroid.player.widget.PLVideoTextureView (media renderer,
// not served): a real FrameLayout that layouts can hold. It decodes nothing: start reports
// "connected" (info 200) and full buffering when a network source is set or a local one exists,
// else error -2 (failed to open); pause and stopPlayback stop it.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;

import java.io.File;
import java.util.HashMap;

public class PLVideoTextureView extends FrameLayout {
    private Uri uri;
    private boolean opened;
    private boolean playing;
    private boolean looping;
    private int playSpeed = 0x00010001;
    private AVOptions options;
    private IMediaController mediaController;
    private PLOnInfoListener onInfoListener;
    private PLOnErrorListener onErrorListener;
    /**
     * Nothing here calls the completion or video-size listener, which the library's view calls
     * when playback ends and when the frame size is known; looping, play speed and options are
     * kept but never applied.
     */
    private PLOnCompletionListener onCompletionListener;
    private PLOnBufferingUpdateListener onBufferingUpdateListener;
    private PLOnVideoSizeChangedListener onVideoSizeChangedListener;

    public PLVideoTextureView(Context context) {
        super(context);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVideoURI(Uri uri) {
        this.uri = uri;
        this.opened = false;
    }

    public void setAVOptions(AVOptions options) {
        this.options = options;
    }

    public void setMediaController(IMediaController controller) {
        this.mediaController = controller;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        this.onInfoListener = listener;
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        this.onErrorListener = listener;
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    public void setOnBufferingUpdateListener(PLOnBufferingUpdateListener listener) {
        this.onBufferingUpdateListener = listener;
    }

    public void setOnVideoSizeChangedListener(PLOnVideoSizeChangedListener listener) {
        this.onVideoSizeChangedListener = listener;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setPlaySpeed(int speed) {
        this.playSpeed = speed;
    }

    /** No stream is parsed, so there is no metadata. */
    public HashMap<String, String> getMetadata() {
        return new HashMap<>();
    }

    public void start() {
        if (uri == null || playing) {
            return;
        }
        if (!opened) {
            String scheme = uri.getScheme();
            boolean local = scheme == null || "file".equals(scheme);
            // Only a local path is checked; a content or network URI is taken without opening it,
            // where the library's view reports an error if it cannot be read.
            if (local && (uri.getPath() == null || !new File(uri.getPath()).isFile())) {
                if (onErrorListener != null) {
                    onErrorListener.onError(-2);
                }
                return;
            }
            opened = true;
            if (onInfoListener != null) {
                onInfoListener.onInfo(200, 0);
            }
            if (onBufferingUpdateListener != null) {
                onBufferingUpdateListener.onBufferingUpdate(100);
            }
        }
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public void stopPlayback() {
        playing = false;
        opened = false;
    }
}
