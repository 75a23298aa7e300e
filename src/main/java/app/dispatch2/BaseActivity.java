/*
 * Provides shared activity behaviour: it applies a theme, forces portrait on non-tablets, keeps
 * the screen on while the user is active, and counts started activities to detect crashes and long
 * sessions. Touch and key input reset an idle timer, after which setScreenOn and the idleCheck
 * runnable schedule each other on the shared handler until the idle delay passes.
 * confirmLargeDownload either shows a mobile-data warning dialog or runs the download at once.
 * onStart and onStop share the counter in VersionTracker, so each start is expected to be matched
 * by a stop.
 */
package app.dispatch2;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.evsanor.pressreader.android.NewspaperView;
import com.pacificmagazines.newidea.R;

import app.auth2.NetworkUtils;
import app.auth2.VersionTracker;
import app.component2.AppContainer;
import app.download.Edition;
import app.settings.UserSettings;
import common.CatalogUtils;
import util.Density;
import bus.EventBus;
import logging.Log2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class BaseActivity extends AppCompatActivity {
    /**
     * Created in onCreate only when viewer events are enabled, and disposed in onDestroy.
     */
    public Disposable configSubscription;
    public boolean screenOn;
    /**
     * Time of the last touch or key press, compared against the idle delay.
     */
    public long lastTouchTime = System.currentTimeMillis();
    /**
     * Set in onPause and cleared in onResume; while it is true, confirmLargeDownload shows no
     * dialog.
     */
    public boolean paused = false;
    public static Class lastActivityClass = null;

    // Lets the screen turn off once the idle timeout has passed since the last user input
    public Runnable idleCheck = new Runnable() {
        @Override
        public void run() {
            if (!isFinishing() && getIdleDelay() > 0) {
                // Removing any pending copy first keeps a single check queued.
                CatalogUtils.getHandler().removeCallbacks(idleCheck);

                if (Math.abs(System.currentTimeMillis() - lastTouchTime) >= getIdleDelay()) {
                    setScreenOn(false);
                } else {
                    // Waits only for the remaining time: with a 60000 ms delay and the last touch
                    // 45000 ms ago, it posts for 15000 ms. The max with 1 keeps the delay
                    // positive.
                    CatalogUtils.getHandler().postDelayed(idleCheck, Math.max(1, lastTouchTime + getIdleDelay() - System.currentTimeMillis()));
                }
            }
        }
    };

    /** The router of the main screens when this activity has one (the main screen), else null. */
    public com.evsanor.pressreader.android.core.RouterFragment getMainRouter() {
        return this instanceof navigation.NavigationListener ? ((navigation.NavigationListener) this).getRouter() : null;
    }

    public final long getIdleDelay() {
        // Only NewspaperView activities have an idle timeout; the zero returned for every other
        // activity disables the idle check.
        if (this instanceof NewspaperView)
            return AppContainer.get().getSettings().idleTimeout;
        return 0;
    }

    public final void setScreenOn(boolean on) {
        // While the screen is already on, touches return here and only move lastTouchTime; the
        // pending idleCheck reads the new time when it runs.
        if (on == screenOn)
            return;
        screenOn = on;
        CatalogUtils.getHandler().removeCallbacks(idleCheck);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (on) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // When the config keeps the screen on permanently, no idle check is scheduled, so the
            // flag stays until setScreenOn(false), as from onPause.
            if(!AppContainer.get().getConfig().viewer.keepScreenOn) {
                CatalogUtils.getHandler().postDelayed(idleCheck, Math.max(1, lastTouchTime + getIdleDelay() - System.currentTimeMillis()));
            }
        }
    }

    public final void resetIdleTimer() {
        lastTouchTime = System.currentTimeMillis();
        // The screen is kept on when either an idle timeout applies or the config demands it; with
        // neither, setScreenOn(false) leaves the screen to the system.
        setScreenOn(getIdleDelay() > 0 || AppContainer.get().getConfig().viewer.keepScreenOn);
    }

    public AlertDialog dialog;

    @Override
    public final void setTitle(int titleId) {
        super.setTitle(titleId);
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(titleId);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(title);
    }

    public boolean shouldForcePortrait() {
        return !Density.isTablet();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        resetIdleTimer();
        return super.dispatchTouchEvent(ev);
    }

    public final void applyTheme() {
        // A config-level dark theme takes precedence over the user's setting, and both pick the
        // same dark style. setTheme has to run before views are created for the style to apply.
        if (AppContainer.get().getConfig().features.darkTheme) {
            setTheme(R.style.Theme_Pressreader_DarkHomefeed);
        } else if (AppContainer.get().getSettings().isDarkTheme(this)) {
            setTheme(R.style.Theme_Pressreader_DarkHomefeed);
        } else {
            setTheme(R.style.Theme_Pressreader);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The container is initialised before anything below reads config or settings from it.
        AppContainer.init(getApplicationContext());
        // Each activity registers its own tracker, which removes itself when this activity is
        // destroyed.
        getApplication().registerActivityLifecycleCallbacks(new ActivityTracker(this));
        if (shouldForcePortrait()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        if (AppContainer.get().getConfig().viewer.eventsEnabled) {
            configSubscription = (Disposable) EventBus.instance.listen(Marker.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new EventConsumer(this, 0));
        }
    }

    @Override
    public void onDestroy() {
        if (configSubscription != null) {
            configSubscription.dispose();
        }
        // NullPointerException and IllegalStateException from the framework teardown are logged
        // under the tag 'SuppressedException' instead of propagating.
        try {
            super.onDestroy();
        } catch (NullPointerException | IllegalStateException ex) {
            Log2.Logger logger = Log2.logger;
            logger.tag("SuppressedException");
            logger.error(ex);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        resetIdleTimer();
        // An IllegalStateException from the default key handling is logged, and the key is
        // reported as unhandled (false).
        try {
            return super.onKeyDown(keyCode, event);
        } catch (IllegalStateException ex) {
            Log2.error(ex);
        }

        return false;
    }

    /**
     * Returns true when a confirmation dialog was shown, leaving runnable to the dialog's
     * handlers. Otherwise it runs runnable immediately and returns false, logging and reporting
     * any Throwable it throws.
     */
    public final boolean confirmLargeDownload(final Runnable runnable, final Edition edition) {
        boolean confirmed = false;
        // No dialog is shown while the activity is finishing or paused, when there is no edition,
        // or while another dialog is showing; the runnable still runs directly in these cases.
        if (!isFinishing() && !paused && edition != null && (dialog == null || !dialog.isShowing())) {
            if (dialog != null) {
                dialog.dismiss();

                dialog = null;
            }

            // Confirmation is asked only when the warning is enabled, the device reports a mobile
            // network, it is online, and this edition has not been allowed over mobile data.
            final boolean askForConfirmation = !AppContainer.get().getConfig().features.mobileDownloadWarningDisabled
                    && ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null
                    && NetworkUtils.isOnlineNow() && !edition.mobileDownloadAllowed;
            if (askForConfirmation) {

                final ContextThemeWrapper wrapper = new ContextThemeWrapper(this, R.style.Theme_Pressreader);
                final View view = LayoutInflater.from(wrapper).inflate(R.layout.download_using_wifi_only, null);
                final CheckBox checkBox = (CheckBox) view.findViewById(com.facebook.login.R.id.checkbox);

                // The checkbox starts from the current Wi-Fi-only setting, and the proceed handler
                // receives it together with the edition and runnable.
                checkBox.setChecked(AppContainer.get().getSettings().isDownloadOverWifiOnly());

                final androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(wrapper, R.style.Theme_Pressreader_Info_Dialog_Alert);
                builder.j(R.string.downloading_large_file);
                builder.k(view);
                builder.d(R.string.btn_cancel, new DialogCancelHandler(edition, 0));
                builder.g(R.string.proceed, new DialogClickHandler(checkBox, edition, runnable, 0));
                dialog = builder.a();
                dialog.show();

                confirmed = true;
            }
        }

        if (!confirmed)
            try {
                runnable.run();

            } catch (Throwable ex) {
                Log2.error(ex);

                AppContainer.get().errorReporter.report(ex);
            }

        return confirmed;
    }


    @Override
    public void onPause() {
        // Pausing turns the keep-on flag off, drops any pending idle check, and dismisses and
        // clears the dialog reference.
        setScreenOn(false);
        paused = true;

        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        AppContainer.get().getSessionManager().resume();
        supportInvalidateOptionsMenu();

        resetIdleTimer();
    }

    @Override
    public void onStart() {
        // Counts started activities; a session that never reached the background is recorded as a crash
        VersionTracker tracker = VersionTracker.getInstance();
        // Runs once per session, on the first started activity. While the stored 'app_first_run'
        // is false, as on a fresh install, no crash version is written.
        if (++tracker.startedCount == 1) {
            tracker.sessionStart = System.currentTimeMillis();
            if (!tracker.settings.preferences.getBoolean("app_background", false)
                    && tracker.settings.preferences.getBoolean("app_first_run", false)) {
                UserSettings settings = tracker.settings;
                settings.preferences.edit().putString("unhandled_crash_app_version", settings.appInfo.version).apply();
            }
            if (!tracker.settings.preferences.getBoolean("app_first_run", false)) {
                android.support.v4.media.a_2.g(tracker.settings.preferences, "app_first_run", true);
            }
            android.support.v4.media.a_2.g(tracker.settings.preferences, "app_background", false);
        }
        Density.update(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        Density.update(this);
        VersionTracker tracker = VersionTracker.getInstance();
        int count = tracker.startedCount;
        // The count never goes below zero, so a stop without a matching start leaves it at 0.
        if (count > 0) {
            tracker.startedCount = count - 1;
        }
        if (tracker.startedCount == 0) {
            if (!tracker.settings.preferences.getBoolean("had_long_session", false)) {
                long now = System.currentTimeMillis();
                long start = tracker.sessionStart;
                // A session counts as long after more than 300000 ms (five minutes); a start time
                // of 0 yields a near-zero length, so the check fails.
                if (now - (start == 0L ? System.currentTimeMillis() : start) > 300000L) {
                    android.support.v4.media.a_2.g(tracker.settings.preferences, "had_long_session", true);
                }
            }
            android.support.v4.media.a_2.g(tracker.settings.preferences, "app_background", true);
        }
    }

    /**
     * Event type this activity subscribes to on the event bus when viewer events are enabled.
     */
    public static final class Marker {
    }
}
