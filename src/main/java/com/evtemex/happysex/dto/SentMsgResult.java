/*
 * Result of sending a message: its id, a boolean result and a time.
 */
package com.evtemex.happysex.dto;

public class SentMsgResult {
    public String msgId;
    public boolean result;
    public long logTime;
}
