/*
 * Arguments for a greeting: the target user id and the text to send.
 */
package com.evtemex.happysex.repository.dto

class SayHiArgs(var userId: String, var text: String)
