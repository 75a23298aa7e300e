package com.evsanor.pressreader.android.core.downloading;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.auth2.NetworkMonitor;
import app.auth2.NetworkUtils;
import app.auth2.TaskExecutor;
import app.component2.AppContainer;
import app.download.Edition;
import app.download2.DownloadResultHandler;
import app.download2.DownloadServiceCallback;

/**
 * Runs the library downloads for the screens that bind to it (RemoteDownloadController). The two
 * sides talk through Messengers: what 1 registers the client's replyTo, what 3 starts and what 4
 * stops the download of the library item whose id (low 32 bits) is in arg1. While downloads run,
 * the service sends what 5 with the issue id in arg1 whenever an issue's progress or state
 * changes. The files are fetched by the app's download manager (ItemDownloader and its jobs).
 */
public class DownloadService extends Service {
    public static final int MSG_REGISTER = 1;
    public static final int MSG_START = 3;
    public static final int MSG_STOP = 4;
    public static final int MSG_ISSUE_CHANGED = 5;
    private static final long POLL_MS = 1000L;

    /** Counts the service instances created in this process (the n-th one logs as #n). */
    public static int serviceId;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REGISTER:
                    if (msg.replyTo != null && !clients.contains(msg.replyTo)) {
                        clients.add(msg.replyTo);
                    }
                    break;
                case MSG_START:
                    start(msg.arg1);
                    break;
                case MSG_STOP:
                    stop(msg.arg1);
                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    };
    private final Messenger messenger = new Messenger(handler);
    private final ArrayList<Messenger> clients = new ArrayList<>();
    /** The registered clients (the same list as clients); locked on while it is walked. */
    public final ArrayList<Messenger> messengers = clients;
    /** The service's notifications (downloads in progress, issue downloaded). */
    public final DownloadNotifications notifications = new DownloadNotifications();

    /** The same notifications, under the name the download consumers use. */
    public final DownloadNotifications getDownloadNotifications() {
        return notifications;
    }
    /** Items being downloaded, by the low 32 bits of their item id; touched on the main thread only. */
    private final HashMap<Integer, Edition> active = new HashMap<>();
    /** Last progress and flags sent for each active item. */
    private final HashMap<Integer, Long> reported = new HashMap<>();
    private NetworkMonitor networkMonitor;
    private final Runnable poll = this::reportProgress;

    @Override
    public void onCreate() {
        super.onCreate();
        serviceId++;
        networkMonitor = new NetworkMonitor(this, new DownloadServiceCallback(this));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (networkMonitor != null) {
            networkMonitor.stop();
            networkMonitor = null;
        }
        super.onDestroy();
    }

    /** Finds the library item off the main thread, then queues its download. */
    private void start(final int itemId) {
        TaskExecutor.DEFAULT.execute(() -> {
            try {
                final Edition edition = AppContainer.get().getLibrary().findByItemId(itemId);
                if (edition == null) {
                    return;
                }
                // An expired licence is renewed by the activation request at the start of the
                // download; offline it can't be, so the issue is not fetched.
                if (edition.isLicenseExpired() && !NetworkUtils.isNetworkConnected()) {
                    handler.post(() -> send((int) edition.issueId));
                    return;
                }
                // Its files are to be fetched (again), so the downloader rebuilds its job list.
                edition.syncPending = true;
                handler.post(() -> {
                    active.put(itemId, edition);
                    if (canDownload()) {
                        AppContainer.get().getDownloads().enqueue(edition);
                    }
                    schedulePoll();
                });
            } catch (Throwable e) {
                DownloadResultHandler.downloadServiceError.accept(e);
            }
        });
    }

    private void stop(int itemId) {
        Edition edition = active.remove(itemId);
        reported.remove(itemId);
        try {
            AppContainer.get().getDownloads().cancelById(edition != null ? edition.getItemId() : itemId);
        } catch (Throwable e) {
            DownloadResultHandler.downloadServiceError.accept(e);
        }
        if (edition != null) {
            send((int) edition.issueId);
        }
    }

    /** The flags of a request with no option set. */
    public static final int FLAGS = 0;
    /** The same, under the name the connectivity consumer reads. */
    public static final int DEFAULT_INT = FLAGS;

    /** A refresh of the service's state; flags are the request's options (FLAGS for none). */
    public static final class Request {
        public final int flags;

        public Request(int flags) {
            this.flags = flags;
        }

        public static Request create() {
            return new Request(FLAGS);
        }
    }

    /**
     * Brings the clients and the notification up to date on the service's thread, e.g. after a
     * download completed; force reports every active issue again, changed or not.
     */
    public void execute(Request request, boolean force) {
        handler.post(() -> {
            if (force) {
                reported.clear();
            }
            reportProgress();
            notifications.update(this);
        });
    }

    /** Called on each connectivity change (the same as onNetworkStateChanged). */
    public void onConnectivityChanged(boolean connected) {
        onNetworkStateChanged(connected);
    }

    /** Called by DownloadServiceCallback on each connectivity change. */
    public void onNetworkStateChanged(final boolean connected) {
        handler.post(() -> {
            if (!connected || !canDownload()) {
                return;
            }
            // Downloads waiting for the network are started (or resumed) again.
            for (Edition edition : new ArrayList<>(active.values())) {
                try {
                    AppContainer.get().getDownloads().enqueue(edition);
                } catch (Throwable e) {
                    DownloadResultHandler.downloadServiceError.accept(e);
                }
            }
        });
    }

    /** Online, and on Wi-Fi where the user allows downloads only there. */
    private static boolean canDownload() {
        if (!NetworkUtils.isNetworkConnected()) {
            return false;
        }
        return !AppContainer.get().getSettings().isDownloadOverWifiOnly() || NetworkUtils.isWifiConnected();
    }

    private void schedulePoll() {
        handler.removeCallbacks(poll);
        if (!active.isEmpty()) {
            handler.postDelayed(poll, POLL_MS);
        }
    }

    /** Tells the clients about each issue whose progress or flags changed; forgets finished ones. */
    private void reportProgress() {
        for (Iterator<Map.Entry<Integer, Edition>> it = active.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Integer, Edition> entry = it.next();
            Edition edition = entry.getValue();
            long state = ((long) edition.getFlags() << 8) | (edition.progress & 0xFF);
            Long last = reported.put(entry.getKey(), state);
            if (last == null || last != state) {
                send((int) edition.issueId);
            }
            if (isFinished(edition)) {
                it.remove();
                reported.remove(entry.getKey());
            }
        }
        schedulePoll();
    }

    /**
     * All parts are in (the last job cleared syncPending, or the issue file is flagged and no job
     * is left), or the issue was cancelled, failed or removed.
     */
    private static boolean isFinished(Edition edition) {
        if (!edition.syncPending || edition.cancelled || edition.failed || edition.removed) {
            return true;
        }
        if ((edition.getFlags() & 16) == 0) {
            return false;
        }
        app.download.ItemDownloader downloader = AppContainer.get().getDownloads().itemsById.e(edition.getItemId(), null);
        return downloader == null || downloader.snapshotJobs().isEmpty();
    }

    private void send(int issueId) {
        for (Iterator<Messenger> it = clients.iterator(); it.hasNext(); ) {
            try {
                it.next().send(Message.obtain(null, MSG_ISSUE_CHANGED, issueId, 0));
            } catch (RemoteException e) {
                // The client is gone.
                it.remove();
            }
        }
    }
}
