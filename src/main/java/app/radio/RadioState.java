package app.radio;

import fj.PlaybackInfo;

/** What the radio screen shows. */
public abstract class RadioState {

    /** An episode is loaded and playing (or ready to). */
    public static final class Loaded extends RadioState {
        public final PlaybackInfo info;

        public Loaded(PlaybackInfo info) {
            this.info = info;
        }
    }
}
