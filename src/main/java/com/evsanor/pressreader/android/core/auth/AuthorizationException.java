package com.evsanor.pressreader.android.core.auth;

/** Signing in or registering the device failed; the message is the text shown to the user. */
public class AuthorizationException extends Exception {

    public AuthorizationException(String message) {
        super(message);
    }

    public AuthorizationException(String message, Throwable cause) {
        super(message, cause);
    }
}
