package text;

import android.content.SharedPreferences;

import app.component2.AppContainer;

/**
 * The reader's text size, kept as a step away from the default size (0), from -MAX_STEP to
 * MAX_STEP, in the app's preferences.
 */
public final class FontSizeController {
    public static final int MAX_STEP = 5;
    public static final String KEY = "font_size_step";
    public static final FontSizeController INSTANCE = new FontSizeController();

    public SharedPreferences preferences() {
        return AppContainer.get().getSettings().preferences;
    }

    public int getStep() {
        return preferences().getInt(KEY, 0);
    }

    /** Steps outside the range are cut to its ends. */
    public void setStep(int step) {
        preferences().edit().putInt(KEY, Math.max(-MAX_STEP, Math.min(MAX_STEP, step))).apply();
    }

    public void increase() {
        setStep(getStep() + 1);
    }

    public void decrease() {
        setStep(getStep() - 1);
    }

    public static void resetToDefault() {
        INSTANCE.setStep(0);
    }
}
