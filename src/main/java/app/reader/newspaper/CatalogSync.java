/*
 * Keeps one service's newspaper catalog in step with the server and with the local SQLite tables.
 * refreshIfStale runs on construction and on each CatalogRegistry lookup, and uses
 * SharedPreferences timestamps to choose between a full updateCatalog and a lighter fetchIssues
 * for issue details. Both build co.v_2 chains whose outcome goes to CatalogSyncCallback or
 * CatalogErrorHandler, and each chain is registered in disposables. The volatile flags updating
 * and fetching stop a second run of either from starting while one is in flight. reset deletes the
 * service's rows and its catalog date, but only sets pendingRetry while an update is running.
 */
package app.reader.newspaper;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import app.auth2.BackgroundTask;
import app.auth2.CatalogLoader;
import app.auth2.NetworkUtils;
import app.ixnotor.SubscriptionRepository;
import bus.EventBus;
import app.component2.AppContainer;
import app.database.ArticleDao;
import app.database.BundleDao;
import app.database.IssueDao;
import app.database.LatestDateDao;
import app.database.NewspaperDao;
import app.database.ServiceDao;
import rd.SqlDao;
import app.events.UpdatedIssuesEvent;
import app.filter.IssueFilter;
import app.functions.Combiners;
import ee.HotspotManager;
import app.issues.IssueListCallable;
import app.library.LibraryDao;
import app.linking.IssueLinker;
import app.merge.CatalogIssueMerger;
import util.StringBuilderFactory;
import common.CatalogUtils;

public final class CatalogSync {
    public final Service service;
    /**
     * Holds the chains started by refreshIfStale and updateCatalog; reset disposes it before doing
     * anything else.
     */
    public eo.a_2 disposables = new eo.a_2();
    /**
     * Set to true in reset; from then on scheduleUpdate and retryFetch do nothing and isActive
     * reports false.
     */
    public boolean removing;
    /**
     * Cached answer of isCatalogEmpty, where null means not yet computed; load sets it to null to
     * force a new query and reset sets it to TRUE after clearing.
     */
    public Boolean catalogEmpty;
    /**
     * Set at the start of a full update and read by reset, retryFetch and load; volatile so a
     * write on one thread is seen by the others.
     */
    public volatile boolean updating;
    /**
     * Set by reset when it had to skip the clear because an update was running.
     */
    public volatile boolean pendingRetry;
    /**
     * Guards fetchIssues against overlapping runs; it is set there and cleared at the start of
     * saveIssues.
     */
    public volatile boolean fetching;

    /** In use: not reset (removing) for its service. */
    public final boolean isActive() {
        return !this.removing;
    }

    public CatalogSync(Service service) {
        this.service = service;
        // Construction itself checks staleness, so the first registry lookup of a service may
        // already start a network load.
        refreshIfStale(false);
    }

    public final void clearService(SQLiteDatabase db) {
        // Seven DAO clears run here without a transaction of their own; reset runs a longer list
        // of clears inside one transaction.
        AppContainer.getComponent().getServiceDao().clearForService(db, this.service.id);
        AppContainer.getComponent().getLatestDateDao().clearForService(db, this.service.id);
        AppContainer.getComponent().getNewspaperDao().clearForService(db, this.service.id);
        ServiceDao.clearForService(db, this.service.id);
        IssueDao.clearForService(db, this.service.id);
        BundleDao.clearForService(db, this.service.id);
        ArticleDao.clearForService(db, this.service.id);
    }

    public final String getIsoLanguage() {
        String isoLang = "";
        // getISO3Language throws MissingResourceException when no three-letter code exists; the
        // throwable goes to ju.a_2.a and the fallbacks below take over, so the result is empty
        // only if all three sources are empty.
        try {
            isoLang = Locale.getDefault().getISO3Language();
        } catch (Throwable t) {
            ju.a_2.a(t);
        }
        if (TextUtils.isEmpty(isoLang)) {
            isoLang = Locale.getDefault().getLanguage();
        }
        if (TextUtils.isEmpty(isoLang)) {
            isoLang = Locale.getDefault().toString();
        }
        return isoLang;
    }

