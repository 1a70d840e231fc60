/*
 * Holds one purchasable shell offer with its two price strings, state, shell count and sort
 * position, in public fields and with no behavior.
 */
package com.evtemex.happysex.dto;

public class ShellShelfItem {
    public String id;
    public String sellingPrice;
    public String discountPrice;
    public String state;
    public long logTime;
    public Integer shellCount;
    public Integer sort;
}
