package app.reader.newspaper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.auth2.CatalogSource;
import app.auth2.DatabaseHelper;

/**
 * The local catalog: the titles of every service as CatalogSync stored them in the newspapers
 * table, read by catalog filter (services, titles, kind, text, sort). Queries take their values
 * as parameters.
 */
public class NewspaperRepository implements CatalogSource {
    private final DatabaseHelper database;

    public NewspaperRepository() {
        this((DatabaseHelper) null);
    }

    public NewspaperRepository(Context context, Gson gson) {
        this((DatabaseHelper) null);
    }

    public NewspaperRepository(DatabaseHelper database) {
        this.database = database;
    }

    private SQLiteDatabase db() {
        DatabaseHelper helper = this.database != null ? this.database : DatabaseHelper.instance;
        return helper != null ? helper.getDatabase() : null;
    }

    /** Tells the screens that show the catalog to read it again (CatalogChangedEvent). */
    public void refresh() {
        bus.EventBus.INSTANCE.post(new events.CatalogChangedEvent());
    }

    @Override
    public co.v_2<List<IssueInfo>> getNewspapers(NewspaperFilter filter) {
        return co.v_2.r(() -> query(filter)).F(yo.a_2.c);
    }

    public co.v_2<List<IssueInfo>> loadNewspapers(NewspaperFilter filter) {
        return getNewspapers(filter);
    }

    /** Loads the titles of the filter off the main thread and hands them to the callback. */
    public io.reactivex.disposables.Disposable load(NewspaperFilter filter, io.reactivex.functions.Consumer<List<IssueInfo>> onLoaded) {
        return getNewspapers(filter).subscribe(onLoaded, ju.a_2.a::d);
    }

    /** The titles of the filter, read at once (the emitter of the calling stream is not used). */
    public List<IssueInfo> loadNewspapers(NewspaperFilter filter, Object emitter) {
        return query(filter);
    }

    public co.v_2<List<IssueInfo>> fetchPublications(NewspaperFilter filter) {
        return getNewspapers(filter);
    }

    /** A title by cid, of the given service or of any. */
    public IssueInfo findNewspaper(Service service, String cid) {
        if (cid == null) {
            return null;
        }
        List<String> args = new ArrayList<>();
        StringBuilder where = new StringBuilder("cid=?");
        args.add(cid);
        if (service != null) {
            where.append(" AND service_id=?");
            args.add(String.valueOf(service.id));
        }
        List<IssueInfo> found = select(where.toString(), args, null, "1");
        return found.isEmpty() ? null : found.get(0);
    }

    public IssueInfo findIssue(Service service, String cid) {
        return findNewspaper(service, cid);
    }

    /**
     * A title by cid, of the current service (the row its favourite mark is written to), read off
     * the main thread; fails when the catalog has none.
     */
    public co.v_2<IssueInfo> getNewspaper(String cid) {
        return co.v_2.r(() -> {
            IssueInfo found = findNewspaper(services.ServiceHolder.getCurrent(), cid);
            if (found == null) {
                throw new java.util.NoSuchElementException("No title " + cid + " in the catalog");
            }
            return found;
        }).F(yo.a_2.c);
    }

    /** A title by cid, of any service. */
    public IssueInfo findNewspaper(String cid) {
        return findNewspaper(null, cid);
    }

    /** A title by cid (the name the share and reading screens use). */
    public IssueInfo find(Service service, String cid) {
        return findNewspaper(service, cid);
    }

    public IssueInfo findTitle(Service service, String cid) {
        return findNewspaper(service, cid);
    }

    /** The titles of the filter, read at once (a cancel signal of the caller is not needed). */
    public List<IssueInfo> query(NewspaperFilter filter, Object cancel) {
        return query(filter);
    }

    /** The titles that pass the filter, in its order. */
    public List<IssueInfo> query(NewspaperFilter filter) {
        List<String> args = new ArrayList<>();
        StringBuilder where = new StringBuilder("1=1");
        if (filter.services != null && !filter.services.isEmpty()) {
            where.append(" AND service_id IN (");
            for (int i = 0; i < filter.services.size(); i++) {
                where.append(i == 0 ? "?" : ",?");
                args.add(String.valueOf(filter.services.get(i).id));
            }
            where.append(')');
        }
        if (!TextUtils.isEmpty(filter.cid)) {
            where.append(" AND cid=?");
            args.add(filter.cid);
        } else if (filter.cidList != null && !filter.cidList.isEmpty()) {
            where.append(" AND cid IN (");
            for (int i = 0; i < filter.cidList.size(); i++) {
                where.append(i == 0 ? "?" : ",?");
                args.add(filter.cidList.get(i));
            }
            where.append(')');
        }
        Integer type = typeOf(filter);
        if (type != null) {
            where.append(" AND type=?");
            args.add(String.valueOf(type));
        }
        String text = !TextUtils.isEmpty(filter.searchText) ? filter.searchText : filter.query;
        if (!TextUtils.isEmpty(text)) {
            where.append(" AND title LIKE ?");
            args.add("%" + text + "%");
        }
        if (filter.supplementsOf != null && filter.supplementsOf.cid != null) {
            where.append(" AND parent_cid=?");
            args.add(filter.supplementsOf.cid);
        }
        List<IssueInfo> result = select(where.toString(), args, orderOf(filter), null);
        if (filter.criteria != null) {
            List<IssueInfo> passed = new ArrayList<>();
            for (IssueInfo issue : result) {
                if (Boolean.TRUE.equals(filter.criteria.invoke(issue))) {
                    passed.add(issue);
                }
            }
            return passed;
        }
        return result;
    }

