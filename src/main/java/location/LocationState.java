package location;

/** The device's last known location; location is where it is (its country code may be null). */
public final class LocationState {
    public final Location location;

    public LocationState(Location location) {
        this.location = location;
    }

    /** A place as far as the catalog needs it: its country. */
    public static final class Location {
        public final String countryCode;

        public Location(String countryCode) {
            this.countryCode = countryCode;
        }
    }
}
