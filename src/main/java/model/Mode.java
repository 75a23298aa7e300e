package model;

/**
 * How a publication is shown when a screen opens: its printed pages or its articles as text. Screens
 * keep it in their arguments as its int value (see fromValue).
 */
public enum Mode {
    Page(0),
    Text(1);

    public static final Factory Companion = new Factory();
    public final int value;

    Mode(int value) {
        this.value = value;
    }

    public static final class Factory {
        /** The mode stored as value, or null when no mode has that value. */
        public Mode fromValue(int value) {
            for (Mode mode : Mode.values()) {
                if (mode.value == value) {
                    return mode;
                }
            }
            return null;
        }
    }
}
