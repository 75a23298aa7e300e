// Stand-in for the R8 name of a play-services-measurement internal: the registry of measurement flags
// (b = the flag that the app's flag supplier in app.update.Helpers reads). The flags' remote values are an outside
// service, so the flag keeps its default: off.
package c7;

public final class g2 {
    public static final f2_2 b = new f2_2(Boolean.FALSE);

    private g2() {
    }
}
