package com.evsanor.pressreader.android;

/** The content a Spoor event is about, by its id. */
public final class Content {
    public final String uuid;

    public Content(String uuid) {
        this.uuid = uuid;
    }
}
