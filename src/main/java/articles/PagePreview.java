package articles;

import com.evsanor.pressreader.android.core.Service;

/** Which page thumbnail to show for an article: the issue, the page and the service to ask. */
public class PagePreview {
    public static final String THUMBNAIL_URL = "https://cdn-img.news.example/media/docserver/getimage.aspx";

    public final Service service;
    public final String issueId;
    public final int pageNumber;

    public PagePreview(Service service, String issueId, int pageNumber) {
        this.service = service;
        this.issueId = issueId;
        this.pageNumber = pageNumber;
    }

    /** The thumbnail url, e.g. getimage.aspx?file=9ch12024061500000000001001&page=3&scale=30. */
    public String url() {
        return THUMBNAIL_URL + "?file=" + issueId + "&page=" + pageNumber + "&scale=30";
    }
}
