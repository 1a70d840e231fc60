/*
 * Wraps the text of a refusal message, converting it to JSON with msgtype "refuse_text" and back
 * via fromJson, which returns null when the input cannot be parsed.
 */
package com.evtemex.happysex.beans;

import org.json.JSONObject;

public class RefuseMsgContent {
    private String text;

    public RefuseMsgContent() {
    }

    public RefuseMsgContent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * A null text drops the text key, leaving only msgtype; an error gives an empty string.
     */
    @Override
    public String toString() {
        try {
            JSONObject json = new JSONObject();
            json.put("msgtype", "refuse_text");
            json.put("text", text);
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static RefuseMsgContent fromJson(String json) {
        try {
            RefuseMsgContent content = new RefuseMsgContent();
            JSONObject object = new JSONObject(json);
            content.text = object.isNull("text") ? null : object.getString("text");
            return content;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
