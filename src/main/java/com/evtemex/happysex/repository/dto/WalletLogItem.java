/*
 * One wallet log entry with a boxed amount that may be null, the user id, a time and a remark.
 */
package com.evtemex.happysex.repository.dto;

public class WalletLogItem {
    public Integer val;
    public String userId;
    public long logTime;
    public String remark;
}
