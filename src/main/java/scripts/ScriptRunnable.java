package scripts;

import popup.PopupDialog;

/**
 * Runs one script in the popup page on the main thread (kind 9).
 */
public final class ScriptRunnable implements Runnable {
    public final PopupDialog popup;
    public final String script;
    public final int kind;

    public ScriptRunnable(PopupDialog popup, String script, int kind) {
        this.popup = popup;
        this.script = script;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.popup.evaluateScript(this.script);
    }
}
