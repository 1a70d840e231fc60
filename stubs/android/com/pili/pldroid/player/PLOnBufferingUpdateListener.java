// Stand-in for PLDroidPlayer's com.pili.pldroid.player.PLOnBufferingUpdateListener (media renderer, not served).
package com.pili.pldroid.player;

public interface PLOnBufferingUpdateListener {
    void onBufferingUpdate(int percent);
}
