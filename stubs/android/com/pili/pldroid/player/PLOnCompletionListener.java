// Stand-in for PLDroidPlayer's com.pili.pldroid.player.PLOnCompletionListener (media renderer, not served).
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
