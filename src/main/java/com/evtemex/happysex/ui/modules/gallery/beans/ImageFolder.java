/*
 * A plain holder with two public, mutable fields and no logic; both start null until set.
 */
package com.evtemex.happysex.ui.modules.gallery.beans;

/**
 * One folder of local images, as the photo picker names it; an empty path means all images.
 */
public class ImageFolder {
    public String name;
    public String path;
}
