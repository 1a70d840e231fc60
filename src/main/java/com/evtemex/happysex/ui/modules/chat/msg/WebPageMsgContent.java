/*
 * Holds a shared web page's title, address, description and icon URL for a chat message, with
 * parsing from JSON through fromJson.
 */
package com.evtemex.happysex.ui.modules.chat.msg;

import org.json.JSONException;
import org.json.JSONObject;

public class WebPageMsgContent {
    /**
     * 标题
     */
    public String title;
    /**
     * 网页地址
     */
    public String url;
    /**
     * 网页描述
     */
    public String description;
    /**
     * 网页图标
     */
    public String imgUrl;

    /**
     * Missing or null keys become null fields, so {"title":"t"} gives title "t" and the other
     * three null; input that is not a JSON object returns null.
     */
    public static WebPageMsgContent fromJson(String json) {
        try {
            WebPageMsgContent content = new WebPageMsgContent();
            JSONObject object = new JSONObject(json);
            content.title = object.isNull("title") ? null : object.getString("title");
            content.url = object.isNull("url") ? null : object.getString("url");
            content.description = object.isNull("description") ? null : object.getString("description");
            content.imgUrl = object.isNull("imgUrl") ? null : object.getString("imgUrl");
            return content;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
