/*
 * Keeps the sponsored-hotspot status for the device and pushes it to subscribers of statusSubject.
 * A reload message on reloadHandler leads to refreshStatus, which starts the status request work.
 * loadHotspotStatus posts the current access point and any nearby access points found in
 * hotspotFilter, and SAX listeners fill in the new status and reschedule the next reload from the
 * server's call-interval. A changed status replaces currentStatus, moves the old one to
 * previousStatus and is emitted with a flag; when nobody observes, a notification is shown or
 * cancelled instead. observeStatus either replays the cached status or schedules a reload when the
 * network changed or the cache is older than refreshIntervalMs.
 */
package ee;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import androidx.appcompat.app.AlertDialog;

import a.PermissionUtils;

import account.details.StatusCallable;

import com.evsanor.pressreader.android.core.Service;
import com.pacificmagazines.newidea.R;

import g6.BloomFilter;

import app.mirovik.MirovikInfo;
import app.mirovik.MirovikSponsorship;

import he.BloomBits;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import dm.Util;
import events.ResponseCache;
import app.dispatch2.DialogCancelListener;
import app.reading.ActionRunnable;
import app.account3.DialogClickListener;
import trial.dialogs.ActionClickListener;
import s9.ScanComparators;
import app.settings.AppConfig;
import app.settings.RemoteConfig;
import app.settings.UserSettings;
import app.api.ApiRequest;
import app.api.ClearQueue;
import app.auth2.BooleanFlag;
import app.auth2.NetworkUtils;
import app.auth2.NotificationHelper;
import app.auth2.ServiceReachabilityManager;
import app.presenters.CallbackConsumer;

/**
 * Maintains status of the sponsored hotspot in the region.
 * Allows quick check if the network being used by the user is a sponsored hotspot.
 *
 */
public final class HotspotManager {

	public final Context context;
	public final AppConfig appConfig;
	public final UserSettings hotspotPrefsProvider;
	public final ServiceReachabilityManager accountManager;
	public final NotificationHelper notifier;
	public final dagger.Lazy<RemoteConfig> configProvider;
	public final SharedPreferences prefs;
	/**
	 * Milliseconds between reloads, taken from the call-interval element. It stays 0 until one
	 * arrives, so before that observeStatus treats any cached status as stale.
	 */
	public volatile int refreshIntervalMs;
	/**
	 * SSID read at the start of the last status load; observeStatus compares it with the current
	 * SSID to decide whether the cached status still applies.
	 */
	public String currentNetworkId;
	/**
	 * Wall-clock milliseconds at which the last load started, used with refreshIntervalMs for the
	 * staleness check.
	 */
	public volatile long lastUpdateTime;
	/**
	 * Set when a status request starts; while it is set, refreshStatus returns at once, and
	 * refreshStatus itself never clears it.
	 */
	public volatile boolean refreshing;
	public volatile MirovikSponsorship currentStatus = new MirovikSponsorship();
	/**
	 * observeStatus reports an interruption when the sponsorship values of these two statuses
	 * differ.
	 */
	public volatile MirovikSponsorship previousStatus = new MirovikSponsorship();
	public volatile boolean mirovikEnabled;
	/** Whether the device is on a sponsored hotspot now, and until when (seconds) that access lasts. */
	public volatile boolean connected;
	public final Hotspot hotspot = new Hotspot();
	/** The sponsored access the device has now. */
	public final Session session = new Session();

	public final class Session {
		/** On a sponsored hotspot whose access has not run out (an expiry of 0 has no end). */
		public boolean isActive() {
			long expiry = hotspot.expiry;
			// expiry is in seconds, so it is scaled to milliseconds before the comparison: an
			// expiry of 100 stays active until the clock passes 100000 ms.
			return connected && (expiry == 0 || expiry * 1000L > System.currentTimeMillis());
		}
	}

