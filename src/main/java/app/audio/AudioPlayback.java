package app.audio;

/**
 * Whether the app plays audio (an article read aloud, a radio stream) right now. The player sets
 * it when playback starts and stops; screens read it (the article menu keeps "listen" enabled
 * offline while audio plays).
 */
public final class AudioPlayback {
    private volatile boolean playing;

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
