package prefs;

/** One switchable feature of the app; callers read whether it is on before using it. */
public interface FeatureFlag {
    boolean isEnabled();
}
