// Stand-in for ExoPlayer's com.google.android.exoplayer2.source.MediaLoadData (media renderer, not
// served): a type the app's listeners name; the stand-in player reports none.
package com.google.android.exoplayer2.source;

public class MediaLoadData {
}
