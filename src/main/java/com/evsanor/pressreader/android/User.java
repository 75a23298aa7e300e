package com.evsanor.pressreader.android;

/** The user (or session) a Spoor event belongs to. */
public final class User {
    public final String id;

    public User(String id) {
        this.id = id;
    }
}
