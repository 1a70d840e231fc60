/*
 * A user's location at city level, given as country, province and city, with a time.
 */
package com.evtemex.happysex.repository.dto;

public class DTOMyCityLocation {
    public String city;
    public String country;
    public long logTime;
    public String province;
    public String userId;
}
