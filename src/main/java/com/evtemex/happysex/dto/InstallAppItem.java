/*
 * One installed app, given by package, name and version. The no-argument constructor leaves all
 * three null.
 */
package com.evtemex.happysex.dto;

public class InstallAppItem {
    public String pkg;
    public String name;
    public String version;

    public InstallAppItem() {
    }

    public InstallAppItem(String pkg, String name, String version) {
        this.pkg = pkg;
        this.name = name;
        this.version = version;
    }
}
