/*
 * Describes the device and the app: version names, version codes as floats, OS version, token,
 * fingerprint, brand, model, display, board, manufacturer and time.
 */
package com.evtemex.happysex.dto;

public class DeviceInfo {
    public String appVersionName;
    public float appVersionCode;
    public float osVersionCode;
    public String osVersionName;
    public String deviceToken;
    public String deviceFingerprint;
    public String deviceBrand;
    public String deviceModel;
    public String displaySize;
    public String deviceBoard;
    public String deviceDisplay;
    public String manufacturer;
    public long logTime;
}
