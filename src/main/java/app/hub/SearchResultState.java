/*
 * Value holding one list's search result: the filter, the item cells, the country, category,
 * language, region, custom category and book category facets, and an offset. Equality and hashing
 * cover all nine fields, and toString labels the value SearchResultVM. The shorter constructor
 * takes a bit mask in which bit 0x20 drops regions and bit 0x40 drops custom categories. It always
 * passes null book categories and offset 0.
 */
package app.hub;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.core.catalog.books.model.BookCategory;
import com.evsanor.pressreader.android.publications.model.HubItemView;
import com.evsanor.pressreader.android.publications.model.RegionsInfo;

import kotlin.jvm.internal.Intrinsics;
import model.Category;
import model.Country;
import model.Language;

import java.util.List;

public final class SearchResultState {
    public final NewspaperFilter newspaperFilter;
    public final List<HubItemView> newspapers;
    public final List<Country> countries;
    public final List<Category> categories;
    public final List<Language> languages;
    public final RegionsInfo regions;
    public final List<Category> customCategories;
    public final List<BookCategory> bookCategories;
    /**
     * Only the full constructor can set this; the shorter one always passes 0.
     */
    public final int offset;

    /** The filter the result was found with (Kotlin callers read it as filter). */
    public NewspaperFilter getFilter() {
        return newspaperFilter;
    }

    /** The cells of the titles found (Kotlin callers read them as items). */
    public List<HubItemView> getItems() {
        return newspapers;
    }

    public SearchResultState(NewspaperFilter newspaperFilter, List<? extends HubItemView> items, List<? extends Country> countries, List<Category> categories, List<? extends Language> languages, RegionsInfo regionsInfo, List<Category> customCategories, List<BookCategory> bookCategories, int offset) {
        this.newspaperFilter = newspaperFilter;
        // The casts only widen the wildcard types. The given lists are stored as the same
        // references, so later changes made to them through other references show up here.
        this.newspapers = (List<HubItemView>) (List) items;
        this.countries = (List<Country>) countries;
        this.categories = categories;
        this.languages = (List<Language>) languages;
        this.regions = regionsInfo;
        this.customCategories = customCategories;
        this.bookCategories = bookCategories;
        this.offset = offset;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchResultState)) {
            return false;
        }
        SearchResultState searchResultState = (SearchResultState) obj;
        // Fields are compared with Intrinsics.areEqual, which treats two nulls as equal, so two
        // states whose regions, custom categories or book categories are both null still match.
        if (!Intrinsics.areEqual(this.newspaperFilter, searchResultState.newspaperFilter) || !Intrinsics.areEqual(this.newspapers, searchResultState.newspapers) || !Intrinsics.areEqual(this.countries, searchResultState.countries) || !Intrinsics.areEqual(this.categories, searchResultState.categories) || !Intrinsics.areEqual(this.languages, searchResultState.languages) || !Intrinsics.areEqual(this.regions, searchResultState.regions) || !Intrinsics.areEqual(this.customCategories, searchResultState.customCategories) || !Intrinsics.areEqual(this.bookCategories, searchResultState.bookCategories)) {
            return false;
        }
        return this.offset == searchResultState.offset;
    }

    public int hashCode() {
        // Filter, newspapers, countries, categories and languages are hashed with no null check,
        // so they must be non-null when hashCode is called. Regions, custom categories and book
        // categories count as 0 when null.
        int hashCode = ((((((((this.newspaperFilter.hashCode() * 31) + this.newspapers.hashCode()) * 31) + this.countries.hashCode()) * 31) + this.categories.hashCode()) * 31) + this.languages.hashCode()) * 31;
        RegionsInfo regionsInfo = this.regions;
        int regionsHash = (hashCode + (regionsInfo == null ? 0 : regionsInfo.hashCode())) * 31;
        List<Category> list = this.customCategories;
        int customCategoriesHash = (regionsHash + (list == null ? 0 : list.hashCode())) * 31;
        List<BookCategory> list2 = this.bookCategories;
        // Each field's hash is added after the running total is multiplied by 31, so field order
        // matters; the offset's hash is added last.
        return ((customCategoriesHash + (list2 != null ? list2.hashCode() : 0)) * 31) + Integer.hashCode(this.offset);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SearchResultVM(filter=");
        sb.append(this.newspaperFilter);
        sb.append(", newspapers=");
        sb.append(this.newspapers);
        sb.append(", countries=");
        sb.append(this.countries);
        sb.append(", categories=");
        sb.append(this.categories);
        sb.append(", languages=");
        sb.append(this.languages);
        sb.append(", regions=");
        sb.append(this.regions);
        sb.append(", customCategories=");
        sb.append(this.customCategories);
        sb.append(", bookCategories=");
        sb.append(this.bookCategories);
        sb.append(", offset=");
        sb.append(this.offset);
        sb.append(')');
        return sb.toString();
    }

    public SearchResultState(NewspaperFilter newspaperFilter, List list, List list2, List list3, List list4, RegionsInfo regionsInfo, List list5, int i) {
        // Example: i = 0x20 gives null regions but keeps custom categories; i = 0x60 drops both;
        // other bits have no effect here.
        this(newspaperFilter, list, list2, list3, list4, (i & 0x20) != 0 ? null : regionsInfo, (i & 0x40) != 0 ? null : list5, null, 0);
    }
}
