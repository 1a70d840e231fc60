package com.evtemex.happysex.repository.dto;

/**
 * Returns a created VIP order's id, its amount value and the number of VIP months.
 */
public class VipOrderResult {
    public String orderId;
    public int val;
    public int vipMonths;
}