	/**
	 * loadHotspotStatus writes the expiry and Session.isActive reads it; the field is volatile so
	 * the reader sees the latest write.
	 */
	public static final class Hotspot {
		public volatile long expiry;
	}
	/**
	 * Id of the mirovik last notified, loaded from prefs at construction and updated with each
	 * notification; shouldShowNotification compares against it.
	 */
	public String lastNotifiedNetwork;
	public eo.a_2 disposables;
	/**
	 * Emits pairs of status and a flag. Whether it has observers (its u(), logged as hasObservers)
	 * gates reloads, notifications and disposal throughout the class.
	 */
	public final zo.b_2<Pair<MirovikSponsorship, Boolean>> statusSubject;

	/**
	 * When this is null, loadHotspotStatus sends only the current address and skips the scan.
	 */
	public BloomFilter hotspotFilter;

	public HotspotManager(Context context, ServiceReachabilityManager accountManager, AppConfig appConfig, UserSettings hotspotPrefs, NotificationHelper notifier, dagger.Lazy<RemoteConfig> config) {
		this.context = context;
		this.accountManager = accountManager;
		this.appConfig = appConfig;
		this.configProvider = config;
		this.hotspotPrefsProvider = hotspotPrefs;
		this.notifier = notifier;
		this.prefs = hotspotPrefs.getPrefs("Hotspot");
		this.lastNotifiedNetwork = prefs.getString(PREF_NOTIFICATION_LAST_NETWORK, null);
		prefs.getString(PREF_LOCATION_WELCOME_LAST_NETWORK, null);
		this.statusSubject = new zo.b_2<>();
		this.disposables = new eo.a_2();

		// With the feature disabled, the constructor creates no filter, posts no reload and adds
		// no subscriptions; isHotspotDisabled also blocks later refreshes.
		if (isHotspotDisabled())
			return;

		if (mirovikEnabled) {
			hotspotFilter = new BloomFilter(3);
		}
		// When the welcome popup is set to show on start, the stored last welcome network is
		// removed, so each launch begins without one.
		if (config.get().getBoolean("HOTSPOT_WELCOME_POPUP_SHOW_ON_START", true)) {
			prefs.edit().remove(PREF_LOCATION_WELCOME_LAST_NETWORK).apply();
		}
		// reloadHandler already exists here because all field initializers run before the
		// constructor body. Removing the message first keeps at most one reload queued.
		reloadHandler.removeMessages(MSG_RELOAD_STATUS);
		reloadHandler.sendEmptyMessage(MSG_RELOAD_STATUS);
		if (mirovikEnabled) {
			isLocationOptedOut();
		}
		// Each account-manager event schedules a reload; the subscription is kept in disposables
		// so that stop can release it.
		disposables.c(accountManager.subscribe(new HotspotReloadListener(this)));
		NetworkUtils.observeConnectivity(new CallbackConsumer(this, 8));
	}

	public final boolean isHotspotDisabled() {
		return !appConfig.features.hotspotEnabled;
	}

	/**
	 * Runs MirovikLoadTask kind 0 on the yo.a_2.c scheduler, wrapped by ResponseCache.forKey with
	 * a key made of the service base URL and the id, e.g. base + "/get-mirovik-info/42".
	 */
	public final co.v_2<MirovikInfo> fetchMirovikInfo(final Service service, String mirovikId) {
		return co.v_2.r(new MirovikLoadTask(service, 0))
			.F(yo.a_2.c)
			.g(ResponseCache.forKey(service.baseUrl + "/get-mirovik-info/" + mirovikId));
	}

	public final void refreshStatus() {
		if (refreshing || isHotspotDisabled())
			return;

		// Without a best service nothing starts and refreshing stays false, so a later call can
		// try again.
		if (accountManager.getBestService() != null) {
			refreshing = true;
			// The observer is added to disposables so that disposeStatusRequests can cancel the
			// running request.
			co.b_2 completable = new ko.n_2(new ko.g_2(new StatusCallable(this, 2)).w(yo.a_2.c));
			jo.f_2 observer = new jo.f_2(new ActionRunnable(this, 1));
			completable.a(observer);
			disposables.c(observer);
		}
	}

