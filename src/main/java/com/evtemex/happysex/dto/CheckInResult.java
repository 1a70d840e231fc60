/*
 * Outcome of a check-in, with the same fields as the check-in record plus an errorCode and without
 * a userId.
 */
package com.evtemex.happysex.dto;

public class CheckInResult {
    public String checkInDate;
    public int continuousDays;
    public int errorCode;
    public long logTime;
    public int rewardExtVal;
    public int rewardVal;
    public int wealthVal;
}
