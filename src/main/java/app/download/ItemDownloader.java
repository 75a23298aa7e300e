/*
 * Coordinates the download of one issue's files. start loads data in the background, and
 * prepareJobs makes all six DownloadJob parts active. Each job's enqueue creates one DownloadTask
 * in its own atomic slot: it submits the task when the job's URL list is filled, or else loads the
 * URLs and re-dispatches through CompletionConsumer. refreshActivation parses the server's
 * activation XML into the issue and the jobs' URL lists, and computeProgress combines the active
 * jobs' byte counters and flag bits into a percent. Separate atomic slots hold the widget cover
 * download, the prefetch task and at most one page render, and cancelAll empties them.
 */
package app.download;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.sax.Element;
import android.sax.RootElement;
import android.text.TextUtils;

import com.evsanor.pressreader.android.core.layout.expunges.ExpungesParser;
import com.pacificmagazines.newidea.R;

import ep.odyssey.PdfDocument;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import account.details.ErrorHandler;
import app.api.ApiRequest;
import app.articles.ArticlePresenter;
import app.auth.ExpirationDateListener;
import app.auth.ExpungeIdListener;
import app.auth.MaxScreenshotsListener;
import app.auth.ScreenshotProtectionListener;
import app.auth.ServiceFieldListener;
import app.auth.ServiceTextListener;
import app.auth2.BooleanFlag;
import app.auth2.NetworkUtils;
import app.auth2.TaskExecutor;
import app.component2.AppContainer;
import app.database.ExpungeIndexMigration;
import dispatch.DispatchConsumer;
import app.dispatch2.LoadTask;
import app.download2.DownloadTask;
import app.edition.EditionUpdateEvent;
import bus.EventBus;
import ee.MirovikSaxEndListener;
import issues.IssueUtils;
import app.layout.PagesParser;
import logging.Log2;
import app.pagestore.PageStore;
import app.pdf.PageLoader;
import app.pdf.PageRange;
import app.presenters.CallbackConsumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import io.reactivex.internal.operators.observable.ObservableFromCallable;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import app.urls.UrlTextListener;
import services.ServiceHolder;

/**
 * Downloads the parts of one library item. Each part (issue file, word index,
 * smart layout, thumbnails, zoom data and archive) is handled by a {@link DownloadJob}.
 */
public class ItemDownloader {

    /**
     * Not final, so the issue can be replaced; every job reads it through owner.issue at call
     * time.
     */
    public Edition issue;

    /**
     * Slot of the widget cover download: prefetchWidget fills it with compareAndSet,
     * DownloadCallback kind 0 clears it on success, and cancelAll empties it.
     */
    public final AtomicReference<DownloadTask> currentDownload = new AtomicReference<>();

    /**
     * fetchInfo does nothing while this holds a task; CompletionConsumer kind 0 clears it when
     * fetching the issue fails.
     */
    public final AtomicReference<DownloadTask> pendingDownload = new AtomicReference<>();

    /**
     * DownloadCallback's default kind clears this slot on success and resubmits its task on
     * failure; colorMastheadJob is the same reference.
     */
    public final AtomicReference<DownloadTask> prefetchDownload = new AtomicReference<>();

    /** At most one page-render pass is queued at a time. */
    public final AtomicReference<TaskExecutor.Task> renderTask = new AtomicReference<>();
    /** The white masthead download while it runs (MastheadCallback finishes it). */
    public final AtomicReference<DownloadTask> whiteMastheadJob = new AtomicReference<>();
    /** The colour masthead download: the prefetch slot, which DownloadCallback kind 1 finishes. */
    public final AtomicReference<DownloadTask> colorMastheadJob = prefetchDownload;

    /** The issue being downloaded. */
    public final Edition getNewspaper() {
        return issue;
    }

    /** The executor the download tasks run on. */
    public final TaskExecutor getDownloader() {
        return executor;
    }

    /**
     * ConsumerSingleObserver is also a Disposable, so keeping it allows the load begun in start to
     * be disposed.
     */
    public ConsumerSingleObserver subscription;
    public final TaskExecutor executor;

    /**
     * Field initializers run top to bottom, so these jobs exist before cidFilter reads
     * zoomJob.parts; moving them below it would throw a NullPointerException.
     */
    public IssueJob issueJob = new IssueJob(this);
    public WordIndexJob wordIndexJob = new WordIndexJob(this);
    public SmartLayoutJob smartLayoutJob = new SmartLayoutJob(this);
    public ThumbnailJob thumbnailJob = new ThumbnailJob(this);
    public ZoomJob zoomJob = new ZoomJob(this);
    public ArchiveJob archiveJob = new ArchiveJob(this);

