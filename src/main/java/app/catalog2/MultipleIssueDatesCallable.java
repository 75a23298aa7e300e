/*
 * Builds and sends a get-multiple-issue-dates request covering several catalog ids at once and
 * returns the parsed dates sorted with IssueDateComparator. The body lists the ids
 * comma-separated, adds an end date and page size only when paging applies, and always ends with a
 * skip count. Unlike the single-id request, it sends no format tag and applies no end-date filter
 * to the parsed results.
 */
package app.catalog2;

import android.sax.Element;
import android.text.TextUtils;

import com.evsanor.pressreader.android.core.Service;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import app.api.ApiRequest;
import app.auth2.BooleanFlag;
import app.download.ResponseStartListener;
import listeners.MultipleServiceDateListener;
import sorting.IssueDateComparator;

public final class MultipleIssueDatesCallable implements Callable {
    public final List $cids;
    public final kotlin.jvm.internal.Ref.ObjectRef $endDate;
    public final boolean $applyLimit;
    public final LatestIssuesRepository this$0;
    /**
     * Count of entries to pass over, as counted by the caller; it is sent even when zero.
     */
    public final int $skip;
    public final kotlin.Pair $key;

    public MultipleIssueDatesCallable(List list, kotlin.jvm.internal.Ref.ObjectRef endDate, boolean applyLimit, LatestIssuesRepository latestIssuesRepository, int skip, kotlin.Pair key) {
        $cids = list;
        $endDate = endDate;
        $applyLimit = applyLimit;
        this$0 = latestIssuesRepository;
        $skip = skip;
        $key = key;
    }

    @Override
    public final Object call() throws Exception {
        List cids = $cids;
        kotlin.jvm.internal.Ref.ObjectRef endDate = $endDate;
        boolean applyLimit = $applyLimit;
        LatestIssuesRepository latestIssuesRepository = this$0;
        int skip = $skip;
        kotlin.Pair key = $key;
        pp.i_2.f(cids, "$cids");
        pp.i_2.f(endDate, "$endDate");
        pp.i_2.f(latestIssuesRepository, "this$0");
        pp.i_2.f(key, "$key");
        Date date = (Date) endDate.element;
        // pageSize is 0 when applyLimit is false, which drops both the end date and the page-size
        // tag.
        int pageSize = applyLimit ? latestIssuesRepository.pageSize : 0;
        Service service = (Service) key.getFirst();
        // Example: cids a and b give <CIDs>a,b</CIDs>; TextUtils.join puts commas only between
        // ids.
        String body = "<CIDs>" + TextUtils.join(",", cids) + "</CIDs>";
        if (pageSize > 0) {
            // An end date is sent only together with a page size, so with paging off a stored end
            // date is ignored.
            if (date != null) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(body);
                stringBuilder.append("<end-date>");
                stringBuilder.append(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date));
                stringBuilder.append("</end-date>");
                body = stringBuilder.toString();
            }
            StringBuilder pageSizeBuilder = new StringBuilder();
            pageSizeBuilder.append(body);
            pageSizeBuilder.append("<page-size>");
            pageSizeBuilder.append(pageSize);
            pageSizeBuilder.append("</page-size>");
            body = pageSizeBuilder.toString();
        }
        StringBuilder skipBuilder = new StringBuilder();
        skipBuilder.append(body);
        skipBuilder.append("<skip>");
        skipBuilder.append(skip);
        skipBuilder.append("</skip>");
        // Example: ids a and b, page size 20, no end date and skip 2 give
        // <CIDs>a,b</CIDs><page-size>20</page-size><skip>2</skip>.
        body = skipBuilder.toString();
        ArrayList arrayList = new ArrayList();
        BooleanFlag booleanFlag = new BooleanFlag();
        ApiRequest apiRequest = new ApiRequest("get-multiple-issue-dates", false);
        apiRequest.body = body;
        Element child = apiRequest.root.getChild("date");
        // Both listeners share booleanFlag, and the start listener gets arrayList to fill while
        // execute runs.
        child.setStartElementListener(new ResponseStartListener(booleanFlag, arrayList, 1));
        child.setEndTextElementListener(new MultipleServiceDateListener(booleanFlag, 7));
        apiRequest.execute(service, null);
        // Every parsed date is kept and returned in comparator order.
        Collections.sort(arrayList, IssueDateComparator.comparator);
        return arrayList;
    }
}