	public final void loadHotspotStatus() {
		boolean changed = false;
		BooleanFlag<MirovikSponsorship> status = new BooleanFlag<>(currentStatus);
		Service service = accountManager.getBestService();
		currentNetworkId = NetworkUtils.getWifiSsid();
		// Set before the request, so a failed request still counts as a fresh load for
		// observeStatus.
		lastUpdateTime = System.currentTimeMillis();
		StringBuilder accounts = new StringBuilder();
		WifiManager wifiManager = (WifiManager)NetworkUtils.appContext.getApplicationContext().getSystemService("wifi");
		String macAddress;
		// The BSSID becomes an empty string when there is no connection info or the lookup throws.
		try {
			WifiInfo info = wifiManager.getConnectionInfo();
			if (info != null)
				macAddress = info.getBSSID();
			else
				macAddress = "";
		} catch (Throwable ex) {
			ju.a_2.a(ex);
			macAddress = "";
		}
		accounts.append("<CurrentMACAddress>").append(NetworkUtils.parseMacAddress(macAddress)).append("</CurrentMACAddress>");
		if (hotspotFilter != null) {
			StringBuilder hotspotMacs = new StringBuilder();
			BloomFilter filter = hotspotFilter;
			ArrayList<BigInteger> matches = new ArrayList<>(10);
			List<ScanResult> scanResults;
			// The labeled block yields an empty list when the context or either location
			// permission is missing, when there is no WifiManager, when the scan list is null or
			// empty, or when the lookup throws. A non-empty list leaves the block sorted by
			// SCAN_RESULT_ORDER.
			scan: {
				try {
					Context appContext = NetworkUtils.appContext;
					if (appContext == null
						|| !PermissionUtils.hasPermission(appContext, "android.permission.ACCESS_FINE_LOCATION")
						|| !PermissionUtils.hasPermission(appContext, "android.permission.ACCESS_COARSE_LOCATION")) {
						scanResults = new ArrayList<>();
						break scan;
					}
					WifiManager scanManager = (WifiManager)NetworkUtils.appContext.getApplicationContext().getSystemService("wifi");
					if (scanManager != null) {
						scanResults = scanManager.getScanResults();
						if (scanResults != null && !scanResults.isEmpty()) {
							Collections.sort(scanResults, ScanComparators.SCAN_RESULT_ORDER);
							break scan;
						}
					}
				} catch (Throwable ex) {
					ju.a_2.a(ex);
				}
				scanResults = new ArrayList<>();
			}
			// Keep only scanned access points whose address is in the hotspot bloom filter
			for (ScanResult result : scanResults) {
				BigInteger mac = NetworkUtils.parseMacAddress(result.BSSID);
				BloomBits bits = (BloomBits)filter.data;
				boolean matched;
				if (bits != null && mac != null) {
					// The filter is probed with the decimal text of the address number. Both
					// hashes come from e9.a_2.v, and the second is seeded with the first.
					byte[] bytes = mac.toString().getBytes();
					long hash1 = BloomBits.toUnsigned(e9.a_2.v(bytes, bytes.length, -1756908916));
					long hash2 = BloomBits.toUnsigned(e9.a_2.v(bytes, bytes.length, (int)hash1));
					int index = 0;
					int hits = 0;
					int hashCount;
					while (true) {
						hashCount = bits.hashCount;
						if (index >= hashCount) {
							break;
						}
						// Probe i uses bit (i*hash2 + hash1), truncated to int, read unsigned,
						// modulo bitCount. Example: hash1 5, hash2 7, bitCount 1000 and i 2 give
						// bit 19, which is byte 2 with mask 1<<3.
						long bit = BloomBits.toUnsigned((int)(index * hash2 + hash1)) % bits.bitCount;
						byte value = bits.bytes[(int)(bit >> 3)];
						if (((byte)(1 << (int)(bit % 8L)) & value) != 0) {
							hits++;
						}
						index++;
					}
					// An address matches only when every probe bit is set; with hashCount 0 the
					// loop never runs, and 0 == 0 counts as a match. A bloom filter can also match
					// addresses that were never added.
					matched = hits == hashCount;
				} else {
					matched = false;
				}
				if (matched) {
					matches.add(mac);
				}
			}
			// Matches are joined with commas in scan order, e.g. "17,42", and the element is sent
			// only when at least one address matched.
			for (BigInteger bigInteger : matches) {
				if (hotspotMacs.length() != 0) {
					hotspotMacs.append(",");
				}
				hotspotMacs.append(bigInteger);
			}
			if (hotspotMacs.length() != 0) {
				accounts.append("<HotSpotMACAddresses>").append(hotspotMacs).append("</HotSpotMACAddresses>");
			}
		}
		ApiRequest request = new ApiRequest("get-hotspot-status", false);
		request.requestBody = accounts.toString();
		// These listeners fill status and mirovikEnabled, and reschedule the next reload from
		// call-interval.
		request.root.getChild("account-status").setStartElementListener(new SaxStartAttributesListener(this, status, 0));
		request.root.getChild("call-interval").setEndTextElementListener(new MirovikSaxEndListener(this, 0));
		try {
			request.execute(service, null);
			if (!currentStatus.equals(status.value)) {
				changed = true;
			}
			if (mirovikEnabled) {
				isLocationOptedOut();
			}
			// On a change, the old status becomes previousStatus, and connected and the hotspot
			// expiry are copied from the new status before subscribers hear of it. The pair's flag
			// is always true here.
			if (changed) {
				ClearQueue.flushQueue();
				previousStatus = currentStatus;
				currentStatus = status.value;
				connected = currentStatus.isSponsored();
				hotspot.expiry = currentStatus.radiantExpiration;
				statusSubject.c(new Pair<>(status.value, changed));
				// A notification is shown or cancelled only when nothing observes statusSubject;
				// while observers exist, the notification is always cancelled.
				if (!statusSubject.u()) {
					if (currentStatus.isSponsored()) {
						if (shouldShowNotification(currentStatus.mirovikId)) {
							// The mirovik message is preferred. The name is used when the message
							// is empty.
							notifier.showNotification(context, context.getString(R.string.app_label), TextUtils.isEmpty(currentStatus.mirovikMessage) ? currentStatus.mirovikName : currentStatus.mirovikMessage);
							String id = currentStatus.mirovikId;
							// The time is stored per mirovik id for the interval check, and the id
							// is stored as the last notified network.
							prefs.edit().putLong(PREF_NOTIFICATION_PREFIX + id, System.currentTimeMillis()).putString(PREF_NOTIFICATION_LAST_NETWORK, id).apply();
							lastNotifiedNetwork = id;
						}
					} else {
						notifier.cancelNotification(context);
					}
				} else {
					notifier.cancelNotification(context);
				}
			}
		} catch (Exception e) {
			ju.a_2.a(e);
		}
	}


