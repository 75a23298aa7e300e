/*
 * Holds the subscription state as statics: the DAO for the subscriptions table, the order client,
 * the services, the user settings and the subject that carries the load state. refresh runs
 * SubscriptionLoader.REFRESH in the background. refreshAsync reorders one title by removing its
 * existing order, optionally creating a new one, and reloading the table. Both paths snapshot the
 * stored rows before the change and pass the old and new lists to updateSyncState. Reads go
 * through readSubscriptions, which turns a cursor into Subscription objects and closes it.
 */
package app.ixnotor;

import android.database.Cursor;
import android.os.AsyncTask;

import androidx.activity.g_2;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.exception.ResponseException;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.auth2.LoadState;
import app.auth2.ServiceManager;

import app.component2.AppContainer;

import app.settings.UserSettings;

import id.Subscription;

import common.CatalogUtils;

import rd.SqlDao;

public final class SubscriptionRepository {

    /**
     * These fields are read from AppContainer.getInstance() when the class first loads, so the
     * container must be ready before any member here is touched.
     */
    public static SubscriptionDao subscriptionDao = new SubscriptionDao(AppContainer.getInstance().databaseHelper);
    public static OrderManager orderManager = new OrderManager();
    public static ServiceManager serviceManager = AppContainer.getInstance().getServiceManager();
    public static UserSettings userSettings = AppContainer.getInstance().getUserSettings();

    public static zo.a_2<LoadState<List<Subscription>>> subscriptionsSubject =
            zo.a_2.u(new LoadState.LoadStateIdle<List<Subscription>>());

    /** The same subject as subscriptionsSubject, as the RxJava subject (getValue, observeOn). */
    public static final io.reactivex.subjects.BehaviorSubject<LoadState<List<Subscription>>> subject = subscriptionsSubject.subject;

    private static final SubscriptionRepository INSTANCE = new SubscriptionRepository();

    public static SubscriptionRepository getInstance() {
        return INSTANCE;
    }

    /**
     * Syncs the subscriptions of every service in the background (SubscriptionLoader.REFRESH
     * publishes the loading state and then the stored rows); a failure is logged.
     */
    public void refresh() {
        // The cast picks the Callable overload of fromCallable. The loader's network work runs on
        // the io scheduler, and its returned list is only logged here.
        io.reactivex.Single.fromCallable((java.util.concurrent.Callable<Object>) SubscriptionLoader.REFRESH)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(result -> ju.a_2.a.a("Subscriptions synced"), (Throwable error) -> ju.a_2.a.d(error));
    }

    /**
     * Receives the outcome of refreshAsync, which is delivered on the main thread from
     * onPostExecute.
     */
    public static interface DeliveryCallback {
        void onSuccess();

        void onError(String message);
    }

    /**
     * The server order is deleted first. If finding the service or deleteOrder throws, the method
     * logs the error, returns false and keeps the local row. The subscription's cid is sent as the
     * CID of the delete request.
     */
    public static boolean removeSubscription(Subscription subscription, boolean includeSupplements, boolean isParent) {
        try {
            Service service = serviceManager.getService(subscription.serviceName);
            orderManager.deleteOrder(service, subscription.id, subscription.cid, includeSupplements, isParent);
            SubscriptionDao dao = subscriptionDao;
            Objects.requireNonNull(dao);
            try {
                // Deletes by id alone, so any row with that id is removed whatever its service. A
                // local failure is only logged, and the method still returns true because the
                // server order is already gone.
                dao.database.getWritableDatabase().delete("subscriptions", "id = " + subscription.id, null);
            } catch (Exception e) {
                ju.a_2.a(e);
            }
            if (includeSupplements) {
                observeSubscriptions();
            }
            return true;
        } catch (Exception e) {
            ju.a_2.a(e);
            return false;
        }
    }

    /** Orders the delivery of cid on the service again and tells the callback the outcome (see refreshAsync). */
    public static void verify(String cid, boolean removeSupplements, boolean createOrder, boolean orderSupplements, Service service, DeliveryCallback callback) {
        refreshAsync(cid, removeSupplements, createOrder, orderSupplements, service, callback);
    }

