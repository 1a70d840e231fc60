// Stand-in for Tencent's location SDK listener com.tencent.map.geolocation.TencentLocationListener
// (device service, not served). error 0 means a fix.
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
