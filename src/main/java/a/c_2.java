package a;

/** R8 outline helper of the app: a StringBuilder that starts with the given text. */
public final class c_2 {
    private c_2() {
    }

    public static StringBuilder b(String start) {
        return new StringBuilder(start);
    }
}
