/*
 * Login data: account type, token and uid.
 */
package com.evtemex.happysex.dto;

public class LoginInfo {
    public String accountType;
    public String token;
    public String uid;
}
