// Stand-in for PLDroidPlayer's com.pili.pldroid.player.PLOnInfoListener (media renderer, not served).
package com.pili.pldroid.player;

public interface PLOnInfoListener {
    void onInfo(int what, int extra);
}
