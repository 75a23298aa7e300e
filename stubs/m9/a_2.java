// Stand-in for the R8 name of Crashlytics' BreadcrumbHandler (Crashlytics is not on the class path).
package m9;

public interface a_2 {
    void handleBreadcrumb(String breadcrumb);
}
