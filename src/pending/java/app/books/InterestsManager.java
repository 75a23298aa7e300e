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
}
