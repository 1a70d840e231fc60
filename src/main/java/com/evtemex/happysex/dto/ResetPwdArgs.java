/*
 * Mobile number, SMS code and new password for a password reset.
 */
package com.evtemex.happysex.dto;

public class ResetPwdArgs {
    public String mobile;
    public String smsCode;
    public String password;
}
