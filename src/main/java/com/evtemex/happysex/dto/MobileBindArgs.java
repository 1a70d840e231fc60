/*
 * Input for binding a mobile number, with an SMS code and a password.
 */
package com.evtemex.happysex.dto;

public class MobileBindArgs {

    public String mobile;
    public String smsCode;
    public String password;
}
