/*
 * Result of binding a mobile number: the user id and the number.
 */
package com.evtemex.happysex.dto;

public class MobileBindResult {
    public String userId;
    public String mobile;
}
