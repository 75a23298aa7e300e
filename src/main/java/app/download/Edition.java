package app.download;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One issue in the user's library (a row of my_library_items): what the catalog said about it
 * (the flags parsed from the server's item elements), its download state and the files it keeps
 * under its own directory.
 */
public class Edition extends LibraryItem {
    /** Download flag bits kept in {@link #flags}. */
    public static final int FLAG_DOWNLOADED = 1;
    public static final int FLAG_READY = 4;

    public long id;
    public long rowId;
    public long myLibraryItemId;
    public long issueId;
    public long itemId;
    public String cid;
    public String mid;
    public String title;
    public String rawTitle;
    public String serviceName;
    public String languageCode;
    public String expungeId;
    public Date issueDate;
    public Date lastUpdated;
    public Date limitedUntil;
    public int sortOrder;
    public int pageNumber;
    public int pageCount;
    public int backgroundColor;
    public int screenshotMode;
    /** Download progress in percent. */
    public int progress;
    public final AtomicInteger flags = new AtomicInteger();
    /** The download state bits (the same counter as flags): 0 is "not on the device". */
    public final AtomicInteger downloadState = flags;
    /** The issue's page list, made when first needed. */
    public app.pagestore.PageStore pageStore;
    /** Opens the pages of the issue's PDF file for the reader (sharing the issue's open document). */
    public final app.pdf.PageLoader pageLoader = new app.pdf.PageLoader(this, true);
    /** Urls of the servers that can activate this issue; one is picked at random. */
    public final List<String> serverUrls = new ArrayList<>();
    public List partialRanges = new ArrayList();
    /** The directory that holds this issue's files. */
    public File directory;
    /** The issues a composite item is made of (each downloaded on its own); empty for a single issue. */
    public final List<Edition> entries = new ArrayList<>();

    public boolean hasNote;
    public boolean isArchived;
    public boolean isBeta;
    public boolean isFeatured;
    public boolean isFree;
    public boolean isHidden;
    public boolean isLocked;
    public boolean isNew;
    public boolean isOffline;
    public boolean isPromoted;
    public boolean isRestricted;
    public boolean isSpecial;
    public boolean isSubscribed;
    public boolean locked;
    public boolean enabled = true;
    public boolean cancelled;
    public boolean failed;
    public boolean modified;
    public boolean removed;
    public boolean closed;
    public boolean cloud;
    public boolean limited;
    public boolean radioSupported;
    public boolean smartFlowRestricted;
    public boolean smartFlowDisabled;
    public boolean preventCleanup;
    public boolean mobileDownloadAllowed;

    /** Bytes of this issue's files on the device (0 when nothing is downloaded). */
    public long getDownloadedSize() {
        return sizeOf(this.directory);
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0L;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0L;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += sizeOf(child);
            }
        }
        return total;
    }

    /** Taken out of the library (its files may still be on the device). */
    public boolean isRemoved() {
        return this.removed;
    }

    /** The last download or activation of this issue failed, so its files can't be trusted. */
    public boolean isCorrupted() {
        return this.failed;
    }

    /** The issue can be opened now (as isReadable). */
    public boolean isAvailable() {
        return isReadable();
    }

    /** Downloaded and ready to open. */
    public boolean isReadable() {
        return (this.flags.get() & FLAG_READY) != 0 && !this.removed && !this.failed;
    }

    public String getCid() {
        return this.cid;
    }

    public String getMid() {
        return this.mid;
    }

    public String getTitle() {
        return this.title;
    }

    public String getServiceName() {
        return this.serviceName;
    }

    public Date getIssueDate() {
        return this.issueDate;
    }

    public String getIssueId() {
        return String.valueOf(this.issueId);
    }

    /** The issue's pages as stored (see PageStore.loadPages); empty when none are. */
    public List<content.IssuePage> getPages() {
        if (pageStore == null) {
            pageStore = new app.pagestore.PageStore(this);
        }
        List<content.IssuePage> pages = pageStore.loadPages(true);
        return pages != null ? pages : new ArrayList<>();
    }

    /** The cover image of the issue (its thumbnail file). */
    public File getCover() {
        return getThumbnailFile();
    }

    /** Makes the edition ready for a new download: a cancelled or failed one may start again. */
    public void prepareDownload() {
        this.cancelled = false;
        this.failed = false;
    }

    /** Stops a running download; the downloader checks cancelled. */
    public void cancelDownload() {
        this.cancelled = true;
    }

    /** Back to "not downloaded": no progress, and the state is to be saved. */
    public void resetState() {
        int old;
        do {
            old = this.flags.get();
        } while (!this.flags.compareAndSet(old, old & ~(FLAG_DOWNLOADED | FLAG_READY)));
        this.progress = 0;
        this.modified = true;
    }

    /** This issue as the catalog and the analytics screens name it. */
    public Issue getIssue() {
        return new Issue(this.cid, this.issueDate);
    }

    /** An issue by publication and date; its slug is "cid/yyyyMMdd" (just the cid without a date). */
    public static final class Issue {
        public final String cid;
        public final Date issueDate;

        public Issue(String cid, Date issueDate) {
            this.cid = cid;
            this.issueDate = issueDate;
        }

        /** The issue id: the cid followed by the issue date as yyyyMMdd (just the cid without a date). */
        public String getIssueId() {
            if (this.issueDate == null) {
                return this.cid;
            }
            return this.cid + new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(this.issueDate);
        }

        public String getSlug() {
            if (this.issueDate == null) {
                return this.cid;
            }
            return this.cid + "/" + new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(this.issueDate);
        }
    }

    public long getItemId() {
        return this.itemId;
    }

    public int getPageCount() {
        return this.pageCount;
    }

    public int getFlags() {
        return this.flags.get();
    }

    public boolean isDownloaded() {
        return (getFlags() & FLAG_DOWNLOADED) != 0;
    }

    public boolean isReady() {
        return (getFlags() & FLAG_READY) != 0;
    }

    public boolean isClosed() {
        return this.closed;
    }

    /** Whether the issue's files are still being fetched (queued, not failed, not ready yet). */
    public boolean isDownloading() {
        return !isReady() && !this.cloud && !this.cancelled && !this.failed && !this.removed;
    }

    public boolean isCloud() {
        return this.cloud;
    }

    public boolean isLimited() {
        return this.limited && (this.limitedUntil == null || this.limitedUntil.after(new Date()));
    }

    public boolean isRadioSupported() {
        return this.radioSupported;
    }

    public boolean isSmartFlowRestricted() {
        return this.smartFlowRestricted;
    }

    public void setProgress(int progress, boolean notify) {
        this.progress = progress;
    }

    public void notifyProgress(int progress, boolean notify) {
        setProgress(progress, notify);
    }

    /** This issue's directory; created on demand. */
    public File getDirectory(boolean create) {
        if (create && this.directory != null && !this.directory.exists()) {
            this.directory.mkdirs();
        }
        return this.directory;
    }

    public File getCacheDir(String name) {
        File dir = new File(getDirectory(true), name);
        dir.mkdirs();
        return dir;
    }

    /**
     * The file of a page image at the given height: the cached rendering (cached) or the place a
     * fresh rendering is written to; both live in the page cache of the edition's directory.
     */
    public File getPageFile(boolean cached, int pageNumber, int height) {
        return new File(getCacheDir(cached ? "pages" : "pages_new"), pageNumber + "_" + height + ".jpg");
    }

    public File getArchiveFile() {
        return new File(getDirectory(true), "archive.zip");
    }

    public File getCacheFile() {
        return new File(getDirectory(true), "cache");
    }

    public File getIssueFile() {
        return new File(getDirectory(true), "issue.pdf");
    }

    /** The edition's PDF has been downloaded, so its pages can be shown. */
    public boolean isPdfAvailable() {
        return getIssueFile().isFile();
    }

    public File getLogoFile() {
        return new File(getDirectory(true), "logo.png");
    }

    public File getSmartLayoutFile() {
        return new File(getDirectory(true), "smartlayout.xml");
    }

    public File getThumbnailFile() {
        return new File(getDirectory(true), "thumbnails.zip");
    }

    public File getWidgetFile() {
        return new File(getDirectory(true), "widget.png");
    }

    public File getWordIndexFile() {
        return new File(getDirectory(true), "words.idx");
    }

    public File getZoomFile() {
        return new File(getDirectory(true), "zoom.zip");
    }

    /** Drops the zoomed page images, so they are fetched again. */
    public void resetZoom() {
        File zoom = getZoomFile();
        if (zoom.exists()) {
            zoom.delete();
        }
    }

    /** The licence of the issue from its activation answer (ItemDownloader.refreshActivation). */
    public String certificate;
    public String encryptionType;
    /** The licence ends at this time; null when it does not expire. */
    public Date expirationDate;
    public int layoutVersion;
    public boolean rightToLeft;
    /** Status code of the last activation answer (0 = fine). */
    public int activationStatus;
    /** The issue id the activation answer named. */
    public String activationIssue;

    /** Whether the licence of the issue has ended. */
    public boolean isLicenseExpired() {
        return this.expirationDate != null && this.expirationDate.before(new Date());
    }

    /** The url of the cover for the my-library widget at that width, from the thumbnail servers. */
    public String getWidgetTitle(int widthPixels) {
        if (this.thumbnailUrls.isEmpty() || this.cid == null || this.issueDate == null) {
            return null;
        }
        String base = this.thumbnailUrls.get(0);
        return base + (base.contains("?") ? "&" : "?") + "cid=" + this.cid + "&date="
                + new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(this.issueDate)
                + "&width=" + widthPixels;
    }

    /** Cover urls of the issue by width and by height, from its activation answer. */
    public final List<String> thumbnailUrls = new ArrayList<>();

    /** The issue's open page document while a reader shows it (closed before its file changes). */
    public Object document;

    public void closeDocument() throws Exception {
        Object open = this.document;
        this.document = null;
        if (open instanceof AutoCloseable) {
            ((AutoCloseable) open).close();
        }
    }

    /** The issue was deleted from the library (its row is marked removed). */
    public boolean deleted;
    /** The issue's files are still to be fetched: set when a download prepares it, cleared once all jobs are done. */
    public volatile boolean syncPending;

    /** Stores the download flags alone in my_library_items. */
    public void saveFlags() {
        app.auth2.DatabaseHelper helper = app.auth2.DatabaseHelper.instance;
        if (helper == null || this.rowId <= 0) {
            return;
        }
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("flags", getFlags());
        try {
            helper.open().update("my_library_items", values, "ROWID=?", new String[]{String.valueOf(this.rowId)});
        } catch (Exception e) {
            ju.a_2.a(e);
        }
    }

    /** Stores the download state (flags, progress, expunges, last update) in my_library_items. */
    public void saveState() {
        app.auth2.DatabaseHelper helper = app.auth2.DatabaseHelper.instance;
        if (helper == null || this.rowId <= 0) {
            return;
        }
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("flags", getFlags());
        values.put("progress", this.progress);
        values.put("expunge_id", this.expungeId);
        values.put("screenshot_mode", this.screenshotMode);
        values.put("prevent_cleanup", this.preventCleanup ? 1 : 0);
        values.put("radio_supported", this.radioSupported ? 1 : 0);
        if (this.lastUpdated != null) {
            values.put("last_updated", this.lastUpdated.getTime());
        }
        try {
            helper.open().update("my_library_items", values, "ROWID=?", new String[]{String.valueOf(this.rowId)});
        } catch (Exception e) {
            ju.a_2.a(e);
        }
    }

    /** Stores the edition's current state in its library row (the same as saveState). */
    public void update() {
        saveState();
    }

    /** The issue may not be shown auto-translated (its publisher does not allow it). */
    public boolean translationDisabled;

    /** The issue date in the pattern and locale (the same as formatDate). */
    public String getIssueDateString(String pattern, java.util.Locale locale) {
        return formatDate(pattern, locale);
    }

    /** Tells the issue apart from every other: its title's cid and its date. */
    public String uniqueKey() {
        return getCid() + "/" + (issueDate != null ? issueDate.getTime() : issueId);
    }

    /** The white masthead image of the issue, for dark toolbars. */
    public File getWhiteMastheadPath() {
        return new File(getDirectory(true), "masthead_white.png");
    }

    /** The colour masthead image of the issue. */
    public File getColorMastheadPath() {
        return new File(getDirectory(true), "masthead_color.png");
    }

    /** The masthead image the flow toolbars show for the issue: its logo file. */
    public File getMastheadFile() {
        return getLogoFile();
    }

    /** The page the reader was last on (1 is the first). */
    public int getCurrentPage() {
        return pageNumber;
    }

    /** The issue date in the pattern (e.g. "EEEE, MMMM d, yyyy"); "" when the date is not known. */
    public String formatDate(String pattern, java.util.Locale locale) {
        if (issueDate == null) {
            return "";
        }
        return new java.text.SimpleDateFormat(pattern, locale).format(issueDate);
    }

    /** The page count when the issue's pages are known, else null. */
    public Integer getPagesInfo() {
        return pageCount > 0 ? Integer.valueOf(pageCount) : null;
    }

    /** Told when a download of an edition ends, with the reason it ended. */
    public interface DownloadListener {
        void onDownloadComplete(int reason);
    }
    /** The issue's id as text (the key the library finds it by). */
    public String getId() {
        return String.valueOf(issueId);
    }
}
