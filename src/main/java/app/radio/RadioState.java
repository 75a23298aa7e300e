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

        /** The article list is loaded; no episode's playback info is known yet. */
        public Loaded() {
            this(null);
        }
    }

    /** Playback started (true) or paused/stopped (false). */
    public static final class PlaybackChanged extends RadioState {
        public final boolean playing;

        public PlaybackChanged(boolean playing) {
            this.playing = playing;
        }
    }

    /** The player started (true) or finished (false) buffering. */
    public static final class BufferingChanged extends RadioState {
        public final boolean buffering;

        public BufferingChanged(boolean buffering) {
            this.buffering = buffering;
        }
    }
}