	public final boolean isLocationOptedOut() {
		return hotspotPrefsProvider.preferences.getBoolean(PREF_LOCATION_OPTED_OUT, false);
	}

	/** Tells the callback each hotspot status (and whether it changed) on the main thread, until the answer is disposed. */
	public final jo.k_2<Pair<MirovikSponsorship, Boolean>> addListener(hotspot.HotspotWatcher.HotspotStatusCallback callback) {
		return statusSubject.n(do_.a_2.a()).o(callback);
	}

	/** Stops the status requests once no screen follows the status any more. */
	public final void stop() {
		disposeStatusRequests();
	}

	public final void disposeStatusRequests() {
		try {
			// Uses the same statusSubject lock as observeStatus, so the observer check and the
			// disposal cannot interleave with a new subscription. Nothing is disposed while
			// observers remain.
			synchronized (statusSubject) {
				if (!statusSubject.u()) {
					disposables.d();
				}
			}
		} catch (IllegalStateException e) {
			ju.a_2.a(e);
		}
	}

	/**
	 * Reloads only while the status is observed, 250 ms later; a burst of calls collapses into one
	 * reload because the pending message is replaced each time.
	 */
	public final void scheduleReload() {
		if (statusSubject.u()) {
			reloadHandler.removeMessages(MSG_RELOAD_STATUS);
			reloadHandler.sendEmptyMessageDelayed(MSG_RELOAD_STATUS, 250);
		}
	}

