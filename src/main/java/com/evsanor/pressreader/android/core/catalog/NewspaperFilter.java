package com.evsanor.pressreader.android.core.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.evsanor.pressreader.android.core.Service;

import java.util.ArrayList;
import java.util.List;

import app.reader.newspaper.IssueInfo;
import model.Country;
import model.Language;
import newspapers.CountryRegion;

/**
 * What part of the catalog a screen shows: the services it reads, a mode (all, favorites,
 * latest issue dates, ...), the search text, the country/language/category/region chosen and the
 * sort. Filters are copied with {@link #clone()} before they are changed.
 */
public class NewspaperFilter implements Cloneable, Parcelable {

    public enum Mode {
        All,
        Favorites,
        FeaturedByHotSpot,
        LatestIssueDates,
        Recently,
        Downloaded
    }

    public enum Type {
        All,
        Downloaded,
        LatestIssueDates,
        Favorites,
        Newspapers,
        Magazines,
        Books
    }

    public enum Category {
        All,
        Favorites,
        Newspapers,
        Magazines,
        Books
    }

    public enum FilterType {
        All,
        Favorites,
        Featured
    }

    public enum Sort {
        Title,
        Rate,
        Date,
        Order
    }

    public enum SortType {
        Date,
        Rate,
        Title
    }

    public enum SortOrder {
        Date,
        Order,
        Rate,
        Title
    }

    /** Which list of books a books filter asks for. */
    public static class Params {
        public enum Type {
            ALL,
            FEATURED,
            JUST_ADDED,
            NEWS_RELEASES
        }

        public final Type type;
        public String idValue;
        public String countryId;
        public String regionId;
        /** A key of the books catalog as count and name; sent only when both are set. */
        public Integer countValue;
        public String nameValue;

        public Params(Type type) {
            this.type = type;
        }

        public Type getType() {
            return this.type;
        }

        public String getIdValue() {
            return this.idValue;
        }

        public String getCountryId() {
            return this.countryId;
        }

        public String getRegionId() {
            return this.regionId;
        }
    }

    /** Params given with an id value (Kotlin default mask form). */
    public static class Config extends Params {
        public Config(Params.Type type, String idValue, int mask) {
            super(type);
            this.idValue = idValue;
        }
    }

    public Mode mode = Mode.All;
    public Sort sort = Sort.Title;
    public SortType sortType = SortType.Date;
    public SortOrder sortOrder = SortOrder.Title;
    public boolean sortDescending;
    /** FilterType, or a content type name such as "books". */
    public Object type;
    /** NewspaperFilter.Category or IssueInfo.Category. */
    public Object category;
    public IssueInfo.Type issueType;
    public Object newspaperType;
    public Params params;

    public String title;
    public String subtitle;
    public String query;
    public String searchText;
    public String cid;
    public String serviceId;
    public String sourceId;
    public List<String> sourceIds = new ArrayList<>();
    public List<String> cidList;
    /** The kinds of publication to keep (types.PublicationType values); null keeps every kind. */
    public List<?> types;
    public List<Service> services = new ArrayList<>();
    public List<NewspaperFilter> subFilters = new ArrayList<>();
    /** The accounts whose titles the filter is narrowed to (the signed-in user's id); null for any. */
    public List<String> userIds;
    public List<String> columns;
    public boolean cidRestricted;
    public boolean issuesCidRestricted;
    public boolean latestOnly;
    public boolean showAll;
    public IssueInfo editionsOf;
    public IssueInfo supplementsOf;
    public Country country;
    public Language language;
    public model.Category customCategory;
    public CountryRegion region;
    /** Extra test an entry must pass; null takes every entry. */
    public kotlin.jvm.functions.Function1<Object, Boolean> criteria;

    public NewspaperFilter() {
    }

    /** The filter's display name (its title). */
    public String getName() {
        return title;
    }

    /**
     * What the filter selects, as "kind.value": "category.", "language." or "country." with the
     * code chosen, "books." for the books catalog, otherwise "mode." with the filter's mode.
     */
    public String getKey() {
        if (customKey != null) {
            return customKey;
        }
        if (customCategory != null) {
            return "category." + customCategory.code;
        }
        if (category != null) {
            return "category." + category;
        }
        if (language != null) {
            return "language." + language.code;
        }
        if (country != null) {
            return "country." + country.code;
        }
        if (type != null && "books".equalsIgnoreCase(String.valueOf(type))) {
            return "books." + (title != null ? title : "");
        }
        return "mode." + mode;
    }

    public NewspaperFilter(Mode mode) {
        this.mode = mode;
    }

