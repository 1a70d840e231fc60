// Stand-in for Umeng push's message entity com.umeng.message.entity.UMessage (push service, not
// served): the fields handlers read. display_type "custom" marks a pass-through message, any
// other value a notification.
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

public class UMessage {
    public static final String DISPLAY_TYPE_NOTIFICATION = "notification";
    public static final String DISPLAY_TYPE_CUSTOM = "custom";

    public String display_type = DISPLAY_TYPE_NOTIFICATION;
    public String title;
    public String text;
    /** Body of a custom (pass-through) message. */
    public String custom;
    public Map<String, String> extra = new HashMap<>();
}