    public final void refreshIfStale(boolean force) {
        SharedPreferences prefs = AppContainer.getComponent().getPreferences().prefs;
        // Each key carries the service id, e.g. service 42 gives CatalogUpdateDate_42, so every
        // service keeps its own timestamps.
        String catalogKeyStr = StringBuilderFactory.create("CatalogUpdateDate_").append(this.service.id).toString();
        String itemsKeyStr = StringBuilderFactory.create("ItemsUpdateDate_").append(this.service.id).toString();
        String langKeyStr = StringBuilderFactory.create("ITEMS_UPDATE_DATE_LANGUAGE_").append(this.service.id).toString();
        String currentLanguage = getIsoLanguage();
        // A change of the device language invalidates the stored update dates
        if (!currentLanguage.equals(prefs.getString(langKeyStr, ""))) {
            force = true;
        }
        if (force) {
            // Removing both dates makes lastUpdate and itemsUpdate read as 0 below, so the age
            // tests fail; the current language is then stored so the next call is not forced
            // again.
            prefs.edit().remove(catalogKeyStr).remove(itemsKeyStr).remove(langKeyStr).apply();
            AppContainer.getComponent().getPreferences().prefs.edit().putString(langKeyStr, currentLanguage).apply();
        }
        long lastUpdate = prefs.getLong(catalogKeyStr, 0L);
        long maxAge = AppContainer.getComponent().getSettings().syncConfig.staleMs;
        if (this.service.quickSync) {
            // Quick-sync services count a catalog as stale after two minutes instead of the
            // configured staleMs.
            maxAge = 120000L;
        }
        boolean isAutoUpdateEnabled = AppContainer.getComponent().getSettings().offlinePolicy.enabled;
        HotspotManager hotspotManager = AppContainer.getComponent().getHotspotManager();
        // The refresh runs when forced, when auto update is off, when no hotspot is connected, or
        // when the hotspot expiry, compared in epoch seconds, has passed; otherwise this method
        // does nothing more.
        if (force || !isAutoUpdateEnabled || !hotspotManager.connected || hotspotManager.hotspot.expiry <= System.currentTimeMillis() / 1000L) {
            // A non-quick-sync service with an empty catalog always gets a full update. Example
            // for quick sync: last update 90 s ago is under 120000 ms, so only the items are
            // checked; 130 s ago leads to updateCatalog.
            if (Math.abs(System.currentTimeMillis() - lastUpdate) < maxAge && (this.service.quickSync || !isCatalogEmpty())) {
                // Catalog is recent: only refresh the issue details, at most once an hour
                long itemsUpdate = prefs.getLong(itemsKeyStr, 0L);
                // An itemsUpdate of 0, never stored or just removed by a forced call, always
                // passes this test.
                if (Math.abs(System.currentTimeMillis() - itemsUpdate) >= 3600000L) {
                    // The chain goes into disposables so that reset can dispose it; kind 0 of
                    // CatalogSyncCallback and of CatalogErrorHandler receive its outcome.
                    this.disposables.c(fetchIssues()
                            .u(yo.a_2.b)
                            .D(new CatalogSyncCallback(this, 0), new CatalogErrorHandler(this, 0)));
                }
            } else {
                updateCatalog();
            }
        }
    }

    public final boolean isCatalogEmpty() {
        // Queries only when the cache is null, so callers that need a fresh answer must clear
        // catalogEmpty first, as load does.
        if (this.catalogEmpty == null) {
            Long serviceId = this.service.id;
            boolean empty = false;
            // EXISTS yields 1 when at least one newspaper row matches the service filter, so empty
            // is true only for any other value; a null cursor or no row leaves empty false.
            Cursor cursor = SqlDao.rawQuery("SELECT EXISTS(SELECT 1 FROM newspapers WHERE "
                    + NewspaperDao.serviceFilter(new Long[]{serviceId}) + " LIMIT 1)", null);
            if (cursor != null) {
                try {
                    if (cursor.moveToNext()) {
                        empty = cursor.getLong(0) != 1L;
                    }
                } finally {
                    cursor.close();
                }
            }
            this.catalogEmpty = empty;
        }
        return this.catalogEmpty;
    }

    /** Stores the latest issues a catalog load brought with it (the same as saveIssues). */
    public final void updateItems(List<IssueInfo> issues) {
        saveIssues(issues);
    }

    /** Fetches the latest issues of the catalog's titles (fetchIssues), for a catalog key change. */
    public final co.v_2<List<IssueInfo>> sync() {
        return fetchIssues();
    }

    public final co.v_2<List<IssueInfo>> fetchIssues() {
        if (this.fetching) {
            // A call while a fetch runs yields an empty list at once instead of a parallel
            // request; only saveIssues clears the flag.
            return co.v_2.s(new ArrayList<>());
        }
        this.fetching = true;
        // Quick-sync services run BackgroundTask kind 2 on yo.a_2.b and pass it to IssueLoader
        // kind 1; the rest go through fetchLatestIssues with an empty starting list.
        if (this.service.quickSync) {
            co.v_2 single = co.v_2.r(new BackgroundTask(this, 2));
            co.u_2 scheduler = yo.a_2.b;
            return single.F(scheduler).u(scheduler).o(new IssueLoader(this, 1));
        }
        return fetchLatestIssues(new ArrayList<>());
    }

