// Stand-in for timber.log.Timber under its R8 name (ju.a_2): the static field `a` is the Forest (R8 name a_3) and
// each R8-named member that callers use logs through the real Timber member named in its comment.
package ju;

import timber.log.Timber;

public final class a_2 {
    /** Timber.Forest */
    public static final a_3 a = new a_3();

    private a_2() {
    }

    /** Timber.e(Throwable) */
    public static void a(Throwable t) {
        Timber.e(t);
    }

    /** Timber.Forest: hands each call to the real Forest. */
    public static final class a_3 {
        a_3() {
        }

        /** tag(String) */
        public void o(String tag) {
            Timber.tag(tag);
        }

        /** d(String) */
        public void a(String message) {
            Timber.d(message);
        }

        /** e(String) */
        public void c(String message) {
            Timber.e(message);
        }

        /** i(String) */
        public void g(String message) {
            Timber.i(message);
        }

        /** v(String) */
        public void j(String message) {
            Timber.v(message);
        }

        /** e(Throwable) */
        public void d(Throwable t) {
            Timber.e(t);
        }

        /** e(Throwable, String, Object...) */
        public void e(Throwable t, String message, Object... args) {
            Timber.e(t, message, args);
        }
    }
}
