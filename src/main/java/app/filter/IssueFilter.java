package app.filter;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import app.auth2.DatabaseHelper;
import app.reader.newspaper.CatalogSync;
import app.reader.newspaper.IssueInfo;

/**
 * Kind 2: stores the fetched catalog of the sync's service in the newspapers table (the service's
 * rows are replaced in one transaction) and passes the titles on.
 */
public final class IssueFilter implements fo.i_2<List<IssueInfo>, co.v_2<List<IssueInfo>>> {
    public final CatalogSync sync;
    public final int kind;

    public IssueFilter(CatalogSync sync, int kind) {
        this.sync = sync;
        this.kind = kind;
    }

    @Override
    public co.v_2<List<IssueInfo>> apply(List<IssueInfo> titles) {
        return co.v_2.r(() -> {
            store(titles);
            return titles;
        });
    }

    void store(List<IssueInfo> titles) {
        DatabaseHelper helper = DatabaseHelper.instance;
        SQLiteDatabase db = helper != null ? helper.getDatabase() : null;
        if (db == null) {
            return;
        }
        String serviceId = String.valueOf(this.sync.service.id);
        db.beginTransaction();
        try {
            db.delete("newspapers", "service_id=?", new String[]{serviceId});
            ContentValues values = new ContentValues();
            for (IssueInfo issue : titles) {
                values.clear();
                values.put("service_id", this.sync.service.id);
                values.put("cid", issue.cid);
                values.put("parent_cid", issue.parentCid);
                values.put("title", issue.title);
                values.put("type", issue.type == IssueInfo.Type.Book ? 2 : issue.type == IssueInfo.Type.Magazine ? 1 : 0);
                values.put("country", issue.country);
                values.put("rate", issue.rate);
                values.put("sort_order", issue.sortOrder);
                values.put("is_free", issue.isFree ? 1 : 0);
                values.put("is_favorite", issue.isFavorite ? 1 : 0);
                values.put("issue_date", issue.issueDate != null ? issue.issueDate.getTime() : null);
                values.put("date_latest", issue.latestDate != null ? issue.latestDate.getTime() : null);
                values.put("date_activated", issue.activatedDate != null ? issue.activatedDate.getTime() : null);
                values.put("expunge_version", issue.expungeVersion);
                values.put("layout_version", issue.layoutVersion);
                values.put("radio_disabled", issue.radioDisabled);
                values.put("issue_version", issue.issueVersion);
                values.put("preview_width", issue.previewWidth);
                values.put("preview_height", issue.previewHeight);
                db.insertWithOnConflict("newspapers", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
