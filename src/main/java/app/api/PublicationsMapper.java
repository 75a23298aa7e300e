/*
 * One mapping function whose branch is picked by the type given to the constructor. primary and
 * secondary carry that branch's two captured objects, and each branch casts them and the input to
 * the types it expects, so a mismatched pairing throws ClassCastException when apply runs. Branch
 * 0 checks a client before handing it a file, 1 turns publication items into a search result, 2
 * loads newspapers for a list under a category sort, and the default branch updates an issue list
 * when the network is connected.
 */
package app.api;

import com.google.gson.JsonElement;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.model.PubHubConfiguration;
import com.evsanor.pressreader.android.publications.model.PubHubConfigurationKt;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;
import com.evsanor.pressreader.android.publications.model.Section;
import com.evsanor.pressreader.android.publications.model.Sort;
import com.evsanor.pressreader.android.publications.model.Type;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.reader.newspaper.IssueInfo;
import common.ListResult;
import app.auth2.NetworkUtils;
import downloads.IssueListUpdateTask;
import downloads.IssueListUpdater;
import feeds.PublicationItem;
import app.catalog2.FilterResultMapper;
import publications.PublicationSearchLoader;
import app.catalog2.ServiceListLoader;
import app.reader.newspaper.NewspaperRepository;

public final class PublicationsMapper implements fo.i_2 {
    /**
     * type selects the branch in apply and never changes.
     */
    public final int type;
    public final Object primary;
    public final Object secondary;

    public PublicationsMapper(Object obj, Object obj2, int type) {
        this.type = type;
        this.primary = obj;
        this.secondary = obj2;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        int type = this.type;
        Object found = null;
        switch (type) {
            case 0:
                pp.d0_2 client = (pp.d0_2) this.primary;
                File file = (File) this.secondary;
                JsonElement jsonElement = (JsonElement) obj;
                pp.i_2.f(client, "this$0");
                pp.i_2.f(jsonElement, "it");
                // The JSON value itself is not read; when client.S() is false the branch throws
                // instead of returning.
                if (!client.S()) {
                    throw new Exception("Cannot get access token to upload logs");
                }
                return client.z0(pp.d0_2.v, file);
            case 1:
                NewspaperFilter newspaperFilter = (NewspaperFilter) this.primary;
                PublicationSearchLoader searchLoader = (PublicationSearchLoader) this.secondary;
                Iterable publications = (List) obj;
                pp.i_2.f(newspaperFilter, "$filter");
                pp.i_2.f(searchLoader, "this$0");
                pp.i_2.f(publications, "publications");
                ArrayList newspapers = new ArrayList<>();
                // Each publication is looked up by cid in the newspaper repository, and items with
                // no match are skipped. Three publications with one unknown cid therefore give a
                // page of two.
                for (PublicationItem item : (Iterable<PublicationItem>) publications) {
                    IssueInfo newspaper = ((NewspaperRepository) searchLoader.newspaperRepository.getValue()).findNewspaper(null, item.cid);
                    if (newspaper != null) {
                        newspapers.add(newspaper);
                    }
                }
                List empty;
                // The remaining three list slots all get dp.s_2.b, and the last two arguments are
                // null.
                return new PublicationsSearchResult(newspaperFilter, new ListResult.Page(newspapers, false), empty = dp.s_2.b, empty, empty, null,
                        null);
            case 2:
                Service service = (Service) this.primary;
                ServiceListLoader serviceListLoader = (ServiceListLoader) this.secondary;
                List list2 = (List) obj;
                pp.i_2.f(service, "$service");
                pp.i_2.f(serviceListLoader, "this$0");
                pp.i_2.f(list2, "list");
                // An empty list skips the catalog query and returns dp.s_2.b directly.
                if (!list2.isEmpty()) {
                    NewspaperFilter.Mode mode = NewspaperFilter.Mode.All;
                    Iterator<Section> iterator = PubHubConfiguration.Companion.getPubHubConfiguration().getItems().iterator();
                    while (iterator.hasNext()) {
                        Section candidate = iterator.next();
                        // The first configuration section whose type is in the collection built
                        // from Type.Categories supplies the sort; later matches are ignored.
                        if (b0.c_2.n0(Type.Categories).contains(candidate.getType())) {
                            found = candidate;
                            break;
                        }
                    }
                    Section section = (Section) found;
                    Sort sort;
                    NewspaperFilter.SortType sortType;
                    if (section == null || (sort = section.getSort()) == null
                            || (sortType = PubHubConfigurationKt.toNewspaperFilterSortType(sort)) == null) {
                        sortType = NewspaperFilter.SortType.Rate;
                    }
                    List singletonList = Collections.singletonList(service);
                    pp.i_2.e(singletonList, "singletonList(service)");
                    // The filter uses mode All, empty text, the incoming list and only this
                    // service; the final integer argument is passed through as written.
                    NewspaperFilter newspaperFilter3 = new NewspaperFilter(mode, "", sortType, null, null, false, false, list2, singletonList, -167772168);
                    co.v_2 newspapersRequest = ((NewspaperRepository) serviceListLoader.lazyCatalog.getValue()).loadNewspapers(newspaperFilter3);
                    FilterResultMapper filterResultMapper = new FilterResultMapper(newspaperFilter3, 1);
                    return new po.r<>(newspapersRequest, filterResultMapper);
                }
                return co.v_2.s(dp.s_2.b);
            default:
                IssueListUpdater updater = (IssueListUpdater) this.primary;
                List list3 = (List) this.secondary;
                List list4 = (List) obj;
                Objects.requireNonNull(updater);
                co.p_2 result;
                // When offline, the incoming list is returned unchanged through co.p_2.l. When
                // online, an IssueListUpdateTask is built from the updater, the captured list and
                // the incoming one.
                if (!NetworkUtils.isNetworkConnected()) {
                    result = co.p_2.l(list4);
                } else {
                    IssueListUpdateTask task = new IssueListUpdateTask(updater, list3, list4);
                    result = new oo.p_2<>(task).s(do_.a_2.a());
                }
                return result;
        }
    }
}
