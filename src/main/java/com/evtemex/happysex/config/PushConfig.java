/*
 * Groups push-service credentials by vendor; the nested Oppo class holds the OPPO key and secret.
 */
package com.evtemex.happysex.config;

public class PushConfig {

    /**
     * OPPO
     */
    public static final class Oppo {
        public static final String PUSH_APP_KEY = "YOUR_OPPO_APP_KEY";
        public static final String PUSH_APP_SECRET = "YOUR_OPPO_APP_SECRET";
    }
}
