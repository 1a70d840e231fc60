/*
 * Arguments for loading a user list by tag. Each constructor sets tag plus exactly one other
 * field.
 */
package com.evtemex.happysex.dto;

public class LoadUserListArgs {
    public String tag;
    public boolean refresh;
    public long lt;

    /**
     * lt stays 0 here.
     */
    public LoadUserListArgs(String tag, boolean refresh) {
        this.tag = tag;
        this.refresh = refresh;
    }

    /**
     * refresh stays false here.
     */
    public LoadUserListArgs(String tag, long lt) {
        this.tag = tag;
        this.lt = lt;
    }
}
