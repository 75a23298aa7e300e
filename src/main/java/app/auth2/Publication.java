package app.auth2;

/** A title the publication picker lists (a catalog entry such as an IssueInfo). */
public interface Publication {
    String getCid();

    java.util.Date getIssueDate();
}
