/*
 * Maps a search resource of a SearchViewModel to a resource holding a SearchResultState. In
 * featured-by-hot-spot mode with no language, country, category, region or custom category set,
 * the featured documents are turned into featured cells. Those cells are passed together with the
 * found newspapers' publication cells to form the state's item list. When the view model's own
 * filter names a country, that country alone replaces the countries the result reports; the other
 * facets come from the result.
 */
package app.hub;

import androidx.arch.core.util.Function;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.model.Document;
import com.evsanor.pressreader.android.publications.model.FeaturedDocument;
import com.evsanor.pressreader.android.publications.model.HubItem;
import com.evsanor.pressreader.android.publications.model.HubItemView;
import com.evsanor.pressreader.android.publications.model.HubItemViewKt;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;
import com.evsanor.pressreader.android.publications.model.RegionsInfo;

import com.evsanor.pressreader.android.publications.model.FeaturedContent;
import common.Resource;
import model.Category;
import model.Country;
import model.Language;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SearchResultMapper<I, O> implements Function<I, O> {
    public final SearchViewModel viewModel;

    public SearchResultMapper(SearchViewModel searchViewModel) {
        this.viewModel = searchViewModel;
    }

    @Override
    public final O apply(I obj) {
        Resource resource = (Resource) obj;
        ArrayList arrayList = new ArrayList<>();

        // The mode and criteria are read from the searcher's filter, while the country override
        // below comes from the view model's filter field; the two may be different objects.
        if (this.viewModel.searcher.filter.mode == NewspaperFilter.Mode.FeaturedByHotSpot) {
            NewspaperFilter newspaperFilter = this.viewModel.searcher.filter;
            // Featured documents are only prepended when no other criteria are set
            if (!(newspaperFilter.language != null || newspaperFilter.country != null || newspaperFilter.category != null || newspaperFilter.region != null || newspaperFilter.customCategory != null)) {
                Iterable<Document> iterable = FeaturedContent.documents;
                Collection collection;
                if (iterable != null) {
                    ArrayList arrayList2 = new ArrayList<>(dp.m_2.Z0(iterable));
                    collection = arrayList2;
                    for (Document document : iterable) {
                        FeaturedDocument featuredDocument = HubItemViewKt.toFeaturedDocument(document);
                        arrayList2.add(new HubItemView.FeaturedContentDocument(new HubItem.FeaturedDocumentItem(featuredDocument)));
                    }
                } else {
                    collection = null;
                }
                arrayList.addAll(collection == null ? dp.s_2.b : collection);
            }
        }
        // Result stays null when the resource carries no search result, and null then becomes the
        // data of the returned resource.
        Object result = null;
        if (resource != null) {
            PublicationsSearchResult content = (PublicationsSearchResult) resource.getData();
            if (content != null) {
                NewspaperFilter newspaperFilter2 = this.viewModel.filter;
                Country country = null;
                if (newspaperFilter2 != null) {
                    country = newspaperFilter2.country;
                }
                List countries = null;
                // Example: a view-model filter with country X gives countries [X], whatever
                // countries the result lists; with no country set, the result's countries are
                // used.
                if (country != null) {
                    countries = java.util.Collections.singletonList(country);
                }
                NewspaperFilter filter = content.getFilter();
                List newspapers = dp.q_2.C1(arrayList, this.viewModel.toHubItems(content.getNewspapers()));
                if (countries == null) {
                    countries = content.getCountries();
                }
                List<Category> categories = content.getCategories();
                List<Language> languages = content.getLanguages();
                RegionsInfo regionsInfo = content.getRegions();
                List<Category> customCategories = content.getCustomCategories();
                // The mask 384 (0x100 + 0x80) has neither the 0x20 nor the 0x40 bit set, so the
                // shorter constructor keeps regions and custom categories as given and sets book
                // categories to null and offset to 0.
                result = new SearchResultState(filter, newspapers, countries, categories, languages, regionsInfo, customCategories, 384);
            }
        }
        return (O) resource.withData(result);
    }
}
