package com.evsanor.pressreader.android;

/**
 * One event for the Spoor tracking endpoint, sent as JSON: what happened (category and action), where
 * (context), on which device and for which user.
 */
public final class SpoorEvent {
    public final String category;
    public final String action;
    public final Context context;
    public final Device device;
    public final User user;

    public SpoorEvent(String category, String action, Context context, Device device, User user) {
        this.category = category;
        this.action = action;
        this.context = context;
        this.device = device;
        this.user = user;
    }
}
