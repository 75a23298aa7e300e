/*
 * Builds and sends a get-issue-dates request for one catalog id and returns the parsed issue
 * dates, sorted. The request body carries the id, an optional end date, a fixed simple format and
 * an optional limit taken from the repository's page size. When an end date is given, any parsed
 * entry dated after it is dropped before the list is returned.
 */
package app.catalog2;

import android.sax.Element;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import app.api.ApiRequest;
import app.auth2.BooleanFlag;
import app.auth.ServiceDateListener;
import parsing.IssueDateStartListener;

public final class IssueDatesCallable implements Callable {
    public final List $cids;
    public final kotlin.Pair $key;
    /**
     * When true, the repository's pageSize is sent as the limit; when false, no limit tag is
     * written.
     */
    public final boolean $applyLimit;
    public final LatestIssuesRepository this$0;
    /**
     * Holder for the optional end date; its element is read when call runs, not at construction,
     * so a value set in between is still used.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef $endDate;

    public IssueDatesCallable(List list, kotlin.Pair key, boolean applyLimit, LatestIssuesRepository latestIssuesRepository, kotlin.jvm.internal.Ref.ObjectRef endDate) {
        $cids = list;
        $key = key;
        $applyLimit = applyLimit;
        this$0 = latestIssuesRepository;
        $endDate = endDate;
    }

    @Override
    public final Object call() throws Exception {
        String str;
        List cids = $cids;
        kotlin.Pair key = $key;
        boolean applyLimit = $applyLimit;
        LatestIssuesRepository latestIssuesRepository = this$0;
        kotlin.jvm.internal.Ref.ObjectRef endDate = $endDate;
        pp.i_2.f(cids, "$cids");
        pp.i_2.f(key, "$key");
        pp.i_2.f(latestIssuesRepository, "this$0");
        pp.i_2.f(endDate, "$endDate");
        String cid = (String) dp.q_2.o1(cids);
        Service service = (Service) key.getFirst();
        // Example: with pageSize 20 and applyLimit true the body gains <limit>20</limit>; a
        // pageSize of 0 or less omits the tag just as applyLimit false does.
        int limit = applyLimit ? latestIssuesRepository.pageSize : 0;
        Date date = (Date) endDate.element;
        String cidTag = "<CID>" + cid + "</CID>";
        if (date != null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(cidTag);
            stringBuilder.append("<end-date>");
            // A fresh SimpleDateFormat per call avoids sharing that non-thread-safe class, and
            // Locale.US keeps the yyyy-MM-dd digits independent of the device locale.
            stringBuilder.append(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date));
            stringBuilder.append("</end-date>");
            str = stringBuilder.toString();
        } else {
            str = cidTag;
        }
        // Example: cid X with no end date and limit 20 gives
        // <CID>X</CID><format>simple</format><limit>20</limit>.
        str = str + "<format>simple</format>";
        if (limit > 0) {
            str = str + "<limit>" + limit + "</limit>";
        }
        ArrayList arrayList = new ArrayList();
        // The start and end listeners share booleanFlag, and the start listener is given arrayList
        // to fill while execute runs.
        BooleanFlag booleanFlag = new BooleanFlag();
        ApiRequest apiRequest = new ApiRequest("get-issue-dates", false);
        apiRequest.body = str;
        Element child = apiRequest.root.getChild("date");
        child.setStartElementListener(new IssueDateStartListener(booleanFlag, arrayList, 2));
        child.setEndTextElementListener(new ServiceDateListener(booleanFlag, 7));
        apiRequest.execute(service, null);
        // Sorting runs once, after execute returns and before the end-date filter.
        Collections.sort(arrayList, com.braze.ui.e_2.f);
        if (date != null) {
            ArrayList filtered = new ArrayList();
            for (IssueDateInfo info : (ArrayList<IssueDateInfo>) arrayList) {
                // Entries on the end date itself are kept; only strictly later dates are removed.
                if (!info.date.after(date)) {
                    filtered.add(info);
                }
            }
            arrayList = filtered;
        }
        return arrayList;
    }
}
