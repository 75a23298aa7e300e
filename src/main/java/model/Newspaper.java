package model;

import app.reader.newspaper.CatalogItem;
import app.reader.newspaper.IssueInfo;

import com.evsanor.pressreader.android.publications.model.Document;

/**
 * A catalog title as the catalog screens list it: the stored title with its latest issue
 * ({@link IssueInfo}) as an entry of a catalog list, or a featured document shown among the search results.
 */
public class Newspaper extends CatalogItem {

    public Newspaper() {
    }

    /** A copy of a title read from the catalog. */
    public Newspaper(IssueInfo source) {
        this.cid = source.cid;
        this.parentCid = source.parentCid;
        this.id = source.id;
        this.code = source.code;
        this.contentId = source.contentId;
        this.newspaperId = source.newspaperId;
        this.name = source.name;
        this.title = source.title;
        this.displayName = source.displayName;
        this.serviceName = source.serviceName;
        this.country = source.country;
        this.expungeVersion = source.expungeVersion;
        this.issueId = source.issueId;
        this.category = source.category;
        this.type = source.type;
        this.date = source.date;
        this.issueDate = source.issueDate;
        this.latestDate = source.latestDate;
        this.activatedDate = source.activatedDate;
        this.issueVersion = source.issueVersion;
        this.layoutVersion = source.layoutVersion;
        this.previewWidth = source.previewWidth;
        this.previewHeight = source.previewHeight;
        this.radioDisabled = source.radioDisabled;
        this.articleCount = source.articleCount;
        this.pages = source.pages;
        this.status = source.status;
        this.rate = source.rate;
        this.sortOrder = source.sortOrder;
        this.favorite = source.favorite;
        this.isFavorite = source.isFavorite;
        this.isFree = source.isFree;
        this.supplement = source.supplement;
    }

    /** A featured document listed with the titles: its id is the cid, its title the name. */
    public static Newspaper fromDocument(Document document) {
        Newspaper newspaper = new Newspaper();
        newspaper.cid = String.valueOf(document.getId());
        newspaper.id = newspaper.cid;
        newspaper.title = document.getTitle();
        newspaper.name = document.getTitle();
        newspaper.displayName = document.getTitle();
        return newspaper;
    }

    public java.util.Date getIssueDate() {
        return this.issueDate;
    }

    /** The listen (radio) entry is offered unless the catalog marks the title as not supported. */
    public boolean isRadioSupported() {
        return this.radioDisabled == 0;
    }
}
