/*
 * Value, message text and userId for a red packet.
 */
package com.evtemex.happysex.repository.dto;

public class RedPacketArgs {
    public int value;
    public String text;
    public String userId;
}
