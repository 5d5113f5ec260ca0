package com.jaldevio.sdk.request;

import java.io.IOException;

/**
 * The server answered 401: the credentials or tokens were refused.
 */
public class UnauthorizedException extends IOException {

    public UnauthorizedException(String message) {
        super(message);
    }
}
