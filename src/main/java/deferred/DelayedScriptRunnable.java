package deferred;

import popup.PopupDialog;

/**
 * Posted 500 ms after a dialog of the popup page was asked for (kind 6): runs the script then,
 * through the popup's normal script path (which skips it when the activity is finishing).
 */
public final class DelayedScriptRunnable implements Runnable {
    public final PopupDialog popup;
    public final String script;
    public final int kind;

    public DelayedScriptRunnable(PopupDialog popup, String script, int kind) {
        this.popup = popup;
        this.script = script;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.popup.runScript(this.script);
    }
}
