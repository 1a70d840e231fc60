/*
 * Describes an app update: download URLs, package name, version name and code, minimum version
 * code, force flag as a string, description, file size and a time.
 */
package com.evtemex.happysex.dto;

public class AppUpdateInfo {
    public String apkUrl;
    public Integer tMinVersionCode;
    public String tDownloadUrl;
    public String tPackageName;
    public String tForceUpdate;
    public String tVersionName;
    public Integer tVersionCode;
    public String tVersionDesc;
    public String tFileSize;
    public long tCtime;
}
