package data;

import com.evsanor.pressreader.android.core.Service;

import app.auth2.ServiceManager;
import app.reader.newspaper.IssueInfo;
import app.reader.newspaper.IssueInfo;
import app.reader.newspaper.NewspaperRepository;

/**
 * What the order flow reads from the local data: the registered services by id and the catalog's
 * titles.
 */
public final class CacheManager {

    /** The registered services, looked up by their row id. */
    public final Services services;
    private final NewspaperRepository catalog;

    /** Over the app database's catalog. */
    public CacheManager(app.auth2.DatabaseHelper database, ServiceManager serviceManager) {
        this(serviceManager, new NewspaperRepository(database));
    }

    public CacheManager(ServiceManager serviceManager, NewspaperRepository catalog) {
        this.services = new Services(serviceManager);
        this.catalog = catalog;
    }

    /** A title by cid, of the service or of any service; null when the catalog has none. */
    public IssueInfo findIssue(Service service, String cid) {
        return catalog.findIssue(service, cid);
    }

    /**
     * The title cid (of the service, or of any when null) together with every registered service
     * whose catalog carries it; null when no catalog has it.
     */
    public IssueInfo getIssues(Service service, String cid) {
        IssueInfo info = catalog.findIssue(service, cid);
        if (info == null) {
            return null;
        }
        app.auth2.DatabaseHelper helper = app.auth2.DatabaseHelper.instance;
        if (helper == null) {
            return info;
        }
        try (android.database.Cursor cursor = helper.getDatabase().query("newspapers", new String[]{"service_id"}, "cid=?",
                new String[]{cid}, null, null, null)) {
            while (cursor.moveToNext()) {
                Service owner = services.getById(cursor.getLong(0));
                if (owner != null && !info.services.contains(owner)) {
                    info.services.add(owner);
                }
            }
        }
        return info;
    }

    public static final class Services {
        private final ServiceManager serviceManager;

        Services(ServiceManager serviceManager) {
            this.serviceManager = serviceManager;
        }

        public Service getById(long id) {
            return serviceManager.findById(id);
        }
    }
}
