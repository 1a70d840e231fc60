/*
 * Holds an image chat message's full and thumbnail URLs plus their pixel sizes, and converts it to
 * and from a JSON string. toString writes every field together with a fixed msgtype of "image",
 * and fromJson reads the same keys back (ignoring msgtype), so key names in both methods must stay
 * in step. Sizes can be set at construction, from plain ints or from a Size and a thumbnail
 * Bitmap, and the URLs later through setUrl(url, thumb).
 */
package com.evtemex.happysex.beans;

import android.graphics.Bitmap;
import android.util.Size;

import org.json.JSONObject;

public class ImageMsgContent {
    /**
     * 图片URL地址
     */
    private String url;
    /**
     * 缩略图URL地址
     */
    private String thumb;
    /**
     * 图片宽度
     */
    private int width;
    /**
     * 图片高度
     */
    private int height;
    /**
     * 缩略图宽度
     */
    private int thumbWidth;
    /**
     * 缩略图高度
     */
    private int thumbHeight;

    public ImageMsgContent() {
    }

    public ImageMsgContent(int width, int height, int thumbWidth, int thumbHeight) {
        this.width = width;
        this.height = height;
        this.thumbWidth = thumbWidth;
        this.thumbHeight = thumbHeight;
    }

    /**
     * Takes the full size from the Size and the thumbnail size from the bitmap's own pixel
     * dimensions, so neither argument may be null.
     */
    public ImageMsgContent(Size imageSize, Bitmap thumbBitmap) {
        this.width = imageSize.getWidth();
        this.height = imageSize.getHeight();
        this.thumbWidth = thumbBitmap.getWidth();
        this.thumbHeight = thumbBitmap.getHeight();
    }

    public void setThumbSize(int width, int height) {
        this.thumbWidth = width;
        this.thumbHeight = height;
    }

    /**
     * Sets both addresses in one call; a null argument stores null, and toString then leaves that
     * key out of the JSON.
     */
    public void setUrl(String url, String thumb) {
        this.url = url;
        this.thumb = thumb;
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

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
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

    /**
     * Returns an empty string rather than null when building the JSON fails.
     */
    @Override
    public String toString() {
        try {
            JSONObject json = new JSONObject();
            json.put("msgtype", "image");
            json.put("url", url);
            json.put("thumb", thumb);
            json.put("width", width);
            json.put("height", height);
            json.put("thumbWidth", thumbWidth);
            json.put("thumbHeight", thumbHeight);
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Missing or JSON-null keys give null URLs and zero sizes; for example {"url":"a","width":640}
     * yields url "a", width 640, and height, thumbWidth and thumbHeight 0. Input that is not a
     * JSON object, or a size that cannot be read as an int, returns null.
     */
    public static ImageMsgContent fromJson(String json) {
        try {
            ImageMsgContent content = new ImageMsgContent();
            JSONObject object = new JSONObject(json);
            content.url = object.isNull("url") ? null : object.getString("url");
            content.thumb = object.isNull("thumb") ? null : object.getString("thumb");
            content.width = object.isNull("width") ? 0 : object.getInt("width");
            content.height = object.isNull("height") ? 0 : object.getInt("height");
            content.thumbWidth = object.isNull("thumbWidth") ? 0 : object.getInt("thumbWidth");
            content.thumbHeight = object.isNull("thumbHeight") ? 0 : object.getInt("thumbHeight");
            return content;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