    public final void saveIssues(List<IssueInfo> issues) {
        // Cleared before the empty check, so even an empty result lets the next fetchIssues run.
        this.fetching = false;
        // An empty list stores no items date and posts no event, so the hour test in
        // refreshIfStale lets the fetch run again next time.
        if (!issues.isEmpty()) {
            AppContainer.getComponent().getPreferences().prefs.edit()
                    .putLong(StringBuilderFactory.create("ItemsUpdateDate_").append(this.service.id).toString(), new Date().getTime())
                    .apply();
            Long serviceId = this.service.id;
            if (!issues.isEmpty()) {
                SQLiteDatabase db = AppContainer.getComponent().databaseHelper.getDatabase();
                if (db != null) {
                    try {
                        db.beginTransaction();
                        int count = 0;
                        ContentValues values = new ContentValues();
                        Iterator<IssueInfo> it = issues.iterator();
                        while (it.hasNext()) {
                            IssueInfo issue = it.next();
                            Date latestDate = issue.latestDate;
                            // Issues lacking either date are skipped and not counted. The same
                            // ContentValues is reused, but every key is put on each pass, so no
                            // column carries over from the previous issue.
                            if (latestDate != null && issue.activatedDate != null) {
                                values.put("date_latest", Long.valueOf(latestDate.getTime()));
                                values.put("date_activated", Long.valueOf(issue.activatedDate.getTime()));
                                values.put("expunge_version", issue.expungeVersion);
                                values.put("layout_version", Integer.valueOf(issue.layoutVersion));
                                values.put("radio_disabled", Integer.valueOf(issue.radioDisabled));
                                values.put("issue_version", Integer.valueOf(issue.issueVersion));
                                values.put("preview_width", Integer.valueOf(issue.previewWidth));
                                values.put("preview_height", Integer.valueOf(issue.previewHeight));
                                // Only existing rows matched by cid and service change; an issue
                                // without a row is not inserted.
                                db.update("newspapers", values, "cid=? AND service_id=?",
                                        new String[]{issue.cid, String.valueOf(serviceId)});
                                count++;
                                // Commit in batches of 500 rows to keep transactions short
                                if (count >= 500) {
                                    // Example: 1200 dated issues commit as 500, then 500, then the
                                    // last 200 in the final transaction. An exception in an update
                                    // rolls back only the open batch; earlier batches stay
                                    // committed.
                                    db.setTransactionSuccessful();
                                    db.endTransaction();
                                    Thread.sleep(100L);
                                    db.beginTransaction();
                                    count = 0;
                                }
                            }
                        }
                        db.setTransactionSuccessful();
                    } catch (Exception e) {
                        ju.a_2.a(e);
                    } finally {
                        db.endTransaction();
                    }
                }
            }
            // Posted even when the database was unavailable or a write failed, with the full list
            // including skipped issues.
            EventBus.instance.post(new UpdatedIssuesEvent(this, issues));
        }
    }

    public final void scheduleUpdate() {
        if (!this.removing) {
            // Retries one minute later on the CatalogUtils handler; updateCatalog comes here when
            // no network is connected.
            CatalogUtils.getHandler()
                    .postDelayed(new androidx.activity.c_2(this, 10), 60000L);
        }
    }

    public final co.v_2<List<IssueInfo>> fetchLatestIssues(List<IssueInfo> issues) {
        // Joins two sources with Combiners.ISSUES_MERGE: IssueListCallable over the given list,
        // mapped by ARCHIVE_ISSUES, and the user/getlatestreadissues request passed through
        // IssueLinker and LatestIssueMapper.
        co.v_2 single = co.v_2.r(new IssueListCallable(issues, this.service, 1)).F(yo.a_2.c);
        co.u_2 scheduler = yo.a_2.b;
        co.v_2 archiveIssues = single.u(scheduler).o(IssueFunctions.ARCHIVE_ISSUES);
        co.v_2 latestReadIssues = new ApiRequest(this.service, "user/getlatestreadissues").get()
                .u(scheduler)
                .t(new IssueLinker(this.service, 1))
                .t(new LatestIssueMapper(this.service, 0));
        return co.v_2.J(archiveIssues, latestReadIssues, Combiners.ISSUES_MERGE);
    }