    public NewspaperFilter(Type type) {
        this.type = type;
        this.mode = modeOf(type, this.mode);
    }

    /** The mode a type of filter lists in: its own for the latest issue dates and the downloads, otherwise the one given. */
    private static Mode modeOf(Object type, Mode otherwise) {
        if (type == Type.LatestIssueDates) {
            return Mode.LatestIssueDates;
        } else if (type == Type.Downloaded) {
            return Mode.Downloaded;
        }
        return otherwise;
    }

    /**
     * The full form: the kind (Mode, Type or Category), title, sort (Sort or SortType), a sort
     * order, a cid, whether only that cid is wanted, whether only the latest issues are wanted,
     * a list of cids and the services to read. The mask marks arguments left at their defaults.
     */
    public NewspaperFilter(Object kind, String title, Object sort, Object order, String cid, boolean cidRestricted, boolean latestOnly, List<String> cidList, List<Service> services, int mask) {
        if (kind instanceof Mode) {
            this.mode = (Mode) kind;
        } else if (kind instanceof Type) {
            this.type = kind;
            this.mode = modeOf(kind, this.mode);
        } else if (kind != null) {
            this.category = kind;
        }
        this.title = title;
        if (sort instanceof Sort) {
            this.sort = (Sort) sort;
        } else if (sort instanceof SortType) {
            this.sortType = (SortType) sort;
        }
        if (order instanceof SortOrder) {
            this.sortOrder = (SortOrder) order;
        }
        this.cid = cid;
        this.cidRestricted = cidRestricted;
        this.issuesCidRestricted = cidRestricted;
        this.latestOnly = latestOnly;
        this.cidList = cidList;
        if (services != null) {
            this.services = new ArrayList<>(services);
        }
    }

    /** A key set for the filter (e.g. "region." and the region's key); null lets getKey compute one. */
    public String customKey;

    public void setKey(String key) {
        this.customKey = key;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** The search text of the filter. */
    public String getText() {
        return this.searchText;
    }

    public void setText(String text) {
        this.searchText = text;
    }

    /** Narrows the filter to that service (the same as setService). */
    public void applyService(Service service) {
        setService(service);
    }

    public void setService(Service service) {
        this.services = new ArrayList<>();
        if (service != null) {
            this.services.add(service);
            this.serviceId = service.getId();
        }
    }

    public void setServices(List<Service> services) {
        this.services = services != null ? new ArrayList<>(services) : new ArrayList<Service>();
    }

    public void setSort(Sort sort) {
        this.sort = sort;
    }

    public void setSortType(SortType sortType) {
        this.sortType = sortType;
    }

    public void setSortOrder(SortOrder sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setUserIds(List<String> userIds) {
        this.userIds = userIds;
    }

    public void setType(Object type) {
        this.type = type;
    }

    /** What a screen's arguments keep of the filter: its kind, sort, title, texts and cids (not its services). */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(mode);
        out.writeValue(sort);
        out.writeValue(type);
        out.writeValue(category);
        out.writeString(title);
        out.writeString(searchText);
        out.writeString(cid);
        out.writeString(sourceId);
        out.writeStringList(sourceIds);
        out.writeValue(cidList);
        out.writeInt(cidRestricted ? 1 : 0);
        out.writeInt(latestOnly ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NewspaperFilter> CREATOR = new Creator<NewspaperFilter>() {
        @Override
        @SuppressWarnings("unchecked")
        public NewspaperFilter createFromParcel(Parcel in) {
            ClassLoader loader = NewspaperFilter.class.getClassLoader();
            NewspaperFilter filter = new NewspaperFilter((Mode) in.readValue(loader));
            filter.sort = (Sort) in.readValue(loader);
            filter.type = in.readValue(loader);
            filter.category = in.readValue(loader);
            filter.title = in.readString();
            filter.searchText = in.readString();
            filter.cid = in.readString();
            filter.sourceId = in.readString();
            in.readStringList(filter.sourceIds);
            filter.cidList = (List<String>) in.readValue(loader);
            filter.cidRestricted = filter.issuesCidRestricted = in.readInt() != 0;
            filter.latestOnly = in.readInt() != 0;
            return filter;
        }

        @Override
        public NewspaperFilter[] newArray(int size) {
            return new NewspaperFilter[size];
        }
    };

    @Override
    public NewspaperFilter clone() {
        try {
            NewspaperFilter copy = (NewspaperFilter) super.clone();
            copy.services = new ArrayList<>(this.services);
            copy.sourceIds = new ArrayList<>(this.sourceIds);
            copy.subFilters = new ArrayList<>(this.subFilters);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
