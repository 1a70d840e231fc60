/*
 * Describes one local video folder by name and path; neither constructor sets albumPath, which
 * stays null.
 */
package com.evtemex.happysex.ui.modules.gallery.beans;

public class LocalVideoFolder {
    public String name;
    public String path;
    public String albumPath;

    public LocalVideoFolder() {
    }

    public LocalVideoFolder(String name, String path) {
        this.name = name;
        this.path = path;
    }
}
