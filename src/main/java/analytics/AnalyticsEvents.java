package analytics;

/** Names of the analytics events and of the fields they carry. */
public final class AnalyticsEvents {

    private AnalyticsEvents() {
    }

    /** The fields of the feature-request event; value is the name sent to the tracker. */
    public enum FeatureRequestField {
        Comment("comment");

        public final String value;

        FeatureRequestField(String value) {
            this.value = value;
        }
    }
}