    /** 0 newspapers, 1 magazines, 2 books; null for every kind. */
    private static Integer typeOf(NewspaperFilter filter) {
        Object kind = filter.category != null ? filter.category : filter.issueType;
        if (kind == NewspaperFilter.Category.Newspapers || kind == IssueInfo.Category.Newspaper || kind == IssueInfo.Type.Newspaper) {
            return 0;
        }
        if (kind == NewspaperFilter.Category.Magazines || kind == IssueInfo.Category.Magazine || kind == IssueInfo.Type.Magazine) {
            return 1;
        }
        if (kind == NewspaperFilter.Category.Books || kind == IssueInfo.Category.Book || kind == IssueInfo.Type.Book) {
            return 2;
        }
        return null;
    }

    private static String orderOf(NewspaperFilter filter) {
        if (filter.sortType != null && filter.sort == NewspaperFilter.Sort.Title) {
            switch (filter.sortType) {
                case Rate:
                    return "rate DESC, title";
                case Title:
                    return "title COLLATE NOCASE";
                default:
                    return "date_latest DESC, title";
            }
        }
        switch (filter.sort) {
            case Rate:
                return "rate DESC, title";
            case Date:
                return "date_latest DESC, title";
            case Order:
                return "sort_order, title";
            default:
                return "title COLLATE NOCASE";
        }
    }

    private List<IssueInfo> select(String where, List<String> args, String orderBy, String limit) {
        List<IssueInfo> result = new ArrayList<>();
        SQLiteDatabase db = db();
        if (db == null) {
            return result;
        }
        Cursor cursor = null;
        try {
            cursor = db.query("newspapers", null, where, args.toArray(new String[0]), null, null, orderBy, limit);
            while (cursor.moveToNext()) {
                result.add(read(cursor));
            }
        } catch (Exception e) {
            ju.a_2.a(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    static IssueInfo read(Cursor c) {
        IssueInfo issue = new IssueInfo();
        issue.cid = c.getString(c.getColumnIndexOrThrow("cid"));
        issue.parentCid = c.getString(c.getColumnIndexOrThrow("parent_cid"));
        issue.title = c.getString(c.getColumnIndexOrThrow("title"));
        issue.name = issue.title;
        issue.displayName = issue.title;
        int type = c.getInt(c.getColumnIndexOrThrow("type"));
        issue.type = type == 2 ? IssueInfo.Type.Book : type == 1 ? IssueInfo.Type.Magazine : IssueInfo.Type.Newspaper;
        issue.category = type == 2 ? IssueInfo.Category.Book : type == 1 ? IssueInfo.Category.Magazine : IssueInfo.Category.Newspaper;
        issue.isFree = c.getInt(c.getColumnIndexOrThrow("is_free")) != 0;
        issue.isFavorite = c.getInt(c.getColumnIndexOrThrow("is_favorite")) != 0;
        issue.favorite = issue.isFavorite;
        issue.issueDate = date(c, "issue_date");
        issue.latestDate = date(c, "date_latest");
        issue.activatedDate = date(c, "date_activated");
        issue.date = issue.latestDate != null ? issue.latestDate : issue.issueDate;
        issue.expungeVersion = c.getString(c.getColumnIndexOrThrow("expunge_version"));
        issue.layoutVersion = c.getInt(c.getColumnIndexOrThrow("layout_version"));
        issue.radioDisabled = c.getInt(c.getColumnIndexOrThrow("radio_disabled"));
        issue.issueVersion = c.getInt(c.getColumnIndexOrThrow("issue_version"));
        issue.previewWidth = c.getInt(c.getColumnIndexOrThrow("preview_width"));
        issue.previewHeight = c.getInt(c.getColumnIndexOrThrow("preview_height"));
        issue.supplement = !TextUtils.isEmpty(issue.parentCid);
        issue.country = c.getString(c.getColumnIndexOrThrow("country"));
        issue.rate = c.getInt(c.getColumnIndexOrThrow("rate"));
        issue.sortOrder = c.getInt(c.getColumnIndexOrThrow("sort_order"));
        return issue;
    }

    private static Date date(Cursor c, String column) {
        int index = c.getColumnIndexOrThrow(column);
        return c.isNull(index) ? null : new Date(c.getLong(index));
    }
}
