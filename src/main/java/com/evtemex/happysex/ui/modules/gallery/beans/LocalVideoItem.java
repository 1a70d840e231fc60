/*
 * Mutable holder for one local video's metadata; every field is public and keeps its Java default
 * (null, 0, 0.0 or false) until a caller assigns it.
 */
package com.evtemex.happysex.ui.modules.gallery.beans;

import android.net.Uri;

/**
 * mineType and mimeType are separate fields that nothing here keeps equal. Read the one your
 * source fills.
 */
public class LocalVideoItem {
    public int kind;
    public Uri uri;
    /**
     * thumbUri and thumbPath are separate fields that nothing here keeps in step.
     */
    public Uri thumbUri;
    public long date;
    public String path;
    public String mineType;
    public int id;
    public String folderName;
    public long duration;
    /**
     * An unset latitude or longitude reads 0.0, which looks the same as a real zero coordinate.
     */
    public double latitude;
    public double longitude;
    public String tags;
    public long width;
    public long height;
    public String description;
    public String artist;
    public String folderPath;
    public int miniThumbMagic;
    public int dateTaken;
    public String bucketId;
    public String mimeType;
    public String title;
    public String thumbPath;
    public int isPrivate;
    public long size;
    public long dateAdded;
    public boolean isSelect;
    public long dateModified;
    public String name;
    public String data;
}
