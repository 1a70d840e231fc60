/*
 * String constants identifying push notification providers by short name.
 */
package com.evtemex.happysex.types;

public class PushProviders {

    public static final String GETUI = "getui";
    public static final String JPUSH = "jpush";

    // 友盟推送
    public static final String UMENG = "Umeng";
}
