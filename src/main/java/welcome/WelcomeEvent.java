package welcome;

/** What the user did on the welcome screen. */
public abstract class WelcomeEvent {
    /** The welcome screen's button was tapped. */
    public static final class Clicked extends WelcomeEvent {
        public static final Clicked INSTANCE = new Clicked();

        private Clicked() {
        }
    }
}
