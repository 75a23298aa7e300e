package app.issues;

import android.text.TextUtils;

import com.evsanor.pressreader.android.core.Service;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.api.ApiRequest;
import app.reader.newspaper.IssueInfo;

/**
 * Kind 1: asks the service for the latest issue of titles with get-latest-issue-info
 * ({@code <cids><cid>…</cid></cids>}; no cids asks for every title of the service). Each
 * response/issue element gives one IssueInfo with its dates and versions.
 */
public final class IssueListCallable implements Callable<List<IssueInfo>> {
    public final List<IssueInfo> titles;
    public final Service service;
    public final int kind;

    public IssueListCallable(List<IssueInfo> titles, Service service, int kind) {
        this.titles = titles;
        this.service = service;
        this.kind = kind;
    }

    @Override
    public List<IssueInfo> call() throws Exception {
        ApiRequest request = new ApiRequest("get-latest-issue-info", false);
        if (this.titles != null && !this.titles.isEmpty()) {
            StringBuilder body = new StringBuilder("<cids>");
            for (IssueInfo title : this.titles) {
                if (!TextUtils.isEmpty(title.cid)) {
                    body.append("<cid>").append(TextUtils.htmlEncode(title.cid)).append("</cid>");
                }
            }
            request.body = body.append("</cids>").toString();
        }
        final List<IssueInfo> result = new ArrayList<>();
        request.root.getChild("issue").setStartElementListener(attributes -> {
            IssueInfo issue = new IssueInfo();
            issue.cid = attributes.getValue("cid");
            issue.serviceName = this.service != null ? this.service.getName() : null;
            issue.latestDate = date(attributes.getValue("latest-date"));
            issue.activatedDate = date(attributes.getValue("activated-date"));
            issue.issueDate = issue.latestDate;
            issue.date = issue.latestDate;
            issue.expungeVersion = attributes.getValue("expunge-version");
            issue.layoutVersion = number(attributes.getValue("layout-version"));
            issue.radioDisabled = number(attributes.getValue("radio-disabled"));
            issue.issueVersion = number(attributes.getValue("issue-version"));
            issue.previewWidth = number(attributes.getValue("preview-width"));
            issue.previewHeight = number(attributes.getValue("preview-height"));
            if (!TextUtils.isEmpty(issue.cid)) {
                result.add(issue);
            }
        });
        request.execute(this.service, null);
        return result;
    }

    static java.util.Date date(String value) {
        if (TextUtils.isEmpty(value)) {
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
            return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
