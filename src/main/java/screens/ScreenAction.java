package screens;

/** What the user did on a simple screen. */
public abstract class ScreenAction {
    /** The screen's main button was tapped. */
    public static final class Clicked extends ScreenAction {
        public static final Clicked INSTANCE = new Clicked();

        private Clicked() {
        }
    }
}
