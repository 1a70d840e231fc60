// Stand-in for ExoPlayer's com.google.android.exoplayer2.metadata.Metadata (media renderer, not
// served): the entries found in a stream; the stand-in player reads none.
package com.google.android.exoplayer2.metadata;

public final class Metadata {
    private final Object[] entries;

    public Metadata(Object... entries) {
        this.entries = entries;
    }

    public int length() {
        return entries.length;
    }
}
