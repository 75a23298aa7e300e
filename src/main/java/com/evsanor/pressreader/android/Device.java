package com.evsanor.pressreader.android;

import com.google.gson.annotations.SerializedName;

/** The device a Spoor event comes from, by its Spoor id. */
public final class Device {
    @SerializedName("spoor_id")
    public final String spoorId;

    public Device(String spoorId) {
        this.spoorId = spoorId;
    }
}
