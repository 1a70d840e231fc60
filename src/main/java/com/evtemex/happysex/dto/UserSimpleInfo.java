/*
 * Smallest user summary: id, nickname, gender and portrait.
 */
package com.evtemex.happysex.dto;

public class UserSimpleInfo {
    public String userId;
    public String nickname;
    public String gender;
    public String portrait;
}
