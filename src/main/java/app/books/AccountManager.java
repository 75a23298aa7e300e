/*
 * Keeps the app's account providers keyed by id and filters them by the client configuration held
 * in settingsSubject. The constructor starts the settings load. It requests the client
 * configuration only when a service is current, and it hooks this manager to login events.
 * getExternalSystems is the one place where configuration and providers meet. The sign-in and
 * manage-account views, getProvider, isSignInEnabled, setSocialEnabled and onActivityResult all
 * read through it, so they find nothing until providers have been added and the configuration is
 * present.
 */
package app.books;

import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evsanor.pressreader.android.core.analytics.customprofiles.ProfileCallback;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import accounts.AccountProvider;
import app.api.ImageUrls;
import bus.EventBus;
import callbacks.TokenCallback;
import common.IndexedCallable;
import app.auth2.ServiceManager;
import app.dispatch2.CallbackDispatcher;
import dp.CollectionsKt___CollectionsKt;
import dp.EmptyMap;
import events.LoginEvent;
import pp.Intrinsics;

public final class AccountManager {
    public String tag = AccountManager.class.getSimpleName();
    public final zo.a_2<JsonElement> settingsSubject = new zo.a_2<>();
    public boolean pendingUpdate;
    public final Context context;
    /**
     * Keeps registration order, and every filtered map follows that order; the initial capacity is
     * 3.
     */
    public final LinkedHashMap providers = new LinkedHashMap<>(3);

    public AccountManager(Context context, ServiceManager serviceManager) {
        Intrinsics.f(context, "context");
        Intrinsics.f(serviceManager, "serviceManager");
        this.context = context;
        // The settings load is built from IndexedCallable, and its outcome is given to
        // TokenCallback; both are bound to this manager.
        IndexedCallable settingsCallable = new IndexedCallable(this, 5);
        co.v_2 settingsSingle = new po.o_2<>(settingsCallable).F(yo.a_2.c);
        TokenCallback settingsCallback = new TokenCallback(this, 6);
        settingsSingle.d(new jo.d_2<>(settingsCallback));
        if (serviceManager.getCurrentService() != null) {
            co.v_2 clientConfig = ImageUrls.fetchClientConfig();
            ProfileCallback clientConfigCallback = new ProfileCallback(this, 10);
            clientConfig.d(new jo.d_2<>(clientConfigCallback));
        }
        // LoginEvent values listened for on EventBus are combined with CallbackDispatcher handlers
        // bound to this manager.
        co.i_2 loginEvents = EventBus.INSTANCE.listen(LoginEvent.class);
        CallbackDispatcher loginHandler = new CallbackDispatcher(this, 8);
        new lo.k_2<>(loginEvents, loginHandler).k(new CallbackDispatcher(this, 15));
    }

    /**
     * A second provider with the same id replaces the first but keeps the first one's place in the
     * order.
     */
    public final void addProvider(AccountProvider accountProvider) {
        this.providers.put(accountProvider.getId(), accountProvider);
    }

    /**
     * Looks only among manage-account providers. A registered provider not listed under
     * manageAccount, or any id looked up while no configuration is present, yields null.
     */
    public final AccountProvider getProvider(String str) {
        return getManageAccountProviders().get(str);
    }

    public final boolean isSignInEnabled() {
        boolean enabled;
        // Sign-in is on only when there is exactly one sign-in provider, and then only if that
        // provider is marked primary; zero or two providers give false.
        if (getSignInProviders().values().size() == 1) {
            enabled = CollectionsKt___CollectionsKt.n1(getSignInProviders().values()).isPrimary();
        } else {
            enabled = false;
        }
        return enabled;
    }

    public final Map<String, AccountProvider> getSignInProviders() {
        return getExternalSystems("signIn");
    }

    public final Map<String, AccountProvider> getManageAccountProviders() {
        return getExternalSystems("manageAccount");
    }

    /** A service offers linked external accounts where the client configuration lists systems to manage. */
    public final void setSocialEnabled(com.evsanor.pressreader.android.core.Service service) {
        service.socialEnabled = !getManageAccountProviders().isEmpty();
    }

    /**
     * Reads ui → str → externalSystems from the configuration. It returns, in registration order,
     * each registered provider whose id is named there, after setting that provider's primary flag
     * from its entry. Example: entries a (isPrimary true) and x, with providers a and b
     * registered, give {a} with a primary; x is skipped because no provider has that id.
     */
    public final Map<String, AccountProvider> getExternalSystems(String str) {
        JsonElement v = this.settingsSubject.v();
        // When settingsSubject gives null, the answer is an empty map rather than null.
        if (v != null) {
            JsonArray asJsonArray = v.getAsJsonObject().getAsJsonObject("ui").getAsJsonObject(str).getAsJsonArray("externalSystems");
            Map<String, AccountProvider> linkedHashMap = new LinkedHashMap<>(this.providers.size());
            HashMap hashMap = new HashMap<>();
            Iterator<JsonElement> it = asJsonArray.iterator();
            while (it.hasNext()) {
                JsonObject asJsonObject = it.next().getAsJsonObject();
                String name = asJsonObject.get("name").getAsString();
                Boolean isPrimary = asJsonObject.get("isPrimary").getAsBoolean();
                // A repeated name keeps the isPrimary of its last entry.
                Intrinsics.e(name, "id");
                hashMap.put(name, isPrimary);
            }
            for (AccountProvider next : (Collection<AccountProvider>) this.providers.values()) {
                if (hashMap.containsKey(next.getId())) {
                    boolean primary = false;
                    Boolean bool = (Boolean) hashMap.get(next.getId());
                    if (bool != null) {
                        primary = bool.booleanValue();
                    }
                    next.setPrimary(primary);
                    linkedHashMap.put(next.getId(), next);
                }
            }
            return linkedHashMap;
        }
        return EmptyMap.INSTANCE;
    }

    public final void onActivityResult(int i, int i1, Intent intent) {
        // Only manage-account providers receive the activity result; providers listed only for
        // sign-in do not.
        Iterator<AccountProvider> it = getManageAccountProviders().values().iterator();
        while (it.hasNext()) {
            it.next().onActivityResult(i, i1, intent);
        }
    }

    public enum Action {
        signup,
        sharing
    }
}
