/*
 * Turns an incoming newspaper list into a co.v_2 result for one repository key. A
 * reference-identical sentinel list and an empty list short-circuit to ready-made pairs with a
 * null first element. A non-empty list with a catalog source starts a date request instead: one
 * catalog id goes through IssueDatesCallable and several go through MultipleIssueDatesCallable,
 * with the repository's last update as end date unless a refresh is forced. That request is
 * chained with yo.a_2.c and an ErrorFallback built from the incoming list.
 */
package app.catalog2;

import java.util.Date;
import java.util.List;

import app.auth2.LoadState;
import kotlin.collections.CollectionsKt;
import fallback.ErrorFallback;
import app.reader.newspaper.IssueInfo;

public final class IssueListFunction implements fo.i_2 {
    public final List $emptyCatalogResponse;
    public final LoadState $catalogSource;
    public final LatestIssuesRepository this$0;
    public final kotlin.Pair $key;
    public final boolean $forceRefresh;

    public IssueListFunction(List list, LoadState loadState, LatestIssuesRepository latestIssuesRepository, kotlin.Pair key, boolean forceRefresh) {
        $emptyCatalogResponse = list;
        $catalogSource = loadState;
        this$0 = latestIssuesRepository;
        $key = key;
        $forceRefresh = forceRefresh;
    }

    @Override
    public final Object apply(Object obj) {
        List list = (List) obj;
        pp.i_2.f($emptyCatalogResponse, "$emptyCatalogResponse");
        pp.i_2.f(this$0, "this$0");
        pp.i_2.f($key, "$key");
        pp.i_2.f(list, "newspapers");
        co.v_2 result = null;
        // The comparison is by reference, so only the sentinel instance itself matches; another
        // list with the same contents goes on to the later branches.
        if (list == $emptyCatalogResponse) {
            result = co.v_2.s(new kotlin.Pair<>(null, $emptyCatalogResponse));
        } else if (list.size() == 0) {
            result = co.v_2.s(new kotlin.Pair<>(null, dp.s_2.b));
        } else if ($catalogSource != null) {
            kotlin.jvm.internal.Ref.ObjectRef endDate = new kotlin.jvm.internal.Ref.ObjectRef<>();
            // A forced refresh never sets an end date; otherwise the last update stored for this
            // key, if there is one, becomes the end date.
            if (!$forceRefresh) {
                Date date = this$0.lastUpdated.get($key);
                if (date != null) {
                    endDate.element = date;
                }
            }
            List<String> cids = this$0.splitCids($key);
            co.v_2 single;
            if (cids.size() > 1) {
                List items = (List) $catalogSource.getItems();
                // Example: if the reference date is D and the items hold dates C, D, D, skip is 2;
                // the reversed view only changes the visiting order, not the count.
                int skip = 0;
                // Issues sharing the reference date are counted and passed on as the skip value
                if (items != null && !items.isEmpty()) {
                    Date referenceDate = ((IssueInfo) dp.q_2.x1(items)).date;
                    List wrapped = CollectionsKt.asReversed(items);
                    java.util.Iterator iterator = wrapped.iterator();
                    while (iterator.hasNext()) {
                        if (pp.i_2.a(((IssueInfo) iterator.next()).date, referenceDate)) {
                            skip++;
                        }
                    }
                }
                // $forceRefresh is passed in the applyLimit position of both callables, so the
                // page size is applied only on forced refreshes.
                single = co.v_2.r(new MultipleIssueDatesCallable(cids, endDate, $forceRefresh, this$0, skip, $key));
            } else {
                single = co.v_2.r(new IssueDatesCallable(cids, $key, $forceRefresh, this$0, endDate));
            }
            result = single.F(yo.a_2.c).t(new ErrorFallback(list, 13));
        }
        return result;
    }
}
