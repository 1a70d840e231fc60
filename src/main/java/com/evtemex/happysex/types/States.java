/*
 * Holds the two single-letter string flag values "Y" and "N".
 */
package com.evtemex.happysex.types;

public class States {

    public static final String Y = "Y";
    public static final String N = "N";
}
