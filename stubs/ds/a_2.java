// Stand-in for kotlin.text.Charsets under its R8 name (ds.a_2): `b` is Charsets.UTF_8.
package ds;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

public final class a_2 {
    /** Charsets.UTF_8 */
    public static final Charset b = Charsets.UTF_8;

    private a_2() {
    }
}
