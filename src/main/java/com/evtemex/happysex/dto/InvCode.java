/*
 * A user's invitation code together with a QR code string.
 */
package com.evtemex.happysex.dto;

public class InvCode {
    public String invCode;
    public String qrCode;
    public String userId;
}