    /** The zoom urls of the activation answer go to the zoom job's parts through this holder. */
    public final UrlList cidFilter = new UrlList(zoomJob.parts);

    /**
     * Wraps the given list without copying it, so cids and the list passed in are one object.
     */
    public static final class UrlList {
        public final java.util.List cids;

        public UrlList(java.util.List cids) {
            this.cids = cids;
        }
    }

    /** Jobs that have been started, guarded by their own lock. */
    public final ArrayList activeJobs = new ArrayList(5);

    /**
     * Base class for one part of the download. Owns its task slot and the URLs
     * that are handed to its download task.
     */
    public abstract static class DownloadJob {
        public final ItemDownloader owner;
        /** Issue flag bit that marks this job's file as downloaded. */
        public final int flags;
        public final boolean resumable;
        /**
         * Passed as the DownloadTask priority when enqueue builds the task.
         */
        public final int priority;
        /** URLs handed to the download task. */
        public final ArrayList parts = new ArrayList(6);
        /**
         * Holds this job's single DownloadTask: enqueue fills it with compareAndSet, and cancelAll
         * and removeJob take it out with getAndSet(null).
         */
        public final AtomicReference<DownloadTask> task = new AtomicReference<>();
        public boolean hasPending;
        public boolean started;
        public boolean completed;
        /**
         * The counters are volatile so computeProgress reads their latest values from any thread.
         * expectedBytes is a weight each subclass sets, for example 34 for the issue file and 60
         * for smart layout and zoom.
         */
        public volatile long totalBytes;
        public volatile long downloadedBytes;
        public volatile long expectedBytes;

        public DownloadJob(ItemDownloader owner, int flags, boolean resumable, int priority) {
            this.owner = owner;
            this.flags = flags;
            this.resumable = resumable;
            this.priority = priority;
        }

        public abstract File resolveFile();

        /**
         * Brings the issue's progress up to date for this active job and makes sure its download
         * is queued, unless its file is already flagged as downloaded.
         */
        public final void computeProgress() {
            // Only a job whose flag bit is still clear needs a download; enqueue returns early
            // when a task exists, so repeated calls create no second task.
            if ((owner.issue.getFlags() & flags) == 0) {
                enqueue();
            }
            // Recomputes the percent over all active jobs, not just this one.
            owner.issue.setProgress(owner.computeProgress(), false);
        }

        /** Hook for subclasses. */
        public void onCompleted() {
            // default: nothing
        }

        /**
         * Submits this job's task when it has URLs; otherwise loads them in the
         * background and lets CompletionConsumer dispatch all jobs again.
         */
        public final void dispatch() {
            // Without a task there is nothing to submit, so dispatch only acts after enqueue has
            // created one.
            DownloadTask task = this.task.get();
            if (task == null) {
                return;
            }
            // With no URLs yet, LoadTask kind 1 runs on the io scheduler. Its Boolean result
            // reaches CompletionConsumer kind 1 on the main thread, which dispatches every active
            // job again when the result is true and the issue is ready.
            if (parts.isEmpty()) {
                new ObservableFromCallable<>(new LoadTask(owner, 1)).subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                        new CompletionConsumer(owner, 1));
                return;
            }
            // Shares this job's list with the task, so URLs added to parts later are seen by the
            // task too.
            task.parts = parts;
            if (task.parts == null) {
                task.parts = new ArrayList();
            }
            owner.executor.submit(task);
        }

