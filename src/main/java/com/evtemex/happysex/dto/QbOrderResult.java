/*
 * Order result with an order id, val and qbCount.
 */
package com.evtemex.happysex.dto;

public class QbOrderResult {
    public int val;
    public int qbCount;
    public String orderId;
}
