/*
 * Error reply with a message and a boolean result.
 */
package com.evtemex.happysex.repository.dto;

public class ErrorResult {
    public String msg;
    public boolean result;
}