	/**
	 * Subscribes the callback on the do_.a_2.a() scheduler, then either replays the cached status
	 * or schedules a reload. Returns the subscription, or go.c_2.INSTANCE when an
	 * IllegalStateException is caught.
	 */
	public final eo.b_2 observeStatus(final HotspotStatusCallback callback) {
		try {
			synchronized (statusSubject) {
				final co.p_2<Pair<MirovikSponsorship, Boolean>> observable = statusSubject.n(do_.a_2.a());
				final eo.b_2 disposable = new oo.e_2<>(observable).o(callback);
				final boolean interruption = currentStatus.sponsorship != previousStatus.sponsorship;
				if (isHotspotDisabled()) {
					statusSubject.c(new Pair<>(currentStatus, interruption));
				} else {
					// Without observers, the account-manager subscription may have been disposed
					// by disposeStatusRequests, so it is added again.
					if (!statusSubject.u()) {
						disposables.c(accountManager.subscribe(new HotspotReloadListener(this)));
					}
					String networkId = currentNetworkId;
					String currentSsid = NetworkUtils.getWifiSsid();
					SimpleDateFormat dateFormat = Util.dateFormat;
					// Two empty SSIDs count as the same network. Example: cached "Cafe", current
					// "Cafe" and a load 30 s ago with refreshIntervalMs 60000 replay the cached
					// status; a different SSID or an older load schedules a reload in 250 ms.
					boolean sameNetwork = TextUtils.isEmpty(networkId) && TextUtils.isEmpty(currentSsid)
						|| !TextUtils.isEmpty(networkId) && networkId.equals(currentSsid);
					if (!sameNetwork || System.currentTimeMillis() - lastUpdateTime > refreshIntervalMs) {
						reloadHandler.removeMessages(MSG_RELOAD_STATUS);
						reloadHandler.sendEmptyMessageDelayed(MSG_RELOAD_STATUS, 250);
					} else {
						statusSubject.c(new Pair<>(currentStatus, interruption));
						notifier.cancelNotification(context);
					}
				}
				return disposable;
			}
		} catch (IllegalStateException e) {
			ju.a_2.a(e);
		}
		return go.c_2.INSTANCE;
	}


	public interface HotspotStatusCallback extends fo.e_2<Pair<MirovikSponsorship, Boolean>> {

	}

	/** Told whenever a hotspot status arrives (a sponsorship found, changed or ended). */
	public interface Observer {
		void onChanged();
	}

	/** observeStatus for a plain observer; disposing the result stops the calls. */
	public final eo.b_2 registerObserver(final Observer observer) {
		return observeStatus(status -> observer.onChanged());
	}

	/**
	 * After the location permission was answered: runs the pending action (or the given one) and
	 * asks for the hotspot status again, now with the location.
	 */
	public final void start(Activity activity, Runnable action) {
		updateLocation(activity, action);
	}

	/**
	 * The given action replaces any pending one. It runs now only if fine location is already
	 * granted, and a status refresh is requested in every case.
	 */
	public final void updateLocation(Activity activity, Runnable action) {
		if (action != null) {
			pendingAction = action;
		}
		if (activity != null && PermissionUtils.hasPermission(activity, "android.permission.ACCESS_FINE_LOCATION")) {
			runPendingAction();
		}
		refreshStatus();
	}

	public Runnable pendingAction;

	/**
	 * Returns true when a rationale dialog or a system permission request was started. Returns
	 * false when the permission is already held or the request did not start; the action then
	 * waits in pendingAction.
	 */
	public final boolean ensureLocationPermission(Activity activity, Runnable action) {
		if (action != null) {
			pendingAction = action;
		}
		if (!PermissionUtils.hasPermission(activity, "android.permission.ACCESS_FINE_LOCATION")) {
			if (PermissionUtils.shouldShowRationale(activity, "android.permission.ACCESS_FINE_LOCATION")) {
				AlertDialog.Builder alert = new AlertDialog.Builder(activity);
				alert.setTitle(R.string.hotspot_enable_gifts);
				alert.setMessage(R.string.hotspot_enable_location_application);
				alert.setPositiveButton(R.string.btn_allow, new DialogClickListener(activity, 3));
				alert.setNegativeButton(R.string.btn_cancel, new ActionClickListener(this, 3));
				alert.setOnCancelListener(new DialogCancelListener(this, 2));
				alert.setCancelable(true);
				alert.show();
				return true;
			} else {
				if (PermissionUtils.requestPermission(activity, "android.permission.ACCESS_FINE_LOCATION")) {
					return true;
				}
				return false;
			}
		}
		return false;
	}

