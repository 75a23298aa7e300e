/*
 * Sponsorship details for one mirovik, filled either with defaults or from the attributes of a SAX
 * XML element. The attribute constructor remaps the sponsorship code and takes region from
 * current-country when region is absent. It treats both flags as on unless they are given as "0",
 * and stores an expiry in seconds that isActive checks against the clock. Equality considers only
 * the sponsorship code, the notification flag and the id.
 */
package app.mirovik;

import android.text.TextUtils;

import org.xml.sax.Attributes;

import logging.Log2;

public final class MirovikSponsorship {
    public String currentCountry;
    /** The region whose titles are promoted on the sponsored network (its country when none is named). */
    public String region;
    public String mirovikName;
    public String mirovikMessage;
    public String mirovikIndustry;
    public String mirovikId;
    /**
     * Holds the remapped code, and only 1 counts as sponsored.
     */
    public int sponsorship = 0;
    public boolean notificationEnabled = true;
    public long radiantExpiration;
    /** The sponsor's content is switched on for this network (attribute enabled, "0" switches it off). */
    public boolean enabled = true;

    public MirovikSponsorship() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            // Exact class match, so only another MirovikSponsorship can compare equal.
            if (MirovikSponsorship.class != obj.getClass()) {
                return false;
            }
            MirovikSponsorship mirovikSponsorship = (MirovikSponsorship) obj;
            if (this.sponsorship != mirovikSponsorship.sponsorship) {
                return false;
            }
            if (this.notificationEnabled != mirovikSponsorship.notificationEnabled) {
                return false;
            }
            // Empty and null ids compare as "". A parsed object without an id holds "0", so it
            // does not equal a default-constructed one whose id is null.
            return (TextUtils.isEmpty(this.mirovikId) ? "" : this.mirovikId).equals(
                    TextUtils.isEmpty(mirovikSponsorship.mirovikId) ? "" : mirovikSponsorship.mirovikId);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // An empty or missing id counts as "", as in equals
        return (((TextUtils.isEmpty(this.mirovikId) ? "" : this.mirovikId).hashCode() * 31) + this.sponsorship) * 31 +
                (this.notificationEnabled ? 1 : 0);
    }

    public MirovikSponsorship(Attributes attributes) {
        // A missing or non-numeric sponsorship attribute throws NumberFormatException out of the
        // constructor. Codes map 0→0, 1→1, 2 and 3→4, and 4→2; any other value keeps 0.
        int parseInt = Integer.parseInt(attributes.getValue("sponsorship"));
        if (parseInt != 0) {
            if (parseInt == 1) {
                this.sponsorship = 1;
            } else if (parseInt == 2 || parseInt == 3) {
                this.sponsorship = 4;
            } else if (parseInt == 4) {
                this.sponsorship = 2;
            }
        } else {
            this.sponsorship = 0;
        }
        this.currentCountry = attributes.getValue("current-country");
        this.region = attributes.getValue("region") != null ? attributes.getValue("region") : this.currentCountry;
        this.mirovikName = attributes.getValue("mirovik-name");
        this.mirovikIndustry = attributes.getValue("mirovik-industry");
        this.mirovikMessage = attributes.getValue("mirovik-message");
        this.mirovikId = attributes.getValue("mirovik-id");
        // Only the exact string "0" switches a flag off; a missing attribute leaves it on.
        this.notificationEnabled = !"0".equals(attributes.getValue("notification-enabled"));
        this.enabled = !"0".equals(attributes.getValue("enabled"));
        // A malformed expiry is logged and leaves radiantExpiration at 0, meaning no expiry.
        try {
            String value = attributes.getValue("radiant-expiration");
            if (value != null) {
                this.radiantExpiration = Long.parseLong(value);
            }
        } catch (Exception e) {
            Log2.logException(e);
        }
        // Runs after every field is read, so an empty or absent mirovik-id is stored as "0".
        if (TextUtils.isEmpty(this.mirovikId)) {
            this.mirovikId = "0";
        }
    }

    /** Sponsored now: a sponsorship whose expiry (seconds, 0 = none) has not passed. */
    public final boolean isActive() {
        // Example: radiantExpiration 5000 stays active while System.currentTimeMillis() / 1000 is
        // below 5000, and is inactive from then on. Any sponsorship code other than 1 is never
        // active.
        return isSponsored() && (this.radiantExpiration == 0 || this.radiantExpiration > System.currentTimeMillis() / 1000L);
    }

    public final boolean isSponsored() {
        return this.sponsorship == 1;
    }
}
