package app.states;

/** One-time events of the publication picker for its screen. */
public abstract class PublicationsEvent {
    /** Go on with the picked title; loaded tells whether the titles had been loaded at the click. */
    public static final class Proceed extends PublicationsEvent {
        public final String cid;
        public final boolean loaded;

        public Proceed(String cid, boolean loaded) {
            this.cid = cid;
            this.loaded = loaded;
        }
    }
}
