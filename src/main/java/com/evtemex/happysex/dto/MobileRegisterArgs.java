/*
 * Input for registering by mobile number. birthday is a java.util.Date here, unlike the long
 * birthdays in the profile items.
 */
package com.evtemex.happysex.dto;

import java.util.Date;

public class MobileRegisterArgs {
    public String mobile;
    public String smsCode;
    public String avatarFile;
    public String password;
    public String nickname;
    public String gender;
    public int bodyHeight;
    public Date birthday;
    public String invCode;
}
