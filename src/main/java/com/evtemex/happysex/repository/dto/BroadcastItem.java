/*
 * A broadcast text with its id and its log, update and validate times.
 */
package com.evtemex.happysex.repository.dto;

public class BroadcastItem {
    public int id;
    public long logTime;
    public String text;
    public long updateTime;
    public long validateTime;
}
