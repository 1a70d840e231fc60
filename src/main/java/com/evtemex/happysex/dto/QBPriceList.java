/*
 * Four price and value pairs, numbered 1 to 4, stored as plain ints.
 */
package com.evtemex.happysex.dto;

public class QBPriceList {
    public int price1;
    public int price2;
    public int price3;
    public int price4;
    public int val1;
    public int val2;
    public int val3;
    public int val4;
}
