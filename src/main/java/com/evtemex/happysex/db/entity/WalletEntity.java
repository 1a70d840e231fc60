package com.evtemex.happysex.db.entity;

/**
 * Plain mutable holder for one user's wallet, with three int amounts and two long time fields.
 */
public class WalletEntity {
    public String userId;
    public int val;
    public int withdrawVal;
    public int sysVal;
    public long updateTime;
    public long logTime;
}
