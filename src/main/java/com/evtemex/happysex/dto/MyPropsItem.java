/*
 * An item entry with name, image, type, remaining count and qbVal.
 */
package com.evtemex.happysex.dto;

public class MyPropsItem {

    public String imgUrl;
    public long logTime;
    public String name;
    public String propsId;
    public int qbVal;
    public int remain;
    public int type;
}
