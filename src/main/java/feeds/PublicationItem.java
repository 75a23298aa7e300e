package feeds;

/** A publication found by a search of the server: its title id (cid) and how it is shown. */
public class PublicationItem {
    public final String cid;
    public final String title;

    public PublicationItem(String cid, String title) {
        this.cid = cid;
        this.title = title;
    }

    public String getCid() {
        return this.cid;
    }

    public String getTitle() {
        return this.title;
    }
}
