/*
 * Describes a short-video message: video and cover URLs, duration and cover size. Several
 * constructors accept different subsets of these values, and setters fill in the rest. The JSON
 * constructor throws on bad input while fromJson wraps it and returns null instead; toString
 * writes the same keys plus msgtype "short_video".
 */
package com.evtemex.happysex.beans;

import android.graphics.Bitmap;

import org.json.JSONException;
import org.json.JSONObject;

public class ShortVideoMsgContent {
    /**
     * 视频URL地址
     */
    private String url;
    /**
     * 视频封面图URL地址
     */
    private String thumb;
    /**
     * 视频长度
     */
    private int duration;
    /**
     * 视频封面图宽度
     */
    private int thumbWidth;
    /**
     * 视频封面图高度
     */
    private int thumbHeight;

    public ShortVideoMsgContent() {
    }

    public ShortVideoMsgContent(int duration) {
        this.duration = duration;
    }

    public ShortVideoMsgContent(String url, String thumb, int duration) {
        this.url = url;
        this.thumb = thumb;
        this.duration = duration;
    }

    public ShortVideoMsgContent(int duration, int thumbWidth, int thumbHeight) {
        this.duration = duration;
        this.thumbWidth = thumbWidth;
        this.thumbHeight = thumbHeight;
    }

    /**
     * Cover size is copied from the bitmap's pixel dimensions, so cover must not be null; the URLs
     * stay null until set.
     */
    public ShortVideoMsgContent(int duration, Bitmap cover) {
        this.duration = duration;
        this.thumbWidth = cover.getWidth();
        this.thumbHeight = cover.getHeight();
    }

    public ShortVideoMsgContent(String url, String thumb, int duration, int thumbWidth, int thumbHeight) {
        this.url = url;
        this.thumb = thumb;
        this.duration = duration;
        this.thumbWidth = thumbWidth;
        this.thumbHeight = thumbHeight;
    }

    /**
     * Parses directly and propagates any exception, for example when the string is not a JSON
     * object or duration is not numeric; missing or null keys give null URLs and zero numbers.
     */
    public ShortVideoMsgContent(String json) throws Exception {
        JSONObject object = new JSONObject(json);
        this.url = object.isNull("url") ? null : object.getString("url");
        this.thumb = object.isNull("thumb") ? null : object.getString("thumb");
        this.duration = object.isNull("duration") ? 0 : object.getInt("duration");
        this.thumbWidth = object.isNull("thumbWidth") ? 0 : object.getInt("thumbWidth");
        this.thumbHeight = object.isNull("thumbHeight") ? 0 : object.getInt("thumbHeight");
    }

    /**
     * Use this instead of the constructor when a parse failure should yield null rather than an
     * exception.
     */
    public static ShortVideoMsgContent fromJson(String json) {
        try {
            return new ShortVideoMsgContent(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void setThumbSize(int width, int height) {
        this.thumbWidth = width;
        this.thumbHeight = height;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getThumbWidth() {
        return thumbWidth;
    }

    public void setThumbWidth(int thumbWidth) {
        this.thumbWidth = thumbWidth;
    }

    public int getThumbHeight() {
        return thumbHeight;
    }

    public void setThumbHeight(int thumbHeight) {
        this.thumbHeight = thumbHeight;
    }

    /**
     * Only JSONException is caught, returning an empty string; a null url or thumb simply omits
     * that key.
     */
    @Override
    public String toString() {
        try {
            JSONObject json = new JSONObject();
            json.put("msgtype", "short_video");
            json.put("url", url);
            json.put("thumb", thumb);
            json.put("duration", duration);
            json.put("thumbWidth", thumbWidth);
            json.put("thumbHeight", thumbHeight);
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }
}
