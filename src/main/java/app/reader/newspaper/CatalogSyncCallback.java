package app.reader.newspaper;

import java.util.Date;
import java.util.List;

import app.auth2.DatabaseHelper;
import app.component2.AppContainer;
import util.StringBuilderFactory;

/**
 * Kind 0: stores the latest issues fetched for a recent catalog. Kind 1: ends a full catalog
 * update: marks its time, stores the latest issues, tells the screens and runs an update that was
 * asked for meanwhile.
 */
public final class CatalogSyncCallback implements fo.e_2<List<IssueInfo>> {
    public final CatalogSync sync;
    public final int kind;

    public CatalogSyncCallback(CatalogSync sync, int kind) {
        this.sync = sync;
        this.kind = kind;
    }

    @Override
    public void accept(List<IssueInfo> issues) {
        CatalogSync sync = this.sync;
        if (this.kind == 0) {
            sync.saveIssues(issues);
            return;
        }
        AppContainer.getComponent().getPreferences().prefs.edit()
                .putLong(StringBuilderFactory.create("CatalogUpdateDate_").append(sync.service.id).toString(), new Date().getTime())
                .apply();
        sync.catalogEmpty = null;
        sync.updating = false;
        sync.saveIssues(issues);
        DatabaseHelper helper = DatabaseHelper.instance;
        if (helper != null) {
            helper.notifyChanged();
        }
        if (sync.pendingRetry) {
            sync.pendingRetry = false;
            sync.retryFetch();
        }
    }
}
