// Stand-in for PLDroidPlayer's com.pili.pldroid.player.IMediaController (media renderer, not
// served): the type of the playback controls a video view is given; no member is called.
package com.pili.pldroid.player;

public interface IMediaController {
}
