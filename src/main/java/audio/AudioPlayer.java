package audio;

/**
 * Audio playback. Holds the listener type through which the player hears audio focus changes
 * (see AudioFocusForwarder).
 */
public final class AudioPlayer {

    public interface AudioFocusListener {
        /** focusChange is one of the AudioManager.AUDIOFOCUS_* values. */
        void onAudioFocusChange(int focusChange);
    }

    private AudioPlayer() {
    }
}