        /** Creates this job's download task once and starts it. */
        public final void enqueue() {
            // At most one task per job: a second call returns here while the slot is filled.
            if (task.get() != null) {
                return;
            }
            // resolveFile picks the destination per subclass, and parts is passed by reference.
            DownloadTask download = new DownloadTask(priority, parts, resolveFile(), owner.issue);

            // Listeners are attached before the task is published, so it never runs without them.
            download.onProgress.set(new ProgressListener(this));
            download.onFinished.set(new FinishedListener(this));
            // If another thread won the race, this task is dropped unsubmitted and the winner's
            // task stays.
            if (!task.compareAndSet(null, download)) {
                return;
            }
            // A task with URLs starts at once; otherwise dispatch loads the URLs first.
            if (!parts.isEmpty()) {
                owner.executor.submit(download);
            } else {
                dispatch();
            }
        }
    }

    /**
     * Renders page 1 at the given scale into a PNG in the issue's pdfcache/1 directory, named by
     * the scale in percent: scale 1.8 gives page-180 and 1.25 gives page-125. An existing
     * non-empty file is reused without rendering, and the caller opens and closes the loader.
     */
    public static void renderPageCache(final ItemDownloader downloader, final float scale, PageLoader loader) {
        PdfDocument document = loader.openPage(1);
        // No document for page 1 means nothing can be rendered, so the cache stays as it is.
        if (document == null) {
            return;
        }

        File cacheFile = new File(downloader.issue.getCacheDir("/pdfcache/1"), String.format(Locale.US, "page-%.0f", 100f * scale));
        if (!cacheFile.exists() || cacheFile.length() <= 0) {
            // Bitmap size is the page size times scale, truncated to whole pixels; a 600 by 800
            // page at 1.8 gives 1080 by 1440.
            int pageWidth = (int) (document.getWidth(1) * scale);
            int pageHeight = (int) (document.getHeight(1) * scale);
            try {
                Bitmap bmp = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.ARGB_8888);
                new Canvas(bmp).drawColor(Color.WHITE);
                // A positive backgroundColor is used minus 0x1000000, and zero or negative falls
                // back to white; the file is written only when rendering reports success.
                if (document.renderPageToBitmapWithBackground(bmp, 1, scale, scale, downloader.issue.backgroundColor > 0 ? downloader.issue.backgroundColor - 0x1000000 : Color.WHITE)) {
                    try {
                        // Creates the cache directory on first use so the stream can open.
                        cacheFile.getParentFile().mkdirs();
                        FileOutputStream fos = new FileOutputStream(cacheFile);
                        bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        fos.close();
                        bmp.recycle();
                    } catch (Throwable tr) {
                        Log2.logException(tr);
                    }
                }
            } catch (Throwable tr2) {
                // Failures creating or rendering the bitmap are logged and not rethrown.
                Log2.logException(tr2);
            }

        }
    }

    /**
     * Returns a copy of the active jobs taken under their lock.
     */
    public final List<DownloadJob> snapshotJobs() {
        // Copying under the lock lets callers iterate while removeJob or prepareJobs change the
        // list, without a ConcurrentModificationException.
        synchronized (activeJobs) {
            return new ArrayList<>(activeJobs);
        }
    }

    /**
     * Fetches the activation response from a random server URL and stores its
     * data in the issue. Skipped when offline, without server URLs or when the
     * zoom job already has URLs; then returns whether the zoom job has URLs.
     */
    public final synchronized boolean refreshActivation() {
        // When the fetch is skipped, the result says whether the zoom job already has URLs:
        // offline with no zoom URLs gives false, and zoom URLs present give true without a
        // request. Because the method is synchronized, a second caller waits and then returns true
        // here if the first filled the zoom URLs.
        if (!NetworkUtils.isNetworkConnected() || issue.serverUrls.isEmpty() || !zoomJob.parts.isEmpty()) {
            return !zoomJob.parts.isEmpty();
        }

        BooleanFlag expirationDate = new BooleanFlag();
        // One server is picked at random from serverUrls for each request.
        String url = (String) issue.serverUrls.get(new Random().nextInt(issue.serverUrls.size()));

        // Element tree for the response, all in the tempuri.org namespace; each listener handles
        // its element's text when that element ends during the parse.
        RootElement root = new RootElement("http://tempuri.org/", "ActivationResponse");
        root.getChild("http://tempuri.org/", "Certificate").setEndTextElementListener(new TextElementListener(this, 0));

        root.getChild("http://tempuri.org/", "Issue").setEndTextElementListener(new EmptyClickListener(this, 1));
        root.getChild("http://tempuri.org/", "EncryptionType").setEndTextElementListener(new OnboardingFragment(this, 1));
        // expirationDate is one holder shared by the ExpirationDate and ExpirationTime listeners,
        // so both see the same value.
        root.getChild("http://tempuri.org/", "ExpirationDate").setEndTextElementListener(new ExpirationDateListener(this, expirationDate, 1));
        root.getChild("http://tempuri.org/", "ExpirationTime").setEndTextElementListener(new ExpirationTimeListener(this, expirationDate));

        BooleanFlag screenshotCompatMode = new BooleanFlag();
        BooleanFlag windows7ScreenshotOptions = new BooleanFlag();
        root.getChild("http://tempuri.org/", "DocumentOptions")
                .getChild("http://tempuri.org/", "ScreenshotProtectionLevel").setEndTextElementListener(new ScreenshotProtectionListener(screenshotCompatMode, 8));
        root.getChild("http://tempuri.org/", "DocumentOptions")
                .getChild("http://tempuri.org/", "EnableTTS").setEndTextElementListener(new FavoriteClickListener(this, 1));
        root.getChild("http://tempuri.org/", "DocumentOptions")
                .getChild("http://tempuri.org/", "MaxNumberOfScreenshot").setEndTextElementListener(new MaxScreenshotsListener(windows7ScreenshotOptions, 6));

        root.getChild("http://tempuri.org/", "LayoutVersion").setEndTextElementListener(new LayoutVersionListener(this));
        // expungeIds receives ExpungeVersion and ExpungeID, and its value is copied to
        // issue.expungeId after the parse.
        BooleanFlag expungeIds = new BooleanFlag();
        root.getChild("http://tempuri.org/", "ExpungeVersion").setEndTextElementListener(new ServiceFieldListener(expungeIds, 6));
        root.getChild("http://tempuri.org/", "ExpungeID").setEndTextElementListener(new ExpungeIdListener(expungeIds, 8));
        root.getChild("http://tempuri.org/", "DocumentInfo")
                .getChild("http://tempuri.org/", "IsRightToLeft").setEndTextElementListener(new ElementTextListener(this, 0));
        root.getChild("http://tempuri.org/", "DownloadUrls")
                .getChild("http://tempuri.org/", "Url").setEndTextElementListener(new FavoriteClickListener(this, 0));
        root.getChild("http://tempuri.org/", "WordIndexUrls")
                .getChild("http://tempuri.org/", "Url").setEndTextElementListener(new EmptyClickListener(this, 0));
        root.getChild("http://tempuri.org/", "SmartLayoutUrls")
                .getChild("http://tempuri.org/", "Url").setEndTextElementListener(new UrlTextListener(this, 2));
        root.getChild("http://tempuri.org/", "ThumbnailUrlsByWidth")
                .getChild("http://tempuri.org/", "Url").setEndTextElementListener(new OnboardingFragment(this, 0));
        root.getChild("http://tempuri.org/", "ThumbnailUrlsByHeight")
                .getChild("http://tempuri.org/", "Url").setEndTextElementListener(new TextElementListener(this, 1));
        root.getChild("http://tempuri.org/", "ZoomUrls")
                .getChild("http://tempuri.org/", "Url").setEndTextElementListener(new MirovikSaxEndListener(this, 4));
        root.getChild("http://tempuri.org/", "StatusCode").setEndTextElementListener(new ElementTextListener(this, 1));

        // Each PageRange start element makes a new PageRange from its From and To attributes,
        // appends it to ranges and leaves it in currentRange, the holder the nested Url listener
        // receives.
        ArrayList<PageRange> ranges = new ArrayList<>();
        BooleanFlag currentRange = new BooleanFlag();
        Element partialUrlsElement = root.getChild("http://tempuri.org/", "PartialDownloadUrls");
        Element partialUrlElement = partialUrlsElement.getChild("http://tempuri.org/", "PageRange");
        partialUrlElement.setStartElementListener(new ResponseStartListener(currentRange, ranges, 0));
        partialUrlElement.getChild("http://tempuri.org/", "Url").setEndTextElementListener(new ServiceTextListener(currentRange, 6));

        PagesParser pagesParser = null;
        // Pages are parsed only while flag 64 is not yet set.
        if ((issue.getFlags() & 64) == 0) {
            Element pagesElement = root.getChild("http://tempuri.org/", "DocumentInfo")
                    .getChild("http://tempuri.org/", "Pages");
            pagesParser = new PagesParser(new PageStore(issue), pagesElement);
        }

        // Stored expunges are deleted before the request, so they are gone even when the request
        // below fails.
        ExpungeIndexMigration.deleteExpunges(issue);
        new ExpungesParser(issue, root.getChild("http://tempuri.org/", "DocumentInfo").getChild("http://tempuri.org/", "Expunges"));

        try {
            // Fetches the URL and feeds the response through the handler, firing the listeners
            // registered above.
            ApiRequest.execute(url, root.getContentHandler());
        } catch (AssertionError | Exception xe) {
            Log2.logException(xe);
            return false;
        }

        synchronized (issue) {
            // Replaces the whole range list under the issue's lock, so a reader holding that lock
            // sees either the old list or the new one.
            issue.partialRanges = ranges;
        }

        // MaxNumberOfScreenshot takes precedence: nonzero gives mode 0 and zero gives mode 1.
        // Otherwise the ScreenshotProtectionLevel value is used as is, and with neither present
        // the mode stays unchanged.
        if (windows7ScreenshotOptions.value != null) {
            issue.screenshotMode = (Integer) windows7ScreenshotOptions.value != 0 ? 0 : 1;

        } else if (screenshotCompatMode.value != null) {
            issue.screenshotMode = (Integer) screenshotCompatMode.value;
        }
        issue.expungeId = (String) expungeIds.value;

        issue.lastUpdated = new Date();
        IssueUtils.updateIssueInfo(issue);

        if (pagesParser != null) {
            ArrayList pages = pagesParser.pages;
            // Flag 64 is set only when at least one page was parsed, so an empty or missing Pages
            // element lets the next refresh parse pages again.
            if ((pages != null ? pages.size() : 0) > 0) {
                issue.flags.set(issue.getFlags() | 64);
                issue.saveState();
            }
        }

        // A failing event subscriber is logged and reported but does not stop the issue info from
        // being saved.
        try {
            EventBus.bus.post(new EditionUpdateEvent(issue, -1, null));
        } catch (Throwable tr) {
            Log2.logException(tr);
            AppContainer.get().crashReporter.report(tr);
        }

        IssueUtils.saveIssueInfo(issue);
        return true;
    }

    /**
     * Overall download progress of the active jobs, in percent.
     */
    public final int computeProgress() {
        // Works on a snapshot so the list cannot change between the two passes. Example while not
        // complete: the issue file flagged (weight 34) and smart layout not begun (weight 60,
        // nothing downloaded) give done 34 and total 94, so 36 percent.
        List jobs = snapshotJobs();

        long done = 0;
        long total = 0;
        // complete stays true only when every active job is flagged done or has nonzero
        // downloadedBytes; an empty list leaves it true.
        boolean complete = true;
        for (Iterator it = jobs.iterator(); it.hasNext(); ) {
            DownloadJob j = (DownloadJob) it.next();
            complete &= (j.owner.issue.getFlags() & j.flags) != 0 || j.downloadedBytes != 0;
        }

        for (Iterator it = jobs.iterator(); it.hasNext(); ) {
            DownloadJob j = (DownloadJob) it.next();
            // When complete, a flagged job counts its file length on both sides, and an unflagged
            // one adds totalBytes to done and downloadedBytes to total. Otherwise each job adds
            // expectedBytes to total, and done gets the full weight if the job is flagged,
            // expectedBytes times totalBytes over downloadedBytes if bytes have arrived, or zero.
            done += complete ? (j.owner.issue.getFlags() & j.flags) != 0 ? j.resolveFile().length() : j.totalBytes
                    : (j.owner.issue.getFlags() & j.flags) != 0 ? j.expectedBytes
                    : j.downloadedBytes != 0 ? j.expectedBytes * j.totalBytes / j.downloadedBytes : 0;
            total += complete ? (j.owner.issue.getFlags() & j.flags) != 0 ? j.resolveFile().length() : j.downloadedBytes
                    : j.expectedBytes;
        }

        // No active jobs, or all counters zero, gives 0 instead of dividing by zero.
        if (total == 0) {
            return 0;
        }

        // Capping done at total keeps the result at most 100, and the cast truncates toward zero.
        return (int) (Math.min(done, total) * 100 * 1.0f / total);
    }

    /**
     * Clears flags 8, 1 and 0x200, deletes the archive and thumbnail files and
     * removes the issue from the downloads.
     */
    public final void deleteCachedFiles() {
        // Clears the three bits in one set and keeps every other bit.
        issue.flags.set(issue.getFlags() & ~8 & ~1 & ~0x200);
        File archive = issue.getArchiveFile();
        // The archive path may be null, and a missing file is skipped.
        if (archive != null && archive.exists()) {
            archive.delete();
        }
        File thumbnails = issue.getThumbnailFile();
        if (thumbnails.exists()) {
            thumbnails.delete();
        }
        AppContainer.get().getDownloads().remove(issue);
    }

    public ItemDownloader(Edition edition, TaskExecutor tool) {
        this.issue = edition;
        this.executor = tool;
    }

    /**
     * Starts the entire download process for the item.
     */
    public void start() {
        // The tag is set on the shared logger before the message is logged.
        String msg = new StringBuilder().append("start ").append(issue).toString();
        Log2.Logger logger = Log2.logger;
        logger.setTag("MyLibraryItemDownloader");
        logger.log(msg);

        // LoadTask kind 1 runs on the io scheduler; with no observeOn, CallbackConsumer kind 10
        // gets the result on that io thread, and errors go to ErrorHandler.instance.
        Single observable = new SingleFromCallable<>(new LoadTask(this, 1)).subscribeOn(Schedulers.io());
        CallbackConsumer onLoaded = new CallbackConsumer(this, 10);
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onLoaded, ErrorHandler.instance);
        observable.subscribe(observer);
        subscription = observer;
    }

    public final void fetchInfo() {
        // No new fetch starts while pendingDownload holds a task.
        if (pendingDownload.get() != null) {
            return;
        }
        // Fetches the issue by cid through the shared service. Results arrive on the main thread:
        // success goes to DispatchConsumer kind 10, and failure to CompletionConsumer kind 0,
        // which clears pendingDownload.
        ArticlePresenter.fetchIssue(ServiceHolder.get(), issue.getCid()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new DispatchConsumer(this, 10), new CompletionConsumer(this, 0));
    }

    public final void prefetchWidget() {
        // Only one cover download runs at a time; the slot empties on success or through
        // cancelAll.
        if (currentDownload.get() != null) {
            return;
        }

        int widthPixels = AppContainer.get().context.getResources().getDimensionPixelSize(R.dimen.widget_mylibrary_width);
        String thumbUrl = issue.getWidgetTitle(widthPixels);
        // An issue with no cover URL for that widget width gets no download.
        if (TextUtils.isEmpty(thumbUrl)) {
            return;
        }

        ArrayList<String> urls = new ArrayList<>();
        urls.add(thumbUrl);
        DownloadTask download = new DownloadTask(10, urls, issue.getWidgetFile(), issue);
        DownloadTask.Callback finished = new DownloadCallback(this, 0);
        download.onFinished.set(finished);
        // compareAndSet keeps only the first of two racing calls, and the loser's task is never
        // submitted.
        if (currentDownload.compareAndSet(null, download)) {
            executor.submit(download);
        }
    }

    /**
     * Cancels the widget download, the tasks of all active jobs and the render task.
     */
    public final void cancelAll() {
        // getAndSet empties each slot as it cancels, so a later prefetchWidget or ZoomJob can
        // start fresh.
        DownloadTask download = currentDownload.getAndSet(null);
        if (download != null) {
            executor.cancel(download);
        }
        for (Iterator it = snapshotJobs().iterator(); it.hasNext(); ) {
            DownloadJob job = (DownloadJob) it.next();
            // Jobs stay in activeJobs; only their tasks are cancelled and their slots cleared, so
            // a later enqueue builds a new task.
            job.owner.executor.cancel(job.task.getAndSet(null));
        }
        TaskExecutor.Task task = renderTask.getAndSet(null);
        if (task != null) {
            task.cancel();
        }
    }

    /**
     * Cancels a job's task and removes the job from the active list.
     */
    public final void removeJob(DownloadJob job) {
        // A null job is ignored; the task is cancelled before the job leaves the list.
        if (job != null) {
            job.owner.executor.cancel(job.task.getAndSet(null));
            synchronized (activeJobs) {
                activeJobs.remove(job);
            }
        }
    }

    /**
     * Readies a newly queued issue: makes its directory, fetches the cover for the library widget
     * (which sets flag 4 when it arrives) and marks its files as still to be fetched.
     */
    public final void prepareIssue() {
        issue.getDirectory(true);
        issue.syncPending = true;
        prefetchWidget();
    }

    /**
     * Makes all parts of the issue active; the caller then drops the ones already downloaded or
     * without urls.
     */
    public final void prepareJobs() {
        synchronized (activeJobs) {
            // Adds the six jobs in a fixed order and skips any already present, so repeated calls
            // add no duplicates.
            for (DownloadJob job : new DownloadJob[]{issueJob, wordIndexJob, smartLayoutJob, thumbnailJob, zoomJob, archiveJob}) {
                if (!activeJobs.contains(job)) {
                    activeJobs.add(job);
                }
            }
        }
    }

    public final int currentFlags() {
        return issue.getFlags();
    }
}
