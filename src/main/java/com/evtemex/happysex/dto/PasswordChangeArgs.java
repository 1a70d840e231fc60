/*
 * Old and new password for a password change, both set together at construction.
 */
package com.evtemex.happysex.dto;

public class PasswordChangeArgs {
    public String oldPassword;
    public String newPassword;

    public PasswordChangeArgs(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
