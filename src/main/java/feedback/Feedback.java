package feedback;

import android.content.Context;
import android.media.AudioManager;

import app.component2.AppContainer;

/** The click sound a control plays when the user resets it. */
public final class Feedback {
    public static final Feedback instance = new Feedback();

    private Feedback() {
    }

    /** Plays the system key click (silent when the device's touch sounds are off). */
    public void play() {
        AppContainer container = AppContainer.getInstance();
        Context context = container != null ? container.context : null;
        AudioManager audio = context != null ? (AudioManager) context.getSystemService(Context.AUDIO_SERVICE) : null;
        if (audio != null) {
            audio.playSoundEffect(AudioManager.FX_KEY_CLICK);
        }
    }
}