    public final void reset() {
        // Disposing first cuts running chains even when the clear is deferred; with an update in
        // flight reset only marks pendingRetry and returns.
        this.disposables.dispose();
        if (this.updating) {
            this.pendingRetry = true;
            return;
        }
        // Set before the clear, so scheduleUpdate and retryFetch stop from here on.
        this.removing = true;
        this.pendingRetry = false;
        SQLiteDatabase db = AppContainer.getComponent().databaseHelper.getDatabase();
        if (db != null) {
            try {
                // All deletes share one transaction: if any call throws before
                // setTransactionSuccessful, endTransaction in finally rolls every delete back and
                // catalogEmpty keeps its old value.
                db.beginTransaction();
                AppContainer.getComponent().getNewspaperDao().clearForService(db, this.service.id);
                AppContainer.getComponent().getServiceDao().clearForService(db, this.service.id);
                IssueDao.clearForService(db, this.service.id);
                BundleDao.clearForService(db, this.service.id);
                ArticleDao.clearForService(db, this.service.id);
                db.delete("bundles", "service_id=?", new String[]{String.valueOf(this.service.id)});
                LibraryDao.clearForService(db, this.service.id);
                ServiceDao.clearForService(db, this.service.id);
                AppContainer.getComponent().getLatestDateDao().clearForService(db, this.service.id);

                long serviceId = this.service.id;
                try {
                    // This delete has its own catch, so a failure on newspapers_latest_date does
                    // not skip the clears after it.
                    db.delete("newspapers_latest_date", "service_id=?", new String[]{String.valueOf(serviceId)});
                } catch (Exception e) {
                    ju.a_2.a(e);
                }
                LatestDateDao.clearForService(db, this.service.id);
                db.setTransactionSuccessful();
                AppContainer.getComponent().databaseHelper.notifyChanged();
                // Cached as empty without a new query, so isCatalogEmpty answers TRUE until the
                // cache is cleared.
                this.catalogEmpty = Boolean.TRUE;
            } catch (Exception e2) {
                ju.a_2.a_3 log = ju.a_2.a;
                log.o("Catalog");
                log.d(e2);
            } finally {
                db.endTransaction();
            }
        }
        // Removed even when the database was null or the clear failed, so refreshIfStale reads
        // lastUpdate as 0 and treats the catalog as stale.
        AppContainer.getComponent().getPreferences().prefs.edit()
                .remove(StringBuilderFactory.create("CatalogUpdateDate_").append(this.service.id).toString())
                .apply();
    }

    public final void retryFetch() {
        if (!this.removing) {
            if (this.updating) {
                // While an update runs, androidx.activity.g_2 is posted after 100 ms instead of
                // starting a second update.
                CatalogUtils.getHandler()
                        .postDelayed(new androidx.activity.g_2(this, 6), 100L);
            } else {
                updateCatalog();
            }
        }
    }

    public final void updateCatalog() {
        if (this.updating) {
            return;
        }
        if (NetworkUtils.isNetworkConnected()) {
            // Set before any chain is built, so a concurrent call returns at the check above; this
            // method never clears it.
            this.updating = true;
            IssueSource catalog = new IssueSource(this);
            // These collections start empty and go to IssueMapper, which hands the same objects to
            // IssueReader for the catalog document.
            LinkedList svcList = new LinkedList<>();
            HashMap versions = new HashMap<>();
            HashMap activations = new HashMap<>();
            HashMap previews = new HashMap<>();
            HashMap latestDates = new HashMap<>(20);
            ArrayList existing = new ArrayList<>();
            co.v_2 catalogSingle = co.v_2.r(new CatalogLoader(catalog, 1)).F(yo.a_2.c);
            co.u_2 scheduler = yo.a_2.b;
            // The mapped catalog is joined with SubscriptionRepository.observeSubscriptions by
            // Combiners.CATALOG_MERGE, then passed to IssueFilter kind 2.
            co.v_2 filtered = co.v_2.J(
                    catalogSingle.u(scheduler)
                            .o(new IssueMapper(catalog, latestDates, activations, existing, versions, previews, svcList)),
                    SubscriptionRepository.observeSubscriptions(),
                    Combiners.CATALOG_MERGE)
                    .o(new IssueFilter(this, 2))
                    .u(scheduler);
            // Quick-sync services load issues straight from the filtered catalog through
            // IssueLoader kind 0; others join it with fetchIssues via CatalogIssueMerger, and
            // fetchIssues yields an empty list if a fetch is already running.
            eo.b_2 disposable = (this.service.quickSync
                    ? filtered.o(new IssueLoader(this, 0))
                    : co.v_2.J(filtered, fetchIssues(), new CatalogIssueMerger(this, 6)))
                    .D(new CatalogSyncCallback(this, 1), new CatalogErrorHandler(this, 1));
            this.disposables.c(disposable);
        } else {
            scheduleUpdate();
        }
    }

    /**
     * Answers whether the local catalog is empty, starting a full update when none has run for an
     * empty catalog. It does not wait for the update: its end tells the screens to read the
     * catalog again (DatabaseHelper.notifyChanged).
     */
    public final Boolean load() {
        if (!this.updating && !this.service.quickSync && isCatalogEmpty()) {
            updateCatalog();
        }
        // Cleared after the possible update start, so the answer comes from a fresh query and not
        // from the value cached by the check above.
        this.catalogEmpty = null;
        return isCatalogEmpty();
    }
}
