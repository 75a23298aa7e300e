package app.autotranslate;

/** Posted on the event bus when the automatic translation settings changed (on/off, language pairs). */
public final class AutoTranslationEvent {
    public final boolean enabled;

    public AutoTranslationEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
