package articles;

import com.evsanor.pressreader.android.core.Service;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.download.Edition;

/**
 * The issue side of an article: which issue (id such as "9ch12024061500000000001001") and
 * edition it comes from, the issue title and date, and the article text when it was loaded.
 */
public class ArticleContent implements Serializable {
    public String issueId;
    public String issueTitle;
    /** The line under the issue title, e.g. its date as the catalog shows it. */
    public String issueSubtitle;
    public Date issueDate;
    public String text;
    public String title;
    public transient Edition edition;

    public ArticleContent() {
    }

    public ArticleContent(String issueId, Edition edition) {
        this.issueId = issueId;
        this.edition = edition;
        if (edition != null) {
            this.issueTitle = edition.title;
            this.issueDate = edition.issueDate;
        }
    }

    public String getIssueId() {
        return issueId;
    }

    public String getTitle() {
        return title != null ? title : issueTitle;
    }

    public String getSubtitle() {
        return issueSubtitle;
    }

    public String getText() {
        return text;
    }

    public String getIssueTitle() {
        return issueTitle;
    }

    public String getIssueDate() {
        Date date = issueDate != null ? issueDate : parseIssueDate(issueId);
        return date != null ? new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date) : null;
    }

    /** The edition the content belongs to, or null for text-only (feed) content. */
    public Edition data() {
        return edition;
    }

    /** The thumbnail of the given page of this issue, loaded from the service. */
    public PagePreview getPagePreview(Service service, int pageNumber) {
        return new PagePreview(service, issueId, pageNumber);
    }

    /**
     * An issue id is the cid (up to 4 characters) followed by the date as yyyyMMdd; for example
     * "9ch12024061500000000001001" gives 15 June 2024. Null if the id holds no date.
     */
    public static Date parseIssueDate(String issueId) {
        if (issueId == null || issueId.length() < 12) {
            return null;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
            format.setLenient(false);
            return format.parse(issueId.substring(4, 12));
        } catch (ParseException e) {
            return null;
        }
    }
}
