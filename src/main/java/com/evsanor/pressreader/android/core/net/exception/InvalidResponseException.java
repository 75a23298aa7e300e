package com.evsanor.pressreader.android.core.net.exception;

/** The server's answer lacked a field the app needs (for a registration: activation number or url). */
public class InvalidResponseException extends ResponseException {

    public InvalidResponseException() {
        super(0, "Invalid server response");
    }
}
