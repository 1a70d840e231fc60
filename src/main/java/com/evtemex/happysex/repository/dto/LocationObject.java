/*
 * A location fix with coordinates, address parts and provider details. The numeric fields are
 * boxed Double and Integer, so any of them except logTime may be null when absent.
 */
package com.evtemex.happysex.repository.dto;

public class LocationObject {
    public Double latitude;
    public Double longitude;
    public Double altitude;
    public String addrStr;
    public String city;
    public String country;
    public String countryCode;
    public String district;
    public String locDescribe;
    public String provider;
    public Integer locType;
    public Integer locWhere;
    public String street;
    public String streetNumber;
    public String cityCode;
    public String province;
    public long logTime;
}
