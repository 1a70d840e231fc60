/*
 * A user's check-in record: date, continuous days, reward values, wealth value and time.
 */
package com.evtemex.happysex.dto;

public class CheckInInfo {
    public String checkInDate;
    public int continuousDays;
    public long logTime;
    public int rewardExtVal;
    public int rewardVal;
    public String userId;
    public int wealthVal;
}
