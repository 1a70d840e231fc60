/*
 * Unchecked, so a refusal unwinds from any depth.
 */
package com.evtemex.stubs.server;

/**
 * A refused request of the backend stand-in: answered with a non-2xx status whose body is the
 * plain-text message the app shows.
 */
final class Refusal extends RuntimeException {
    final int status;

    Refusal(int status, String message) {
        super(message);
        this.status = status;
    }
}
