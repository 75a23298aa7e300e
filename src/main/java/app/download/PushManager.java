package app.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.Date;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.auth2.DatabaseHelper;
import app.reader.newspaper.IssueInfo;
import com.evsanor.pressreader.android.core.Service;

/**
 * Keeps the issues delivered to the device (the library): the rows of my_library_items and the
 * directories their files go to. {@link #lock} guards the editions while the catalog parsers fill
 * them.
 */
public class PushManager {
    /** True while the library is being synced with the server. */
    public static volatile boolean isRunning;
    public static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    /** Posted when an issue was added to or removed from the library. */
    public static final class ChangeEvent {
        public final Edition item;

        public ChangeEvent(Edition item) {
            this.item = item;
        }
    }

    private final DatabaseHelper database;

    public PushManager() {
        this((DatabaseHelper) null);
    }

    public PushManager(app.auth2.ServiceManager serviceManager) {
        this(serviceManager != null ? serviceManager.database : null);
    }

    public PushManager(DatabaseHelper database) {
        this.database = database;
    }

    private DatabaseHelper db() {
        return this.database != null ? this.database : DatabaseHelper.instance;
    }

    private static Context context() {
        return app.component2.AppContainer.getInstance().context;
    }

    /** The library issue of a title for a date, or null when it isn't in the library. */
    /** Opens a web page of the service (terms of use, privacy policy) in the browser. */
    public void url(android.content.Context context, String url) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The library issue of a title and date; null when the library has none. */
    public Edition getItem(String cid, Date issueDate) {
        return findItem(cid, issueDate);
    }

    public Edition findItem(String cid, Date issueDate) {
        if (cid == null || issueDate == null) {
            return null;
        }
        return queryOne("cid=? AND issue_date=? AND removed=0", new String[]{cid, String.valueOf(issueDate.getTime())});
    }

