// Stand-in for PLDroidPlayer's com.pili.pldroid.player.PLOnErrorListener (media renderer, not served).
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    boolean onError(int errorCode);
}
