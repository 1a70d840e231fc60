/*
 * Plain mutable record of one gallery image: its Uri, file and thumbnail paths, folder, name, date
 * and selection flag.
 */
package com.evtemex.happysex.ui.modules.gallery.beans;

import android.net.Uri;

public class ImageItem {
    public Uri uri;
    public long date;
    public String path;
    public String thumbPath;
    public int id;
    public boolean isSelect;
    public String mineType;
    public String folderName;
    public String name;
    public String folderPath;
}
