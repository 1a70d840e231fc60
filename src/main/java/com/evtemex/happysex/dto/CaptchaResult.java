/*
 * Result carrying the URL of a captcha image.
 */
package com.evtemex.happysex.dto;

public class CaptchaResult {
    public String imgUrl;
}
