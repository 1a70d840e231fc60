/*
 * A red packet entry with the same fields as RedPacketInfo plus a type string.
 */
package com.evtemex.happysex.repository.dto;

public class RedPacketItem {
    public String packetId;
    public long logTime;
    public long recvTime;
    public Integer state;
    public String type;
    public String uid;
    public String userId;
    public Integer val;
}
