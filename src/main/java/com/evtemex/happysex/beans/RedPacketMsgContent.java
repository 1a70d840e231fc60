/*
 * Carries a red-packet message's id and display text, written to JSON with msgtype "red_packet" by
 * toString and read back by fromJson. It can also be built straight from a stored chat item's
 * redPacketId and text fields.
 */
package com.evtemex.happysex.beans;

import com.evtemex.happysex.db.entity.ChatItemEntity;

import org.json.JSONObject;

public class RedPacketMsgContent {

    private String text;
    private String redPacketId;

    public RedPacketMsgContent() {
    }

    public RedPacketMsgContent(String redPacketId, String text) {
        this.redPacketId = redPacketId;
        this.text = text;
    }

    public RedPacketMsgContent(ChatItemEntity itemEntity) {
        this.redPacketId = itemEntity.redPacketId;
        this.text = itemEntity.text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getRedPacketId() {
        return redPacketId;
    }

    public void setRedPacketId(String redPacketId) {
        this.redPacketId = redPacketId;
    }

    /**
     * Unlike the image and refuse message types, a failed serialization here yields null, so
     * callers have to handle a null result.
     */
    @Override
    public String toString() {
        try {
            JSONObject json = new JSONObject();
            json.put("msgtype", "red_packet");
            json.put("text", text);
            json.put("redPacketId", redPacketId);
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Absent or null keys become null fields; unparseable input returns null instead of throwing.
     */
    public static RedPacketMsgContent fromJson(String json) {
        try {
            RedPacketMsgContent content = new RedPacketMsgContent();
            JSONObject object = new JSONObject(json);
            content.text = object.isNull("text") ? null : object.getString("text");
            content.redPacketId = object.isNull("redPacketId") ? null : object.getString("redPacketId");
            return content;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
