package app.reader.newspaper;

import com.evsanor.pressreader.android.core.Service;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import app.xml.XmlDocument;

/**
 * Reads the titles of a catalog answer: one IssueInfo per response/newspaper element, with its
 * dates, versions and preview size also kept by cid in the maps the update passes on. The
 * services list gets the service once.
 */
public final class IssueReader implements Callable<List<IssueInfo>> {
    public final IssueSource catalog;
    public final XmlDocument document;
    public final HashMap latestDates;
    public final HashMap activatedDates;
    public final List issues;
    public final HashMap versions;
    public final HashMap previews;
    public final List services;

    public IssueReader(IssueSource catalog, XmlDocument document, HashMap latestDates, HashMap activatedDates, List issues, HashMap versions, HashMap previews, List services) {
        this.catalog = catalog;
        this.document = document;
        this.latestDates = latestDates;
        this.activatedDates = activatedDates;
        this.issues = issues;
        this.versions = versions;
        this.previews = previews;
        this.services = services;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<IssueInfo> call() {
        Service service = this.catalog.service;
        if (!this.services.contains(service)) {
            this.services.add(service);
        }
        List<IssueInfo> result = new ArrayList<>();
        for (XmlDocument.Element element : this.document.getElement("response").children) {
            if (!"newspaper".equals(element.name)) {
                continue;
            }
            IssueInfo issue = read(element, service);
            if (issue.cid == null || issue.cid.isEmpty()) {
                continue;
            }
            result.add(issue);
            this.issues.add(issue);
            if (issue.latestDate != null) {
                this.latestDates.put(issue.cid, issue.latestDate);
            }
            if (issue.activatedDate != null) {
                this.activatedDates.put(issue.cid, issue.activatedDate);
            }
            this.versions.put(issue.cid, issue.issueVersion);
            this.previews.put(issue.cid, new int[]{issue.previewWidth, issue.previewHeight});
        }
        return result;
    }

    /** One title from the attributes of a newspaper element. */
    public static IssueInfo read(XmlDocument.Element element, Service service) {
        IssueInfo issue = new IssueInfo();
        issue.cid = element.attributes.get("cid");
        issue.parentCid = element.attributes.get("parent-cid");
        issue.title = element.attributes.get("title");
        issue.name = issue.title;
        issue.displayName = issue.title;
        issue.serviceName = service != null ? service.getName() : null;
        issue.country = element.attributes.get("country");
        String type = element.attributes.get("type");
        if ("magazine".equalsIgnoreCase(type)) {
            issue.type = IssueInfo.Type.Magazine;
            issue.category = IssueInfo.Category.Magazine;
        } else if ("book".equalsIgnoreCase(type)) {
            issue.type = IssueInfo.Type.Book;
            issue.category = IssueInfo.Category.Book;
        } else {
            issue.type = IssueInfo.Type.Newspaper;
            issue.category = IssueInfo.Category.Newspaper;
        }
        issue.isFree = "1".equals(element.attributes.get("is-free"));
        issue.latestDate = date(element.attributes.get("latest-date"));
        issue.activatedDate = date(element.attributes.get("activated-date"));
        issue.issueDate = issue.latestDate;
        issue.date = issue.latestDate;
        issue.expungeVersion = element.attributes.get("expunge-version");
        issue.layoutVersion = number(element.attributes.get("layout-version"));
        issue.radioDisabled = number(element.attributes.get("radio-disabled"));
        issue.issueVersion = number(element.attributes.get("issue-version"));
        issue.previewWidth = number(element.attributes.get("preview-width"));
        issue.previewHeight = number(element.attributes.get("preview-height"));
        issue.rate = number(element.attributes.get("rate"));
        issue.sortOrder = number(element.attributes.get("order"));
        issue.supplement = issue.parentCid != null && !issue.parentCid.isEmpty();
        return issue;
    }

    static Date date(String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            return pp.h_2.A(value);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static int number(String value) {
        try {
            return value == null || value.isEmpty() ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
