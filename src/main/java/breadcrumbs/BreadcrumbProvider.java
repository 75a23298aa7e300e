package breadcrumbs;

/**
 * A source of breadcrumbs; it sends them to the handler given here.
 */
public interface BreadcrumbProvider {
    void register(BreadcrumbHandler handler);
}
