// Stand-in for the push service's error type (Pushwoosh; the real SDK is not available).
package com.pushwoosh.exception;

public class PushwooshException extends Exception {

    public PushwooshException(String message) {
        super(message);
    }
}
