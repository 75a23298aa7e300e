/*
 * Defines the kinds of radio command: a lifecycle owner with its argument Bundle, a title-and-text
 * pair, a fixed TTS command string, and singleton play and stop commands. None of them defines
 * equals. Only PlayCommand and StopCommand can be matched by reference through their shared
 * INSTANCE, while the others must be told apart by type or fields.
 */
package app.radio;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import pp.Intrinsics;

public interface RadioCommand {

    public static final class LifecycleCommand implements RadioCommand {
        public final LifecycleOwner lifecycleOwner;
        public final Bundle args;

        public LifecycleCommand(LifecycleOwner lifecycleOwner, Bundle bundle) {
            Intrinsics.f(lifecycleOwner, "lifecycleOwner");
            Intrinsics.f(bundle, "args");
            this.lifecycleOwner = lifecycleOwner;
            this.args = bundle;
        }
    }

    public static final class TitledCommand implements RadioCommand {
        public final String title;
        public final String text;

        public TitledCommand(String str, String str2) {
            this.title = str;
            this.text = str2;
        }
    }

    public static final class TtsEnglishCommand implements RadioCommand {
        /**
         * Every instance holds the same fixed string, and the class has no other state.
         */
        public final String command = "COMMAND_TTS_FORCE_ENGLISH";
    }

    public static final class PlayCommand implements RadioCommand {
        public static final PlayCommand INSTANCE = new PlayCommand();
    }

    public static final class StopCommand implements RadioCommand {
        public static final StopCommand INSTANCE = new StopCommand();
    }
}
