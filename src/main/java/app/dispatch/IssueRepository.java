package app.dispatch;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.auth2.DatabaseHelper;
import app.auth2.ServiceManager;
import app.books.BookDataSource;
import app.component2.AppContainer;
import app.download.Edition;
import app.reader.newspaper.IssueInfo;
import app.reader.newspaper.NewspaperRepository;

import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.books.model.Book;

import io.reactivex.Single;

import java.util.Date;
import java.util.NoSuchElementException;

import model.Newspaper;

/**
 * The issues of the user's library and of the catalog, and the books they open: loads an issue of a
 * title, keeps whether an issue is in the library, and reports a failed opening.
 */
public class IssueRepository {
    public final BookDataSource bookDataSource;
    public final ServiceManager serviceManager;

    public IssueRepository(BookDataSource bookDataSource, ServiceManager serviceManager) {
        this.bookDataSource = bookDataSource;
        this.serviceManager = serviceManager;
    }

    /** A book the user asked to open. */
    public static class OpenBookRequest {
        public final Book book;

        public OpenBookRequest(Book book) {
            this.book = book;
        }
    }

    /**
     * The issue of the title cid on the given date for the service, read from the local catalog. The
     * single fails when the service has no such title. A preview issue is marked with status 1.
     */
    public Single<IssueInfo> loadIssue(String cid, Date issueDate, boolean preview, Service service) {
        return Single.fromCallable(() -> {
            IssueInfo title = new NewspaperRepository(DatabaseHelper.instance).findNewspaper(service, cid);
            if (title == null) {
                throw new NoSuchElementException("No title " + cid + " for the service");
            }
            Newspaper issue = new Newspaper(title);
            issue.issueDate = issueDate;
            issue.serviceName = service.getName();
            if (preview) {
                issue.status = 1;
            }
            return issue;
        });
    }

    /**
     * Marks the library issue of the service as kept (inLibrary) or removed. The values go to
     * SQLite as parameters; listeners are told that the tables changed.
     */
    public void updateState(long issueId, Service service, boolean inLibrary) {
        DatabaseHelper helper = DatabaseHelper.instance;
        SQLiteDatabase db = helper.getDatabase();
        ContentValues values = new ContentValues();
        values.put("removed", inLibrary ? 0 : 1);
        values.put("last_updated", System.currentTimeMillis());
        db.update("my_library_items", values, "issue_id=? AND service_id=?",
                new String[]{String.valueOf(issueId), String.valueOf(service.id)});
        helper.notifyChanged();
    }

    /** The library issue that holds the book (same cid), or null when the book isn't in the library. */
    public Edition getEdition(Book book) {
        for (Edition edition : AppContainer.getInstance().getLibrary().getIssues()) {
            if (book.cid != null && book.cid.equals(edition.getCid())) {
                return edition;
            }
        }
        return null;
    }

    /**
     * Reports a book or issue that could not be opened. Nothing is shown once the activity is
     * finishing or the router has left the screen.
     */
    public void handleError(Activity activity, RouterFragment router, Throwable error) {
        if (activity.isFinishing() || (router != null && !router.isAdded())) {
            return;
        }
        String message = error.getMessage();
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(com.pacificmagazines.newidea.R.string.error_dialog_title))
                .setMessage(message == null || message.isEmpty() ? error.toString() : message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