    /** The library issue with that issue id, or null. */
    public Edition findItem(String issueId) {
        if (issueId == null) {
            return null;
        }
        Edition found = queryOne("issue_id=? AND removed=0", new String[]{issueId});
        // The router and the popups name an issue as Edition.Issue does: the cid, then yyyyMMdd.
        if (found == null && issueId.length() > 8) {
            try {
                Date day = new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).parse(issueId.substring(issueId.length() - 8));
                found = queryOne("cid=? AND issue_date>=? AND issue_date<? AND removed=0", new String[]{issueId.substring(0, issueId.length() - 8),
                        String.valueOf(day.getTime()), String.valueOf(day.getTime() + 24L * 60 * 60 * 1000)});
            } catch (java.text.ParseException e) {
                return null;
            }
        }
        return found;
    }

    /** The library issue of an issue id, or null (the name the reading menu uses). */
    public Edition find(String issueId) {
        return findItem(issueId);
    }

    /** Every issue of the library (as getIssues). */
    public java.util.List<Edition> getEditions() {
        return getIssues();
    }

    /** The library issues of one title. */
    public java.util.List<Edition> getEditionsByCid(String cid) {
        java.util.List<Edition> found = new java.util.ArrayList<>();
        for (Edition edition : getIssues()) {
            if (cid != null && cid.equals(edition.cid)) {
                found.add(edition);
            }
        }
        return found;
    }

    /** Adds a title's issue of a date to the library and gives it a directory for its files. */
    public Edition createItem(IssueInfo newspaper, Date issueDate, Service service, boolean preview) {
        ContentValues values = new ContentValues();
        values.put("service_name", service != null ? service.getName() : newspaper.serviceName);
        if (service != null) {
            values.put("service_id", service.id);
        }
        values.put("cid", newspaper.cid);
        values.put("title", newspaper.title != null ? newspaper.title : newspaper.name);
        values.put("issue_date", issueDate != null ? issueDate.getTime() : null);
        values.put("issue_id", newspaper.issueId);
        values.put("item_id", newspaper.issueId);
        values.put("flags", 0);
        values.put("progress", 0);
        try {
            SQLiteDatabase db = db().open();
            long rowId = db.insert("my_library_items", null, values);
            if (rowId < 0) {
                return null;
            }
            File directory = new File(new File(context().getFilesDir(), "issues"), String.valueOf(rowId));
            ContentValues dir = new ContentValues();
            dir.put("directory", directory.getPath());
            if (newspaper.issueId == 0) {
                // the title's entry names no issue id: the issue is keyed by its own row (one downloader per item id)
                dir.put("item_id", rowId);
            }
            db.update("my_library_items", dir, "ROWID=?", new String[]{String.valueOf(rowId)});
            invalidate();
            Edition created = findRow(rowId);
            bus.EventBus.INSTANCE.post(new ChangeEvent(created));
            return created;
        } catch (Exception e) {
            ju.a_2.a(e);
            return null;
        }
    }

    /** Adds an item made elsewhere (e.g. a book of the shelf) to the library under its own id. */
    public Edition addEdition(Edition edition) {
        ContentValues values = new ContentValues();
        values.put("service_name", edition.serviceName);
        values.put("cid", edition.cid);
        values.put("title", edition.title);
        values.put("issue_date", edition.issueDate != null ? edition.issueDate.getTime() : null);
        values.put("item_id", edition.id);
        values.put("flags", edition.flags.get());
        values.put("progress", 0);
        try {
            long rowId = db().open().insert("my_library_items", null, values);
            if (rowId < 0) {
                return null;
            }
            edition.rowId = rowId;
            invalidate();
            bus.EventBus.INSTANCE.post(new ChangeEvent(edition));
            return edition;
        } catch (Exception e) {
            ju.a_2.a(e);
            return null;
        }
    }

    private Edition findRow(long rowId) {
        return queryOne("ROWID=?", new String[]{String.valueOf(rowId)});
    }

    private Edition queryOne(String selection, String[] args) {
        Cursor cursor = null;
        try {
            cursor = db().open().query("my_library_items", new String[]{"ROWID", "*"}, selection, args, null, null, "ROWID DESC", "1");
            return cursor.moveToFirst() ? read(cursor) : null;
        } catch (Exception e) {
            ju.a_2.a(e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /** The same lock object under the name the library screens use. */
    public static final Object LOCK = lock;

    /** The library issues last read (null after a change); guarded by {@link #LOCK}. */
    public java.util.List<Edition> cache;

    /** Counts the changes of the library; guarded by {@link #LOCK}. */
    private int generation;

    /** Every issue of the library (not removed), newest rows first; read once until the next change. */
    public java.util.List<Edition> getIssues() {
        int readGeneration;
        synchronized (LOCK) {
            if (this.cache != null) {
                return new java.util.ArrayList<>(this.cache);
            }
            readGeneration = this.generation;
        }
        java.util.List<Edition> issues = new java.util.ArrayList<>();
        boolean complete = false;
        Cursor cursor = null;
        try {
            cursor = db().open().query("my_library_items", new String[]{"ROWID", "*"}, "removed=0", null, null, null, "ROWID DESC");
            while (cursor.moveToNext()) {
                issues.add(read(cursor));
            }
            complete = true;
        } catch (Exception e) {
            ju.a_2.a(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        synchronized (LOCK) {
            if (complete && readGeneration == this.generation) {
                this.cache = issues;
            }
        }
        return new java.util.ArrayList<>(issues);
    }

    /**
     * The library issue with that item id, or null. The download service gets only the low 32
     * bits of the id, so the lookup compares those.
     */
    public Edition findByItemId(long itemId) {
        return queryOne("(item_id & 4294967295)=(? & 4294967295) AND removed=0", new String[]{String.valueOf(itemId)});
    }

    /** The library issue with that row id, or null. */
    public Edition getItem(long rowId) {
        return findRow(rowId);
    }

    /** Forgets the issues read, so the next getIssues reads the table again. */
    public void invalidate() {
        synchronized (LOCK) {
            this.cache = null;
            this.generation++;
        }
    }

    /**
     * Forgets the issues read after an order on the service changed its issues (the next
     * getIssues reads them again with their new state).
     */
    public void invalidate(Service service) {
        invalidate();
    }

    /** The library issue of the title on the date, or null. */
    public Edition find(String cid, Date issueDate) {
        return findItem(cid, issueDate);
    }

    public Edition getEdition(String cid, Date issueDate) {
        return findItem(cid, issueDate);
    }

    /** One edition of the library changed: the library is read again and the screens are told which. */
    public void refresh(Edition edition) {
        invalidate();
        getIssues();
        bus.EventBus.INSTANCE.post(new ChangeEvent(edition));
    }

    /** Reads the library again and tells the screens (with notify). */
    public void refresh(boolean notify) {
        invalidate();
        getIssues();
        if (notify) {
            bus.EventBus.INSTANCE.post(new ChangeEvent(null));
        }
    }

    static Edition read(Cursor c) {
        Edition edition = new Edition();
        edition.rowId = c.getLong(0);
        edition.id = edition.rowId;
        edition.myLibraryItemId = edition.rowId;
        edition.serviceName = c.getString(c.getColumnIndexOrThrow("service_name"));
        edition.cid = c.getString(c.getColumnIndexOrThrow("cid"));
        edition.title = c.getString(c.getColumnIndexOrThrow("title"));
        int date = c.getColumnIndexOrThrow("issue_date");
        edition.issueDate = c.isNull(date) ? null : new Date(c.getLong(date));
        edition.issueId = c.getLong(c.getColumnIndexOrThrow("issue_id"));
        edition.itemId = c.getLong(c.getColumnIndexOrThrow("item_id"));
        edition.flags.set(c.getInt(c.getColumnIndexOrThrow("flags")));
        edition.progress = c.getInt(c.getColumnIndexOrThrow("progress"));
        edition.preventCleanup = c.getInt(c.getColumnIndexOrThrow("prevent_cleanup")) != 0;
        edition.expungeId = c.getString(c.getColumnIndexOrThrow("expunge_id"));
        edition.screenshotMode = c.getInt(c.getColumnIndexOrThrow("screenshot_mode"));
        int updated = c.getColumnIndexOrThrow("last_updated");
        edition.lastUpdated = c.isNull(updated) ? null : new Date(c.getLong(updated));
        String directory = c.getString(c.getColumnIndexOrThrow("directory"));
        edition.directory = directory != null ? new File(directory) : null;
        edition.removed = c.getInt(c.getColumnIndexOrThrow("removed")) != 0;
        edition.deleted = edition.removed;
        edition.radioSupported = c.getInt(c.getColumnIndexOrThrow("radio_supported")) != 0;
        // The issue is activated (ItemDownloader.refreshActivation) at its service's server, named as the catalog names issues.
        String server = app.api.ApiRequest.getServerUrl(app.component2.AppContainer.get().getServices().getService(edition.serviceName));
        if (server != null) {
            edition.serverUrls.add(server + "?issue=" + edition.getIssue().getIssueId());
        }
        return edition;
    }

    /** Posted on the bus when the download conditions changed (e.g. Wi-Fi only switched). */
    public static final class StateChangedEvent {
    }
}
