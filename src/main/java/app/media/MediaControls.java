package app.media;

import android.os.Handler;
import android.os.Looper;

/**
 * The play controls of the article player. Button taps are turned into messages on the controls'
 * handler (message 100000 with arg1 1 asks to start playing).
 */
public final class MediaControls {
    /** The player the controls drive; state 1 means it is playing. */
    public static final class Player {
        public int state;
    }

    /** The listener set on the control buttons. */
    public static final class ButtonListener {
        public final MediaControls owner;

        public ButtonListener(MediaControls owner) {
            this.owner = owner;
        }
    }

    public final Player player = new Player();
    public final Handler handler;

    public MediaControls(Handler.Callback callback) {
        this.handler = new Handler(Looper.getMainLooper(), callback);
    }
}
