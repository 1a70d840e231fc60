package com.evtemex.happysex.dto;

/**
 * A share type and the URL to share.
 */
public class ShareInfo {
    public String shareType;
    public String shareUrl;
}
