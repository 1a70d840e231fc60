/*
 * Fixed string constants for distribution channel names, whose mixed casing is part of each value.
 */
package com.evtemex.happysex.types;

public class PublishChannels {

    public static final String XIAOMI = "Xiaomi";
    public static final String HUAWEI = "HuaWei";
    public static final String OPPO = "Oppo";
    public static final String QH360 = "qh360";
}
