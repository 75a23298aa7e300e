/*
 * Passes each audio focus change code from the platform on to the optional
 * AudioPlayer.AudioFocusListener given at construction.
 */
package audio;

import android.media.AudioManager;

/**
 * {@link AudioManager.OnAudioFocusChangeListener} forwarder with a nullable constructor argument
 * {@link AudioPlayer.AudioFocusListener}.
 */
public final class AudioFocusForwarder implements AudioManager.OnAudioFocusChangeListener {
    public final AudioPlayer.AudioFocusListener listener;

    public AudioFocusForwarder(AudioPlayer.AudioFocusListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // With a null listener the change is simply dropped, which is what lets the constructor
        // argument be null.
        if (listener != null) {
            listener.onAudioFocusChange(focusChange);
        }
    }
}
