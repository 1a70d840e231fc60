/*
 * Carries the string parameters of a signed payment request: app and partner ids, prepay id,
 * nonce, timestamp, package value and signature.
 */
package com.evtemex.happysex.repository.dto;

public class WxPayParams {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageVal;
    public String sign;
}
