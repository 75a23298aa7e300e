package com.evsanor.pressreader.android.registration;

/** A promotion attached to a subscription offer, e.g. a free trial of some days. */
public class PromoCampaign {
    public final String id;
    public final int durationDays;

    public PromoCampaign(String id, int durationDays) {
        this.id = id;
        this.durationDays = durationDays;
    }
}
