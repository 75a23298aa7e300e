package com.evsanor.pressreader.android.devicemanagement.model;

/** A device registered to the user's account, as the server lists it. */
public class AccountDevice {
    public final String activationNumber;
    public final String clientNumber;
    public final String clientName;
    /** Seconds since the epoch. */
    public final int lastActiveAt;
    public final int createdAt;

    public AccountDevice(String activationNumber, String clientNumber, String clientName, int lastActiveAt, int createdAt) {
        this.activationNumber = activationNumber;
        this.clientNumber = clientNumber;
        this.clientName = clientName;
        this.lastActiveAt = lastActiveAt;
        this.createdAt = createdAt;
    }
}
