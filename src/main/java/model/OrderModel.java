package model;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import java.util.ArrayList;

import app.auth2.ArticleInfo;
import app.reader.newspaper.IssueInfo;

/**
 * What the order screen is ordering: the title and issue chosen, the service it is ordered
 * through, and how (open, subscribe, download).
 */
public final class OrderModel {
    /** Open the issue (0), subscribe to the title (1), download in the background (3). */
    public static final int MODE_OPEN = 0;
    public static final int MODE_SUBSCRIBE = 1;
    public static final int MODE_DOWNLOAD = 3;

    /** The parts of the screen that show a purchase choice. */
    public static final class Purchase {
        public enum Section {
            Issue,
            Subscription,
            Supplements
        }
    }

    /** The order itself: title, issue date and the service (with its account state) it goes to. */
    public static final class Result {
        public String cid;
        public IssueDateInfo selectedDate;
        public Service service;
        public ArticleInfo serviceInfo;

        /** The selected issue's date; null while no issue is selected. */
        public java.util.Date getDate() {
            return this.selectedDate != null ? this.selectedDate.date : null;
        }
    }

    public final Result mResult = new Result();
    /** The order's selection under the name the reload reads its service from (the same object as mResult). */
    public final Result serviceHolder = mResult;
    /** The order's title list is being loaded again (OrderViewModel.reloadIssues until the list arrives). */
    public boolean loading;
    /** The part of the catalog the order's title list is read from. */
    public NewspaperFilter.Mode filterMode = NewspaperFilter.Mode.Recently;
    /** The signed-in service when the screen opened. */
    public Service mAccount;
    public boolean mFavorites;
    public boolean mForceDownload;
    public ArrayList<Service> mServices = new ArrayList<>();
    /** The catalog entry of the title being ordered. */
    public IssueInfo mSelectedNewspaper;
    public int mMode = MODE_OPEN;
    /** The catalog title found for the order's cid; a supplement stays itself here. */
    public model.Newspaper newspaper;
    /** Where the order screen was opened from. */
    public String source;

    /** The title shown: the order's title, or for a supplement its parent title. */
    public IssueInfo getSelectedNewspaper() {
        return this.mSelectedNewspaper;
    }

    public void setSelectedNewspaper(IssueInfo newspaper) {
        this.mSelectedNewspaper = newspaper;
    }

    /** The selected issue and the service the order goes to. */
    public Result getSelection() {
        return this.mResult;
    }

    /** The signed-in service of the order. */
    public Service getService() {
        return this.mAccount;
    }
}
