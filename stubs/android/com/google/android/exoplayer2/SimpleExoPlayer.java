// Stand-in for ExoPlayer's com.google.android.exoplayer2.SimpleExoPlayer (media renderer, not
// served). It decodes nothing: prepare checks that a local or content source can be opened (a
// network source is taken as is) and reports BUFFERING then READY, or an error and IDLE; play
// reports playWhenReady and, once ready, playing. Listeners and analytics listeners both hear it.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {
    private final Context context;
    private final CopyOnWriteArrayList<Player.Listener> listeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<AnalyticsListener> analyticsListeners = new CopyOnWriteArrayList<>();
    private MediaItem mediaItem;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private boolean playing;

    private SimpleExoPlayer(Context context) {
        this.context = context;
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer(context);
        }
    }

    public void addListener(Player.Listener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(Player.Listener listener) {
        listeners.remove(listener);
    }

    public void addAnalyticsListener(AnalyticsListener listener) {
        analyticsListeners.addIfAbsent(listener);
    }

    public void removeAnalyticsListener(AnalyticsListener listener) {
        analyticsListeners.remove(listener);
    }

    public void setMediaItem(MediaItem item) {
        this.mediaItem = item;
    }

    /**
     * Reports BUFFERING and then READY, or the error and IDLE, before it returns; the library's
     * player loads media on its own thread and reports READY or an error later.
     */
    public void prepare() {
        if (mediaItem == null) {
            return;
        }
        setState(STATE_BUFFERING);
        try {
            checkSource();
            setState(STATE_READY);
        } catch (Exception e) {
            // Every failure gets ERROR_CODE_IO_FILE_NOT_FOUND here; the library picks the code by
            // cause.
            PlaybackException error = new PlaybackException("Source error", e,
                    PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND);
            for (Player.Listener l : listeners) {
                l.onPlayerError(error);
            }
            for (AnalyticsListener l : analyticsListeners) {
                l.onPlayerError(eventTime(), error);
            }
            setState(STATE_IDLE);
        }
    }

    public void play() {
        if (!playWhenReady) {
            playWhenReady = true;
            for (Player.Listener l : listeners) {
                l.onPlayWhenReadyChanged(true, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);
            }
            for (AnalyticsListener l : analyticsListeners) {
                l.onPlayWhenReadyChanged(eventTime(), true, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);
            }
        }
        updatePlaying();
    }

    public void release() {
        listeners.clear();
        analyticsListeners.clear();
        state = STATE_IDLE;
        playing = false;
    }

    /**
     * Sources of other schemes, such as http, are never opened and so reach READY, where the
     * library would report a load error.
     */
    private void checkSource() throws Exception {
        String scheme = mediaItem.uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            File file = new File(mediaItem.uri.getPath());
            if (!file.isFile()) {
                throw new FileNotFoundException(file.getPath());
            }
        } else if ("content".equals(scheme)) {
            try (InputStream in = context.getContentResolver().openInputStream(mediaItem.uri)) {
                if (in == null) {
                    throw new FileNotFoundException(mediaItem.uri.toString());
                }
            }
        }
    }

    private void setState(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        for (Player.Listener l : listeners) {
            l.onPlaybackStateChanged(newState);
        }
        for (AnalyticsListener l : analyticsListeners) {
            l.onPlaybackStateChanged(eventTime(), newState);
        }
        updatePlaying();
    }

    private void updatePlaying() {
        boolean nowPlaying = playWhenReady && state == STATE_READY;
        if (nowPlaying == playing) {
            return;
        }
        playing = nowPlaying;
        for (Player.Listener l : listeners) {
            l.onIsPlayingChanged(nowPlaying);
        }
        for (AnalyticsListener l : analyticsListeners) {
            l.onIsPlayingChanged(eventTime(), nowPlaying);
        }
    }

    private static AnalyticsListener.EventTime eventTime() {
        return new AnalyticsListener.EventTime(SystemClock.elapsedRealtime());
    }
}