	/**
	 * pendingAction is cleared before the action runs, so it runs at most once even if it calls
	 * back into this manager.
	 */
	public final void runPendingAction() {
		if (mirovikEnabled) {
			isLocationOptedOut();
		}
		if (pendingAction != null) {
			Runnable action = pendingAction;
			pendingAction = null;
			action.run();
		}
	}

	/**
	 * Returns false for an empty id or a disabled app mode. The interval is read in hours from
	 * HOTSPOT_NOTIFICATION_INTERVAL and is 3 h (10800000 ms) when the key is absent. Example: last
	 * shown 2 h ago with the switch flag off gives false; with the switch on and a different last
	 * id, it gives true.
	 */
	public final boolean shouldShowNotification(final String currentNetwork) {
		final boolean disabled = appConfig.appMode.disabled;
		boolean show = !TextUtils.isEmpty(currentNetwork) && !disabled;
		if (show) {
			long lastNotificationTime = prefs.getLong(PREF_NOTIFICATION_PREFIX + currentNetwork, 0);
			Map<String, String> values = configProvider.get().source.getValues();
			final long interval = (values != null && values.containsKey("HOTSPOT_NOTIFICATION_INTERVAL")
				? Util.parseInt(values.get("HOTSPOT_NOTIFICATION_INTERVAL"), DEFAULT_NOTIFICATION_INTERVAL)
				: DEFAULT_NOTIFICATION_INTERVAL) * 3600000L;
			final boolean showOnNetworkSwitch = configProvider.get().getBoolean("NOTIFICATION_SHOW_ON_SWITCH", false);
			show = System.currentTimeMillis() - lastNotificationTime > interval
				|| showOnNetworkSwitch && !currentNetwork.equals(lastNotifiedNetwork);
			final ju.a_2.a_3 logger = ju.a_2.a;
			logger.o(TAG);
			logger.a(currentNetwork + " shouldShowNotification " + (show) + ": "
				+ (System.currentTimeMillis() - lastNotificationTime > interval) + " || "
				+ (showOnNetworkSwitch && !currentNetwork.equals(lastNotifiedNetwork)));
		}
		return show;
	}




	/**
	 * Runs on the main looper. A reload message refreshes only while statusSubject has observers;
	 * otherwise the message is dropped and nothing here reschedules it.
	 */
	private class ReloadHandler extends Handler {

		ReloadHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == MSG_RELOAD_STATUS) {
				final ju.a_2.a_3 logger = ju.a_2.a;
				logger.o(TAG);
				logger.a("RELOAD hasObservers: " + statusSubject.u());
				if (statusSubject.u()) {
					refreshStatus();
				}
			}
			super.handleMessage(msg);
		}
	}

	public final Handler reloadHandler = new ReloadHandler(Looper.getMainLooper());

	private static final String TAG = "MIROVIK";

	/**
	 * Per-mirovik key prefix for the last notification time, e.g. id "42" gives "HS.NOTIF.42".
	 */
	private static final String PREF_NOTIFICATION_PREFIX = "HS.NOTIF.";
	private static final String PREF_LOCATION_WELCOME_LAST_NETWORK = "HS.WELCOME.LAST";
	private static final String PREF_NOTIFICATION_LAST_NETWORK = "HS.NOTIF.LAST";
	private static final String PREF_LOCATION_OPTED_OUT = "HS.LOCFENC.OPTOUT";

	/**
	 * MirovikSaxEndListener posts the literal 1, so this value must stay equal to it.
	 */
	private static final int MSG_RELOAD_STATUS = 1;

	private static final int DEFAULT_NOTIFICATION_INTERVAL = 3; // in hours

}
