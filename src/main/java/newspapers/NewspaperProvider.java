package newspapers;

import app.auth2.ServiceManager;
import app.reader.newspaper.CatalogRegistry;
import app.reader.newspaper.IssueInfo;
import app.reader.newspaper.NewspaperRepository;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import model.Newspaper;

/**
 * The catalog titles of the current service, read from the local catalog (NewspaperRepository),
 * and the regions they can be narrowed to.
 */
public class NewspaperProvider {
    public final ServiceManager serviceManager;
    public final NewspaperRepository repository;

    public NewspaperProvider(ServiceManager serviceManager, NewspaperRepository repository) {
        this.serviceManager = serviceManager;
        this.repository = repository;
    }

    /** The title with that cid on the service (the current service when null); null when the catalog has none. */
    public Newspaper getNewspaper(Service service, String cid) {
        NewspaperFilter filter = new NewspaperFilter();
        filter.cid = cid;
        if (service != null) {
            filter.setService(service);
        }
        List<Newspaper> found = filter(filter, null);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * The titles that match the filter. A filter without services is run against the current
     * service. cancel is handed on to the query.
     */
    public List<Newspaper> filter(NewspaperFilter filter, Object cancel) {
        if (filter.services.isEmpty()) {
            Service service = this.serviceManager.getCurrentService();
            if (service != null) {
                filter.setService(service);
            }
        }
        List<IssueInfo> found = this.repository.query(filter, cancel);
        ArrayList<Newspaper> result = new ArrayList<>(found.size());
        for (IssueInfo issue : found) {
            result.add(issue instanceof Newspaper ? (Newspaper) issue : new Newspaper(issue));
        }
        return result;
    }

    /**
     * The titles of the filter for a catalog list. refresh first brings the service's catalog up to
     * date (CatalogRegistry); supplements keeps the supplements of the titles in the list.
     */
    public List<Newspaper> loadNewspapers(NewspaperFilter filter, boolean refresh, boolean supplements) {
        if (refresh) {
            CatalogRegistry.getOrCreate(this.serviceManager.getCurrentService(), true);
        }
        List<Newspaper> found = filter(filter.clone(), null);
        if (supplements) {
            return found;
        }
        ArrayList<Newspaper> main = new ArrayList<>(found.size());
        for (Newspaper newspaper : found) {
            if (!newspaper.isSupplement()) {
                main.add(newspaper);
            }
        }
        return main;
    }

    /**
     * The regions of the titles that match the filter, one per country code, in the order the
     * titles come. inCountry keeps only the filter's country; local keeps only the device's country.
     * The filter's own region is left out of the query, so the choice is among all its regions.
     */
    /** The categories of the titles that match the filter, each once, in the order the titles come. */
    public List<IssueInfo.Category> getCategories(NewspaperFilter filter) {
        List<IssueInfo.Category> categories = new ArrayList<>();
        for (Newspaper newspaper : filter(filter.clone(), null)) {
            if (newspaper.category != null && !categories.contains(newspaper.category)) {
                categories.add(newspaper.category);
            }
        }
        return categories;
    }

    /**
     * The languages to offer for the filter's titles. Titles carry no language of their own here, so
     * this is the language the filter selects, when any title matches it.
     */
    public List<model.Language> getLanguages(NewspaperFilter filter) {
        List<model.Language> languages = new ArrayList<>();
        if (filter.language != null && !filter(filter.clone(), null).isEmpty()) {
            languages.add(filter.language);
        }
        return languages;
    }

    public List<CountryRegion> getRegions(NewspaperFilter filter, boolean inCountry, boolean local) {
        NewspaperFilter query = filter.clone();
        query.region = null;
        String onlyCode = null;
        if (inCountry && filter.country != null) {
            onlyCode = filter.country.code;
        } else if (local) {
            onlyCode = Locale.getDefault().getCountry();
        }
        Map<String, CountryRegion> regions = new LinkedHashMap<>();
        for (Newspaper newspaper : filter(query, null)) {
            String code = newspaper.country;
            if (code == null || code.isEmpty() || regions.containsKey(code.toLowerCase(Locale.US))) {
                continue;
            }
            if (onlyCode != null && !onlyCode.equalsIgnoreCase(code)) {
                continue;
            }
            String key = code.toLowerCase(Locale.US);
            String name = new Locale("", code).getDisplayCountry();
            regions.put(key, new CountryRegion(name.isEmpty() ? code : name, code, key));
        }
        return new ArrayList<>(regions.values());
    }
}
