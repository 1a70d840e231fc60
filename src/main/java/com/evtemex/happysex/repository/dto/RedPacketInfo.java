/*
 * One red packet's id, value, state, log and receive times, uid and userId. state and val are
 * Integer, so they may be null.
 */
package com.evtemex.happysex.repository.dto;

public class RedPacketInfo {
    public String packetId;
    public long logTime;
    public long recvTime;
    public Integer state;
    public String uid;
    public String userId;
    public Integer val;
}
