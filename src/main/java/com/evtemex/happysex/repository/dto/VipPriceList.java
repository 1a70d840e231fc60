package com.evtemex.happysex.repository.dto;

/**
 * Lists three VIP offers as fixed numbered pairs, with val1 going with price1, and so on up to
 * val3 and price3.
 */
public class VipPriceList {
    public int val1;
    public int price1;
    public int val2;
    public int price2;
    public int val3;
    public int price3;
}
