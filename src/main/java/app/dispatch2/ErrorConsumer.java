/*
 * Handles values emitted to an fo.e_2 consumer, choosing the reaction by an integer type; the
 * public static instances name the types 0 to 12. Most types take a Throwable and log, report or
 * toast it. Type 3 instead takes a ServiceEvent and resets that service's catalog sync, and types
 * 5 and 6 discard the value.
 */
package app.dispatch2;

import android.widget.Toast;

import com.evsanor.pressreader.android.core.Service;

import bus.EventBus;
import app.reader.newspaper.CatalogRegistry;
import app.reader.newspaper.CatalogSync;
import app.component2.AppContainer;
import app.download.PushManager;
import events.CatalogSyncEvent;
import events.ServiceEvent;

/**
 * Shared consumer; {@link #type} selects how the received value is handled.
 */
public final class ErrorConsumer implements fo.e_2 {

    /**
     * Selects the branch in accept; any value above 11 takes the default branch, which behaves
     * like types 1 and 11.
     */
    public final int type;

    public static final ErrorConsumer resetPeFlag = new ErrorConsumer(4);
    public static final ErrorConsumer ignoreError = new ErrorConsumer(5);
    public static final ErrorConsumer logError = new ErrorConsumer(0);
    public static final ErrorConsumer logDebugError = new ErrorConsumer(1);
    public static final ErrorConsumer ignoreService = new ErrorConsumer(6);
    public static final ErrorConsumer reportToTracker = new ErrorConsumer(2);
    public static final ErrorConsumer stopService = new ErrorConsumer(3);
    public static final ErrorConsumer logSilently = new ErrorConsumer(7);
    public static final ErrorConsumer logBookError = new ErrorConsumer(8);
    public static final ErrorConsumer showErrorToast = new ErrorConsumer(9);
    public static final ErrorConsumer logErrorAlt = new ErrorConsumer(10);
    public static final ErrorConsumer logToolsError = new ErrorConsumer(11);
    public static final ErrorConsumer logNetworkError = new ErrorConsumer(12);
    /** The error handler that logs the throwable (as logError). */
    public static final ErrorConsumer INSTANCE = logError;

    public ErrorConsumer(int type) {
        this.type = type;
    }

    @Override
    public final void accept(Object obj) {
        int type = this.type;
        // Loop index used only by the type 7 branch.
        int i = 0;
        switch (type) {
            case 0:
                // Same body as type 10.
                ju.a_2.a((Throwable) obj);
                return;
            case 1:
                ju.a_2.a.d((Throwable) obj);
                return;
            case 2: {
                Throwable throwable = (Throwable) obj;
                AppContainer.getInstance().errorReporter.report(throwable);
                return;
            }
            case 3: {
                ServiceEvent event = (ServiceEvent) obj;
                Service service = event.service;
                // The sync is reset and removed from CatalogRegistry.syncs by service id, and the
                // event then carries that same, now unregistered, instance to subscribers.
                CatalogSync catalogSync = CatalogRegistry.getOrCreate(service, false);
                catalogSync.reset();
                CatalogRegistry.syncs.remove(service.id);
                EventBus.INSTANCE.post(new CatalogSyncEvent(catalogSync));
                return;
            }
            case 4: {
                Throwable throwable = (Throwable) obj;
                // PushManager.isRunning is cleared before the error is logged, so the flag is
                // reset even if logging throws.
                PushManager.isRunning = false;
                ju.a_2.a(throwable);
                return;
            }
            case 5:
                // Types 5 and 6 deliberately swallow whatever value arrives.
                return;
            case 6:
                return;
            case 7: {
                Throwable throwable = (Throwable) obj;
                // Copies Timber's current forest into an array and passes the throwable to the e
                // method of each planted tree in turn.
                timber.log.Timber.Tree[] trees = timber.log.Timber.forest().toArray(new timber.log.Timber.Tree[0]);
                int length = trees.length;
                for (; i < length; i++) {
                    trees[i].e(throwable);
                }
                return;
            }
            case 8: {
                Throwable throwable = (Throwable) obj;
                ju.a_2.a_3 logger = ju.a_2.a;
                logger.o("BOOK");
                String message = throwable.getMessage();
                // A throwable without a message is logged as an empty string under the BOOK tag.
                logger.c(message == null ? "" : message);
                return;
            }
            case 9: {
                Throwable throwable = (Throwable) obj;
                // Uses the application context and Toast duration 1, which is LENGTH_LONG; the
                // text is the throwable's message as is.
                Toast.makeText(AppContainer.getInstance().context.getApplicationContext(), throwable.getMessage(), 1).show();
                return;
            }
            case 10:
                ju.a_2.a((Throwable) obj);
                return;
            case 11:
                ju.a_2.a.d((Throwable) obj);
                return;
            default:
                // Reached for type 12 and for any other unlisted value.
                ju.a_2.a.d((Throwable) obj);
                return;
        }
    }
}
