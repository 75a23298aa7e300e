// Stand-in for the R8 name of Crashlytics' AnalyticsDeferredProxy (Crashlytics is not on the class path):
// a = the analytics event logger, b = the breadcrumb source, c = breadcrumb handlers buffered until analytics is up.
package j9;

import java.util.ArrayList;

public final class a_2 {
    public l9.c_2 a;
    public l9.d_2 b;
    public final ArrayList<m9.a_2> c = new ArrayList<>();
}
