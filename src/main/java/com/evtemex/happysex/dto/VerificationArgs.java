/*
 * Carries a username, a card id and three card strings for a verification request.
 */
package com.evtemex.happysex.dto;

public class VerificationArgs {
    public String username;
    public String cardId;
    public String card1;
    public String card2;
    public String card3;
}
