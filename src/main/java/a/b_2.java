package a;

/**
 * R8 marker type of the app: an extra constructor parameter (always null) that tells apart a
 * constructor taking the same values in another order.
 */
public final class b_2 {
    private b_2() {
    }
}
