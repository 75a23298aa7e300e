package hk;

/** Something to share: the resource (article or issue id) and its title. */
public class ShareItem {
    public final String resource;
    public final String title;

    public ShareItem(String resource, String title) {
        this.resource = resource;
        this.title = title;
    }
}
