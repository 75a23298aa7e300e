package com.evsanor.pressreader.android.oem.fragment.kym;

import android.content.Context;
import android.net.Uri;

import com.pacificmagazines.newidea.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.reader.newspaper.IssueInfo;
import pages.PageType;

/**
 * Builds the addresses that the web content of app pages is asked from: the configured address
 * (R.string.web_content_url) with the page, and for issue pages the title, the issue date and the
 * page number as query parameters.
 */
public final class KymWebLinkExtender {
    private final String baseUrl;

    public KymWebLinkExtender(Context context) {
        this.baseUrl = context.getString(R.string.web_content_url);
    }

    public String webContentUrl(PageType pageName, IssueInfo issue) {
        return builder(pageName, issue).build().toString();
    }

    public String webContentUrl(PageType pageName, IssueInfo issue, int pageNumber) {
        return builder(pageName, issue).appendQueryParameter("pageNumber", String.valueOf(pageNumber)).build().toString();
    }

    private Uri.Builder builder(PageType pageName, IssueInfo issue) {
        Uri.Builder builder = Uri.parse(baseUrl).buildUpon().appendQueryParameter("page", pageName.value);
        if (issue != null) {
            if (issue.cid != null) {
                builder.appendQueryParameter("cid", issue.cid);
            }
            Date date = issue.issueDate != null ? issue.issueDate : issue.date;
            if (date != null) {
                builder.appendQueryParameter("date", new SimpleDateFormat("yyyyMMdd", Locale.US).format(date));
            }
        }
        return builder;
    }
}
