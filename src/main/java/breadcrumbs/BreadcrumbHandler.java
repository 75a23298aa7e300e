package breadcrumbs;

/**
 * Receives breadcrumbs (short event descriptions kept with a crash report).
 */
public interface BreadcrumbHandler {
    void handleBreadcrumb(String breadcrumb);
}
