// Stand-in for Tencent's location SDK result com.tencent.map.geolocation.TencentLocation (device
// service, not served): one position with its address parts, as set through
// TencentLocationManager.setLocation.
package com.tencent.map.geolocation;

/**
 * Holds one position and its address parts, all fixed at construction; getTime returns the
 * wall-clock milliseconds taken when the object was built, not a time the caller passes in.
 */
public class TencentLocation {
    private final double latitude;
    private final double longitude;
    private final double altitude;
    private final String nation;
    private final String province;
    private final String cityCode;
    private final String city;
    private final String district;
    private final String street;
    private final String streetNo;
    private final long time;

    public TencentLocation(double latitude, double longitude, double altitude, String nation,
                           String province, String cityCode, String city, String district,
                           String street, String streetNo) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.nation = nation;
        this.province = province;
        this.cityCode = cityCode;
        this.city = city;
        this.district = district;
        this.street = street;
        this.streetNo = streetNo;
        this.time = System.currentTimeMillis();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public String getNation() {
        return nation;
    }

    public String getProvince() {
        return province;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNo() {
        return streetNo;
    }

    public long getTime() {
        return time;
    }
}
