// Stand-in for PLDroidPlayer's com.pili.pldroid.player.AVOptions (media renderer, not served):
// the named integer options a player is given.
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

public class AVOptions {
    private final Map<String, Integer> values = new HashMap<>();

    public void setInteger(String key, int value) {
        values.put(key, value);
    }
}
