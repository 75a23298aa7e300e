package com.evsanor.pressreader.android.core.net.exception;

/** A REST call answered with a non-2xx code; the message is the error body the server sent. */
public class JsonException extends Exception {
    public final int errorCode;

    public JsonException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return this.errorCode;
    }
}
