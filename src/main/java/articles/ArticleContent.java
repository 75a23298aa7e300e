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
    public Date issueDate;
    public String text;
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

    /** The content of an issue known only by its id, with the given text ("" when there is none). */
    public ArticleContent(String issueId, String text) {
        this.issueId = issueId;
        this.text = text;
    }

    /** The issue's masthead images (colour and white versions), when the server named them. */
    public String colorImageUrl;
    public String whiteImageUrl;

    /** The publication cid of an issue id (the id is the cid followed by the date, yyyyMMdd, and any trailing digits). */
    public static String getCid(String issueId) {
        if (issueId == null || issueId.length() <= 8) {
            return issueId;
        }
        return issueId.substring(0, Math.min(4, issueId.length() - 8));
    }

    public String getIssueId() {
        return issueId;
    }

    /** The issue's cid; followed by getSubtitle it is the issue id the radio's buying request names. */
    public String getTitle() {
        return edition != null ? edition.getCid() : getCid(issueId);
    }

    /** The issue's date as yyyyMMdd. */
    public String getSubtitle() {
        Date date = issueDate != null ? issueDate : parseIssueDate(issueId);
        return date != null ? new SimpleDateFormat("yyyyMMdd", Locale.US).format(date) : null;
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
    /** The downloaded issue the content is read from; null when the issue isn't held. */
    public Edition getNewspaper() {
        return this.edition;
    }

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
