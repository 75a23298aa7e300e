/*
 * Issue-level helpers: an XML delete-messages call, JSON issue-info and page-metadata requests,
 * copying issue attributes into an IssueDateInfo, and the issue date format. The methods share no
 * state.
 */
package app.api;

import com.google.gson.JsonElement;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;
import com.evsanor.pressreader.android.core.net.ApiRequest;

import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.xml.sax.Attributes;

import app.auth2.BooleanFlag;

public final class IssueRequests {
    public static void deleteMessages(Service service, List<Long> list) throws Exception {
        // A null or empty list returns before any request is built, so no call is made.
        if (list == null || list.size() == 0) {
            return;
        }
        StringBuilder sb2 = new StringBuilder();
        Iterator<Long> it = list.iterator();
        while (it.hasNext()) {
            // Ids [5, 9] give the body <message id='5'/><message id='9'/>.
            sb2.append("<message id='").append(it.next().longValue()).append("'/>");
        }
        app.api.ApiRequest xmlRequest = new app.api.ApiRequest("delete-messages", false);
        xmlRequest.body = sb2.toString();
        xmlRequest.execute(service, null);
    }

    public static co.v_2<JsonElement> getIssueInfo(Service service, String str) {
        ApiRequest apiRequest = new ApiRequest(service, "IssueInfo/GetIssueInfo/");
        apiRequest.addQueryParam("issue", str);
        return apiRequest.get();
    }

    public static co.v_2<JsonElement> getPagesMetadata(Service service, String str, int... pageNumbers) {
        StringBuilder sb2 = new StringBuilder();
        boolean first = true;
        // Page numbers are joined with commas and no trailing comma, so 1, 2, 3 gives "1,2,3";
        // passing no pages gives an empty pagenumbers value.
        for (int pageNumber : pageNumbers) {
            if (first) {
                first = false;
            } else {
                sb2.append(",");
            }
            sb2.append(pageNumber);
        }
        ApiRequest apiRequest = new ApiRequest(service, "pagesmetadata");
        apiRequest.addQueryParam("issue", str);
        apiRequest.addQueryParam("pagenumbers", sb2.toString());
        return apiRequest.get();
    }

    public static void parseIssueAttributes(BooleanFlag<IssueDateInfo> booleanFlag, Attributes attributes) {
        // expunge-id wins over expunge-version when both are present. With neither present, the
        // existing expungeVersion is kept.
        if (attributes.getIndex("expunge-id") != -1) {
            booleanFlag.value.expungeVersion = attributes.getValue("expunge-id");
        } else if (attributes.getIndex("expunge-version") != -1) {
            booleanFlag.value.expungeVersion = attributes.getValue("expunge-version");
        }
        // A non-numeric issue-version is passed to ju.a_2.a and leaves issueVersion unchanged, so
        // the cid step still runs.
        try {
            String value = attributes.getValue("issue-version");
            if (value != null) {
                booleanFlag.value.issueVersion = Integer.parseInt(value);
            }
        } catch (NumberFormatException e) {
            ju.a_2.a(e);
        }
        if (attributes.getIndex("cid") != -1) {
            booleanFlag.value.cid = attributes.getValue("cid");
        }
    }

    public static SimpleDateFormat getIssueDateFormat() {
        // Each call returns a new instance, so callers never share one SimpleDateFormat, which
        // holds mutable parse state. Locale.US keeps the output independent of the device locale.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    }
}
