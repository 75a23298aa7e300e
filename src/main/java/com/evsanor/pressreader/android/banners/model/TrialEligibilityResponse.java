package com.evsanor.pressreader.android.banners.model;

/**
 * The answer of subscriptions/trial/eligibility (read with Gson): whether the user may start a
 * free trial, and the promo code to start it with.
 */
public class TrialEligibilityResponse {
    public boolean eligible;
    public String promoCode;

    public boolean isEligible() {
        return this.eligible;
    }

    public String getPromoCode() {
        return this.promoCode;
    }
}
