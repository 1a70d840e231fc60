// Stand-in for ExoPlayer's com.google.android.exoplayer2.MediaItem (media renderer, not served):
// the address of one piece of media.
package com.google.android.exoplayer2;

import android.net.Uri;

public final class MediaItem {
    final Uri uri;

    private MediaItem(Uri uri) {
        this.uri = uri;
    }

    public static MediaItem fromUri(String uri) {
        return new MediaItem(Uri.parse(uri));
    }
}
