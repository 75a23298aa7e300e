package articles;

/**
 * Where the article statistics are sent and what build sends them (ModuleFactory kind 2 makes it
 * from the ServiceConfig): url is the path requests go to (the alternate one when the
 * configuration asks for it), path the primary services path.
 */
public final class ArticleStats {
    public final String url;
    public final String path;
    public final String version;
    public final String key;
    public final String ids;
    public final String resId;
    public final String modes;
    public final String format;
    public final int buildNumber;

    public ArticleStats(String url, String path, String version, String key, String ids, String resId, String modes, String format, int buildNumber) {
        this.url = url;
        this.path = path;
        this.version = version;
        this.key = key;
        this.ids = ids;
        this.resId = resId;
        this.modes = modes;
        this.format = format;
        this.buildNumber = buildNumber;
    }
}
