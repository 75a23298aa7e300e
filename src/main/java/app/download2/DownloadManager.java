/*
 * Keeps one downloader per item and runs their jobs on a shared pool of four low-priority threads.
 * Document items are keyed by CID in a HashMap and all other items by item id, and each map is
 * guarded by synchronizing on the map itself. enqueue creates or reuses a downloader and then
 * starts it. The cancel methods stop a downloader's jobs but leave it registered, while remove
 * also unregisters it. dispatch resubmits the jobs of every registered downloader.
 */
package app.download2;

import java.util.HashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.download.Edition;
import app.download.ItemDownloader;

import app.auth2.TaskExecutor;

import composite.CompositeItem;
import composite.CompositeItemDownloader;
import document.DocumentDownloader;
import document.DocumentItem;

public final class DownloadManager
{
    /**
     * Core and maximum size are both 4, so the pool stays at four threads; a task that has to wait
     * in the PriorityBlockingQueue must be Comparable, or queueing it throws ClassCastException.
     */
    public final TaskExecutor executor = new TaskExecutor("DownloadManager",
            new ThreadPoolExecutor(4, 4, 1, TimeUnit.SECONDS, new PriorityBlockingQueue<>(), new DownloadThreadFactory()));
    public final HashMap itemsByCid = new HashMap<String, ItemDownloader>();
    public final t.d_2<ItemDownloader> itemsById = new t.d_2<>();

    public void enqueue(Edition item) {
        ItemDownloader itemDownloader;
        if (item instanceof DocumentItem) {
            // The CID map lock covers both lookup and insert, so two concurrent enqueues of one
            // document share a single downloader.
            synchronized (itemsByCid) {
                itemDownloader = (ItemDownloader) itemsByCid.get(item.getCid());
                if (itemDownloader == null) {
                    itemsByCid.put(item.getCid(), itemDownloader = new DocumentDownloader(item, executor));
                } else {
                    itemDownloader.issue.entries.isEmpty();
                    // An existing document downloader always takes the newest item as its issue.
                    itemDownloader.issue = item;
                }
            }
        } else {
            synchronized (itemsById) {
                final long itemId = item.getItemId();
                itemDownloader = itemsById.e(itemId, null);
                if (itemDownloader == null) {
                    // Composite items get their own downloader type, and any other non-document
                    // edition gets a plain ItemDownloader.
                    if (item instanceof CompositeItem) {
                        itemsById.h(itemId, itemDownloader = new CompositeItemDownloader((CompositeItem) item, executor));
                    } else {
                        itemsById.h(itemId, itemDownloader = new ItemDownloader(item, executor));
                    }
                } else if (itemDownloader.issue.entries.isEmpty()) {
                    itemDownloader.issue = item;
                }
            }
        }

        // Runs outside both locks, for new and reused downloaders alike.
        itemDownloader.start();
    }

    public void cancelById(long itemId) {
        synchronized (itemsById) {
            final ItemDownloader itemDownloader = itemsById.e(itemId, null);

            if (itemDownloader != null) {
                // The downloader stays registered, so a later enqueue of the same id can reuse it.
                itemDownloader.cancelAll();
            }

        }
    }

    public void cancelByCid(String cid) {
        synchronized (itemsByCid) {
            final DocumentDownloader itemDownloader = (DocumentDownloader) itemsByCid.get(cid);

            if (itemDownloader != null) {
                itemDownloader.cancelAll();
            }
        }
    }

    /** Stops the downloads of an item and forgets its downloader. */
    public void remove(Edition item) {
        if (item == null) {
            return;
        }
        ItemDownloader itemDownloader;
        synchronized (itemsById) {
            itemDownloader = itemsById.e(item.getItemId(), null);
            if (itemDownloader != null) {
                itemsById.h(item.getItemId(), null);
            }
        }
        // The CID map is consulted only when nothing was found by item id.
        if (itemDownloader == null) {
            synchronized (itemsByCid) {
                itemDownloader = (ItemDownloader) itemsByCid.remove(item.getCid());
            }
        }
        if (itemDownloader != null) {
            // Cancelling runs after both locks are released.
            itemDownloader.cancelAll();
        }
    }

    /**
     * Hands the active jobs of every downloader to the executor again, for example once storage
     * or the network is back. Downloaders are collected under their locks and dispatched outside.
     */
    public void dispatch() {
        java.util.ArrayList<ItemDownloader> downloaders = new java.util.ArrayList<>();
        synchronized (itemsById) {
            for (int i = 0; i < itemsById.size(); i++) {
                ItemDownloader downloader = itemsById.valueAt(i);
                // Null values in the id collection are skipped, while CID map values are added
                // unchecked.
                if (downloader != null) {
                    downloaders.add(downloader);
                }
            }
        }
        synchronized (itemsByCid) {
            for (Object downloader : itemsByCid.values()) {
                downloaders.add((ItemDownloader) downloader);
            }
        }
        for (ItemDownloader downloader : downloaders) {
            for (ItemDownloader.DownloadJob job : downloader.snapshotJobs()) {
                job.dispatch();
            }
        }
    }
}
