// Stand-in for the R8 name of datatransport's
// com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore nested types, which are
// package-private there: a_2 = Function (apply), b_2 = Metadata (key, value).
package r5;

public final class y_2 {
    private y_2() {
    }

    public interface a_2<T, U> {
        U apply(T t);
    }

    public static final class b_2 {
        public final String a;
        public final String b;

        public b_2(String key, String value) {
            this.a = key;
            this.b = value;
        }
    }
}
