package com.evsanor.pressreader.android.core.net.exception;

import android.os.Bundle;

/**
 * The account has reached its number of devices. extras carries what the device manager screen
 * needs (the sign-in code adds the user name).
 */
public class DeviceLimitException extends ResponseException {
    public final Bundle extras = new Bundle();

    public DeviceLimitException(String message) {
        super(DEVICE_LIMIT, message);
    }
}
