package app.reader.newspaper;

import java.util.Date;

/**
 * A title of the catalog (newspaper, magazine or book) together with the issue the app knows of:
 * its cid, the issue's dates and versions, and the user's marks (favorite, free).
 */
public class IssueInfo implements app.auth2.Publication {
    /** The dates the title has issues on (null while unknown). */
    public java.util.List<java.util.Date> issueDates;

    /** The services whose catalog carries this title (filled by CacheManager.getIssues). */
    public final java.util.List<com.evsanor.pressreader.android.core.Service> services = new java.util.ArrayList<>();

    /** The same title as each service's catalog carries it, where the catalog groups them; null otherwise. */
    public java.util.List<IssueInfo> newspapers;

    public java.util.List<IssueInfo> getNewspapers() {
        return this.newspapers;
    }

    /** Kind of publication; the analytics name is what trackers report. */
    public enum Category {
        Newspaper("newspaper"),
        Magazine("magazine"),
        Book("book");

        private final String analyticsName;

        Category(String analyticsName) {
            this.analyticsName = analyticsName;
        }

        public String getAnalyticsName() {
            return this.analyticsName;
        }
    }

    public enum Type {
        Newspaper,
        Magazine,
        Book
    }

    /** Content id of the title, e.g. "9d16". */
    public String cid;
    public String parentCid;
    public String id;
    public String code;
    public String contentId;
    public String newspaperId;
    public String name;
    public String title;
    public String displayName;
    public String serviceName;
    /** Country code of the title (catalog), e.g. "us". */
    public String country;
    public String expungeVersion;
    public long issueId;
    public Category category;
    public Type type;
    public Date date;
    public Date issueDate;
    public Date latestDate;
    public Date activatedDate;
    public int issueVersion;
    public int layoutVersion;
    public int previewWidth;
    public int previewHeight;
    public int radioDisabled;

    /** The cover's size in pixels (the preview the catalog gives). */
    public int getWidth() {
        return this.previewWidth;
    }

    public int getHeight() {
        return this.previewHeight;
    }

    /** The title has a radio (listen) edition. */
    public boolean isRadioSupported() {
        return this.radioDisabled == 0;
    }
    public int articleCount;
    public int pages;
    public int status;
    /** Popularity in the catalog (higher first) and the position the publisher gave the title. */
    public int rate;
    public int sortOrder;
    public boolean favorite;
    public boolean isFavorite;
    public boolean isFree;
    public boolean supplement;

    public String getCid() {
        return this.cid;
    }

    public Date getIssueDate() {
        return this.issueDate;
    }

    public String getTitle() {
        return this.title;
    }

    public String getServiceName() {
        return this.serviceName;
    }

    /** Identifies the issue: the cid followed by the issue date, e.g. "9d1620180501". */
    public String getKey() {
        if (this.issueDate == null) {
            return this.cid;
        }
        return this.cid + new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(this.issueDate);
    }

    /** A supplement belongs to a parent title. */
    public boolean isSupplement() {
        return this.supplement || (this.parentCid != null && !this.parentCid.isEmpty());
    }
}
