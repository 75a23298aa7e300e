/*
 * Three text size steps, each carrying a fixed multiplier read through getValue: 0.9 for SMALL,
 * 1.0 for MEDIUM and 1.3 for LARGE.
 */
package app.textstyle;

public enum TextScale {
    SMALL(0.9f),
    MEDIUM(1.0f),
    LARGE(1.3f);

    public static final TextScaleCompanion Companion = new TextScaleCompanion();
    /**
     * Set once per constant when the enum is initialised and never changed afterwards.
     */
    private final float value;

    private TextScale(float value) {
        this.value = value;
    }

    public final float getValue() {
        return this.value;
    }

    public static final class TextScaleCompanion {
    }
}
