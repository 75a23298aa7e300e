package com.evsanor.pressreader.android.core.net.exception;

import android.text.TextUtils;

/**
 * The content server answered a command with an error: code is the server's status code (206 asks
 * for another client number, 201 means the account's device limit is reached) and the message is
 * the text the server sent.
 */
public class ResponseException extends Exception {
    /** The server's status code for a device limit reached. */
    public static final int DEVICE_LIMIT = 201;

    public final int code;
    /** The same code, under the name the registration code reads. */
    public final int statusCode;

    public ResponseException(int code, String message) {
        super(message);
        this.code = code;
        this.statusCode = code;
    }

    /**
     * The exception for an error element of a server answer; the code attribute is text and may be
     * missing (0). A device-limit code gives a DeviceLimitException.
     */
    public static ResponseException fromServer(String code, String message) {
        int value = 0;
        if (!TextUtils.isEmpty(code)) {
            try {
                value = Integer.parseInt(code.trim());
            } catch (NumberFormatException e) {
                value = 0;
            }
        }
        if (value == DEVICE_LIMIT) {
            return new DeviceLimitException(message);
        }
        return new ResponseException(value, message);
    }
}
