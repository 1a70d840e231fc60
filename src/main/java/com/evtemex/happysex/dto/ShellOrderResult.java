package com.evtemex.happysex.dto;

/**
 * Order result with an order id, ShellCount, and a price held as a double.
 */
public class ShellOrderResult {
    public String orderId;
    public int ShellCount;
    public double price;

}
