/*
 * Holds five lateinit strings, each of which throws if read before it is assigned.
 */
package com.evtemex.happysex.repository.dto

class VerificationArgs {
    lateinit var username: String
    lateinit var cardId: String
    lateinit var card1: String
    lateinit var card2: String
    lateinit var card3: String
}
