/*
 * Client side of DownloadService: it binds to the service, sends start and stop requests over a
 * Messenger, and routes the service's replies to registered dispatch entries. Without a
 * connection, start binds and then retries itself every second until DownloadServiceConnection
 * sets a Messenger, while stop is simply dropped. A reply of what 5 carries an issue id, and a
 * DispatchTask is posted for each registered entry whose group edition has that issue id.
 */
package app.download2;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.evsanor.pressreader.android.core.downloading.DownloadService;

import java.util.Timer;
import java.util.TimerTask;

import app.download.Edition;
import app.dispatch.DispatchController;
import app.dispatch.DispatchTask;
import app.dispatch.MyLibraryGroupItem;
import common.CatalogUtils;
import app.listeners.MyLibraryGroupListener;

public final class RemoteDownloadController implements DownloadControl
{
    public final Context context;
    public volatile boolean bound;
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds this
     * controller, so that thread must have one.
     */
    public final Messenger incomingMessenger = new Messenger(new IncomingHandler());
    public Messenger messenger;
    public final DownloadServiceConnection connection = new DownloadServiceConnection(this);
    public Listener listener;

    public RemoteDownloadController(Context applicationContext) {
        this.context = applicationContext;
    }

    @Override
    public void start(final long itemId) {
        final Messenger messenger = this.messenger;
        if (messenger == null) {
            // bindService does nothing once bound is true, so repeated retries do not bind again.
            this.bindService();
            // Retry once the service connection has had time to come up.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                public void run() {
                    // Each retry uses its own Timer, cancelled here so its thread ends after this
                    // single run.
                    timer.cancel();
                    RemoteDownloadController.this.start(itemId);
                }
            }, 1000L);
        } else {
            // Message what 3 asks to start. Only the low 32 bits of itemId travel in arg1, so
            // 4294967297 arrives as 1.
            Message msg = Message.obtain((Handler) null, 3, (int) itemId, 0);

            try {
                messenger.send(msg);
            } catch (RemoteException e) {
                ju.a_2.a(e);
            }
        }
    }

    public void bindService() {
        // bound keeps the boolean that bindService returned, so a refused bind leaves it false and
        // the next start tries again.
        if (!this.bound)
            this.bound = this.context.bindService(new Intent(this.context,
                    DownloadService.class), this.connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void stop(long itemId) {
        final Messenger messenger = this.messenger;
        if (messenger == null)
            return;

        // Message what 4 asks to stop; itemId is narrowed to int the same way as in start.
        Message msg = Message.obtain((Handler) null, 4, (int) itemId, 0);

        try {
            messenger.send(msg);
        } catch (RemoteException e) {
            ju.a_2.a(e);
        }
    }

    public interface Listener
    {
    }

    public final class IncomingHandler extends Handler
    {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 5: {
                    Listener listener = RemoteDownloadController.this.listener;
                    if (listener != null) {
                        // arg1 is an int, widened to long before it is compared with each
                        // edition's issueId.
                        final long issueId = msg.arg1;
                        // The listener must be a DispatchController.Registry, or this cast throws
                        // ClassCastException.
                        DispatchController.Registry registry = (DispatchController.Registry) listener;

                        for (int i = 0; i < registry.entries.size(); i++) {
                            final DispatchController.Registry.Entry entry = registry.entries.valueAt(i);
                            final MyLibraryGroupListener ref = entry.ref.get();
                            MyLibraryGroupItem groupItem = null;
                            // An entry is skipped when its ref yields null or its group item or
                            // edition is null.
                            if (ref != null) {
                                groupItem = ref.getMyLibraryGroupItem();
                            }

                            boolean match = false;
                            if (groupItem != null) {
                                Edition edition = groupItem.item;
                                if (edition != null) {
                                    if (edition.issueId == issueId) {
                                        match = true;
                                    }
                                }
                            }

                            if (match) {
                                CatalogUtils.uiHandler().post(new DispatchTask(entry, issueId));
                            }
                        }
                    }
                    break;
                }

                default:
                    super.handleMessage(msg);
            }
        }
    }
}
