package app.radio

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner

/** What the radio screen asks of its view model and media connection (RadioFragment.dispatchViewAction). */
sealed class RadioScreenAction {
    /** The screen was created: observe the connection for the owner's lifetime, with the screen's arguments. */
    class LifecycleCreate(val lifecycleOwner: LifecycleOwner, val args: Bundle) : RadioScreenAction()

    /** The edition to read, by cid and issue date (yyyyMMdd). */
    class EditionSelected(val issueCid: String, val issueDate: String) : RadioScreenAction()

    /** Text-to-speech is ready again after a failure: tells the media service to go on reading. */
    class TtsFailure(val command: String = COMMAND_TTS_READY) : RadioScreenAction()

    /** Releases the connection's controller (the screen goes away). */
    object Play : RadioScreenAction()

    /** Toggles playback while the connection is down. */
    object Stop : RadioScreenAction()

    companion object {
        /** The custom command of the radio media service for "TTS data installed, go on". */
        const val COMMAND_TTS_READY = "radio.command.TTS_READY"
    }
}
