package subscription;

import java.util.ArrayList;
import java.util.List;

import model.Newspaper;
import status.SubscriptionStatus;

/**
 * One subscription of the user: the publications it covers (none means it is checked through a
 * fallback list), its status and its settings.
 */
public class Subscription {
    public final List<Newspaper> newspapers;
    public final SubscriptionStatus status;
    public final Settings settings;

    public Subscription(List<Newspaper> newspapers, SubscriptionStatus status, Settings settings) {
        this.newspapers = newspapers != null ? newspapers : new ArrayList<>();
        this.status = status;
        this.settings = settings;
    }

    public static final class Settings {
        /** The user's switch for this subscription; a disabled one doesn't count when enabled ones are required. */
        public final boolean enabled;

        public Settings(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
