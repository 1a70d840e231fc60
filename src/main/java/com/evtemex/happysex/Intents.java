/*
 * Collects the string constants that components use as intent extra keys and intent action names,
 * so that a sender and a receiver refer to the same text. The class holds only static final values
 * and has no behaviour: the extras are a few named keys, six numbered generic keys and a result
 * key, and the actions name notification and custom-message events.
 */
package com.evtemex.happysex;

public class Intents {
    public static final String EXTRA_PARAM_PAY_UI_CALLBACK = "EXTRA_PARAM_PAY_UI_CALLBACK";
    public static final String EXTRA_PARAM_WX_AUTH_CODE = "EXTRA_PARAM_WX_AUTH_CODE";

    /**
     * The numbered generic keys are qualified by the package name, unlike the named keys above.
     * The meaning of each slot is fixed only by the sender and the receiver that share it.
     */
    public static final String EXTRA_PARAM1 = "com.evtemex.happysex.extra.PARAM1";
    public static final String EXTRA_PARAM2 = "com.evtemex.happysex.extra.PARAM2";
    public static final String EXTRA_PARAM3 = "com.evtemex.happysex.extra.PARAM3";
    public static final String EXTRA_PARAM4 = "com.evtemex.happysex.extra.PARAM4";
    public static final String EXTRA_PARAM5 = "com.evtemex.happysex.extra.PARAM5";
    public static final String EXTRA_PARAM6 = "com.evtemex.happysex.extra.PARAM6";

    public static final String EXTRA_RESULT = "EXTRA_RESULT";

    /**
     * Action strings are compared as exact text when intents are matched, so renaming a value
     * breaks any filter or receiver that still uses the old text.
     */
    public static final String ACTION_NOTIFICATION_CHAT_MESSAGE = "com.evtemex.happysex.action.ACTION_NOTIFICATION_CHAT_MESSAGE";
    public static final String ACTION_NOTIFICATION_SENT_GIFT = "com.evtemex.happysex.action.ACTION_NOTIFICATION_SENT_GIFT";
    public static final String ACTION_NOTIFICATION_USER_VISITOR = "com.evtemex.happysex.action.ACTION_NOTIFICATION_USER_VISITOR";
    public static final String ACTION_NOTIFICATION_USER_PHOTO_VISITOR = "com.evtemex.happysex.action.ACTION_NOTIFICATION_USER_PHOTO_VISITOR";

    public static final String ACTION_NOTIFICATION_USER_PRIVATE_PHOTO_NEW_COMMENT = "com.evtemex.happysex.action.ACTION_NOTIFICATION_USER_PRIVATE_PHOTO_NEW_COMMENT";
    public static final String ACTION_NOTIFICATION_USER_PHOTO_NEW_COMMENT = "com.evtemex.happysex.action.ACTION_NOTIFICATION_USER_PHOTO_NEW_COMMENT";

    public static final String ACTION_NOTIFICATION_ARTICLE_UPDATED = "com.evtemex.happysex.action.ACTION_NOTIFICATION_ARTICLE_UPDATED";


    public static final String ACTION_CUSTOM_MESSAGE_ONLINE_ITEMS_UPDATE = "com.evtemex.happysex.action.ACTION_CUSTOM_MESSAGE_ONLINE_ITEMS_UPDATE";
    public static final String ACTION_CUSTOM_MESSAGE_NEW_APP_VERSION = "com.evtemex.happysex.action.ACTION_CUSTOM_MESSAGE_NEW_APP_VERSION";

    public static final String ACTION_NOTIFICATION_USER_ACTIVE_UPDATED = "com.evtemex.happysex.action.ACTION_NOTIFICATION_USER_ACTIVE_UPDATED";
    public static final String ACTION_NOTIFICATION_SAY_HI_UPDATED = "com.evtemex.happysex.action.ACTION_NOTIFICATION_SAY_HI_UPDATED";
    public static final String ACTION_NOTIFICATION_MY_ACTIVE_LIKE_UPDATED = "com.evtemex.happysex.action.ACTION_NOTIFICATION_MY_ACTIVE_LIKE_UPDATED";
    public static final String ACTION_NOTIFICATION_ACTIVITY_UPDATED = "com.evtemex.happysex.action.ACTION_NOTIFICATION_ACTIVITY_UPDATED";
    public static final String ACTION_NOTIFICATION_DYNAMIC_UPDATED = "com.evtemex.happysex.action.ACTION_NOTIFICATION_DYNAMIC_UPDATED";
}
