/*
 * Result of mobile registration: the user id and the mobile number.
 */
package com.evtemex.happysex.dto;

public class MobileRegisterResult {
    public String userId;
    public String mobile;
}
