package app.books;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.analytics.customprofiles.ProfileCallback;

import java.util.ArrayList;
import java.util.List;

import cache.SizeLimit;
import io.reactivex.Single;
import kotlin.Unit;
import dp.CollectionsKt__IterablesKt;
import kotlin.collections.EmptyList;
import fetch.CachedFetcher;
import interests.Interest;
import pp.Intrinsics;

public final class InterestsManager {
    public final Service service;
    public final CachedFetcher cache;
    public final ArrayList interests;
    public final ArrayList newInterests;
    public final ArrayList pendingInterests;
    public String locale;
    public int page;
    /**
     * Same number as the SizeLimit literal in the constructor; changing this field does not resize
     * the cache.
     */
    public final int cacheSize = 150;

    public InterestsManager(Service service) {
        this.service = service;
        this.cache = new CachedFetcher(new SizeLimit(150));
        this.interests = new ArrayList();
        this.newInterests = new ArrayList();
        new ArrayList();
        ArrayList arrayList = new ArrayList();
        this.pendingInterests = arrayList;
        this.locale = "";
    }

    /**
     * Appends in order each new interest not already present by equals, mutating interests, and
     * returns how many were added. A duplicate within newInterests is added and counted once.
     */
    public final int addNewInterests(List<Interest> interests, List<Interest> newInterests) {
        Intrinsics.f(interests, "interests");
        Intrinsics.f(newInterests, "newInterests");
        ArrayList results = new ArrayList<>(CollectionsKt__IterablesKt.Z0(newInterests));
        int i = 0;
        for (Interest interest : newInterests) {
            if (!interests.contains(interest)) {
                interests.add(interest);
                i++;
            }
            results.add(Unit.INSTANCE);
        }
        return i;
    }

    public final synchronized Single<List<Interest>> getInterests() {
        // Locale starts as "", so nothing is fetched and an empty list is returned until a locale
        // is set.
        if (!(this.locale.length() == 0)) {
            return this.cache.fetch(this.service, this.locale, this.page).t(new ProfileCallback(this, 3));
        }
        return Single.just(EmptyList.INSTANCE);
    }

    /** The text the interests are searched for (set before the first loadNext of a search). */
    public String query = "";
    /** The interests found so far for query, as sections; each loadNext adds the next page's. */
    public final ArrayList<app.sections.HomeSection> items = new ArrayList<>();

    /**
     * Loads the page of interests at page (the locale set, else the device language) and answers
     * those whose name holds the query (any case) as sections; they are added to items and page
     * moves on, so the next call loads the following page.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final synchronized co.v_2<List<app.sections.HomeSection>> loadNext() {
        final String text = this.query.trim().toLowerCase(java.util.Locale.ROOT);
        String language = this.locale.length() == 0 ? java.util.Locale.getDefault().getLanguage() : this.locale;
        co.v_2 interestsPage = this.cache.fetch(this.service, language, this.page).t(new ProfileCallback(this, 3));
        return interestsPage.t(found -> {
            ArrayList<app.sections.HomeSection> matches = new ArrayList<>();
            for (Object item : (List) found) {
                Interest interest = (Interest) item;
                if (text.length() == 0 || interest.getName().toLowerCase(java.util.Locale.ROOT).contains(text)) {
                    matches.add(new app.sections.HomeSection(interest.getId(), interest.getName()));
                }
            }
            synchronized (InterestsManager.this) {
                this.items.addAll(matches);
                this.page++;
            }
            return matches;
        });
    }
}
