package com.evsanor.pressreader.android.core.catalog;

import java.util.Date;

/** One issue date of a title as the server lists it, with the versions of that issue. */
public class IssueDateInfo {
    public String cid;
    public Date date;
    public String expungeVersion;
    public int issueVersion;

    public IssueDateInfo() {
    }

    /** An issue date chosen by the user (no versions known yet). */
    public IssueDateInfo(Date date) {
        this.date = date;
    }

    /** The issue date of a catalog title, with its versions. */
    public IssueDateInfo(app.reader.newspaper.IssueInfo newspaper) {
        this.cid = newspaper.cid;
        this.date = newspaper.issueDate != null ? newspaper.issueDate : newspaper.date;
        this.expungeVersion = newspaper.expungeVersion;
        this.issueVersion = newspaper.issueVersion;
    }
}