    /**
     * The background step removes the stored order for cid, optionally places a new order and then
     * reloads. It returns null on success or the ResponseException message. onPostExecute turns
     * that result into the callback call.
     */
    public static void refreshAsync(final String cid, final boolean removeSupplements, final boolean createOrder, final boolean orderSupplements, final Service service, final DeliveryCallback callback) {

        AsyncTask task = new AsyncTask() {

            @Override
            public final Object doInBackground(Object[] objects) {
                CatalogUtils.getMainHandler().post(MaintenanceTask.REFRESH);
                zo.a_2 subject = SubscriptionRepository.subscriptionsSubject;
                LoadState state = (LoadState) subject.v();
                Objects.requireNonNull(state);
                subject.c(LoadState.copy$default(state, null, false, 3, null));

                List<Subscription> previousItems = loadSubscriptions();

                Subscription existingSubscription = findSubscription(cid, service);
                if (existingSubscription != null) {
                    // isParent is passed as false, so keep-parent is never sent when reordering. A
                    // failed removal does not stop the new order below.
                    removeSubscription(existingSubscription, removeSupplements, false);
                }
                if (createOrder) {
                    try {
                        orderManager.createOrder(cid, orderSupplements, service);
                    } catch (ResponseException e) {
                        ju.a_2.a(e);
                        // Returns without reloading, so the stored rows and the sync state stay as
                        // they were after the removal. Other exception types are swallowed inside
                        // createOrder and end as success.
                        return e.getMessage();
                    }
                }
                List<Subscription> subscriptions = loadSubscriptions();
                updateSyncState(previousItems, subscriptions);
                CatalogUtils.getMainHandler().post(new g_2(subscriptions, 5));
                return null;
            }

            @Override
            public final void onPostExecute(Object errorMessage) {
                // Runs on the main thread. A null result, including the case where createOrder is
                // false, counts as success.
                if (errorMessage == null) {
                    callback.onSuccess();
                } else {
                    callback.onError((String) errorMessage);
                }
            }
        };
        // THREAD_POOL_EXECUTOR lets several of these tasks run in parallel instead of queuing on
        // the serial default executor of AsyncTask.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * Only two transitions touch the settings. If the table is now empty, setSyncState(false,
     * false) is called. If it was empty and now has rows, setSyncState(true, false) is called. For
     * example, 0 then 2 rows gives (true, false), 3 then 0 gives (false, false), and 3 then 2
     * changes nothing. Both lists must be non-null.
     */
    public static void updateSyncState(List<Subscription> previousItems, List<Subscription> subscriptions) {
        if (subscriptions.isEmpty()) {
            userSettings.setSyncState(false, false);
        } else if (previousItems.isEmpty() && !subscriptions.isEmpty()) {
            userSettings.setSyncState(true, false);
        }
    }

    /** The stored order (subscription) of cid on the service, restored from the account; null when there is none. */
    public static Subscription findRestoredOrder(String cid, Service service) {
        return findSubscription(cid, service);
    }

    /**
     * Returns the first matching row or null. A null service skips the query, and
     * readSubscriptions(null) then gives null. SQLite matches column names case-insensitively, so
     * CID and SERVICE_NAME match the cid and service_name columns.
     */
    public static Subscription findSubscription(final String cid, final Service service) {
        SubscriptionDao dao = subscriptionDao;
        Objects.requireNonNull(dao);
        List<Subscription> subscriptions = readSubscriptions(service == null ? null
                : SqlDao.query(dao.database.getWritableDatabase(), "subscriptions", null, "CID=? AND SERVICE_NAME=?",
                new String[]{cid, service.getName()}, null));
        if (subscriptions != null && subscriptions.isEmpty() == false) {
            return subscriptions.get(0);
        }
        return null;
    }

    public static co.v_2<List<Subscription>> observeSubscriptions() {
        return co.v_2.r(SubscriptionLoader.REFRESH).F(yo.a_2.c);
    }

    public static List<Subscription> loadSubscriptions() {
        return readSubscriptions(SqlDao.query(subscriptionDao.database.getWritableDatabase(), "subscriptions", null, null, null, null));
    }

    /**
     * Returns null only for a null cursor. An empty cursor gives an empty list, and rows keep the
     * cursor order. The finally block closes the cursor even when reading a row throws.
     */
    public static List<Subscription> readSubscriptions(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        try {
            int idColumnIndex = cursor.getColumnIndex("id");
            int serviceNameColumnIndex = cursor.getColumnIndex("service_name");
            int cidColumnIndex = cursor.getColumnIndex("cid");
            int titleColumnIndex = cursor.getColumnIndex("title");
            int countryColumnIndex = cursor.getColumnIndex("country");
            int languageColumnIndex = cursor.getColumnIndex("language");

            List<Subscription> subscriptions = new ArrayList<>();
            while (cursor.moveToNext()) {
                subscriptions.add(new Subscription(cursor.getLong(idColumnIndex),
                        cursor.getString(serviceNameColumnIndex),
                        cursor.getString(cidColumnIndex),
                        cursor.getString(titleColumnIndex),
                        cursor.getString(countryColumnIndex),
                        cursor.getString(languageColumnIndex)));
            }

            return subscriptions;
        } finally {
            cursor.close();
        }
    }
}
