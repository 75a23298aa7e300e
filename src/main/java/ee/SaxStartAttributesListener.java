/*
 * SAX start-element listener that reads attributes for one of two jobs, chosen by kind. Kind 0
 * sets the manager's mirovik flag and stores a new MirovikSponsorship built from the attributes in
 * the shared holder. Any other kind marks an issue's statistics as reported when the element has
 * status "1" and a guid found in the issue map. It then refreshes that library item's stats.
 */
package ee;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.sax.StartElementListener;

import app.mirovik.MirovikSponsorship;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.xml.sax.Attributes;

import app.download.LibraryItem;
import app.download.PushManager;

import se.IdHelper;

import app.component2.ServiceLocator;

import app.auth2.BooleanFlag;

public final class SaxStartAttributesListener implements StartElementListener {

	@Override
	public final void start(Attributes attrs) {

		switch (kind) {
		case 0: {
			HotspotManager manager = (HotspotManager)target;
			BooleanFlag status = (BooleanFlag)extra;
			// Only the exact value "1" enables the mirovik. A missing attribute disables it.
			manager.mirovikEnabled = "1".equals(attrs.getValue("mirovik-enabled"));
			status.value = new MirovikSponsorship(attrs);
			return;
		}
		default: {
			PushManager pushManager = (PushManager)this.target;
			Map issueIds = (Map)extra;
			ReentrantReadWriteLock lock = PushManager.lock;
			String status = attrs.getValue("status");
			String guid = attrs.getValue("guid");
			UUID uuid;
			if (guid != null) {
				// UUID.fromString throws IllegalArgumentException for a malformed guid, which ends
				// this parse.
				uuid = UUID.fromString(guid);
			} else {
				uuid = null;
			}
			if (status != null && uuid != null && status.equals("1")) {
				// The map is keyed by UUID, so a guid that is not in it is ignored.
				String issueId = (String)issueIds.get(uuid);
				if (issueId != null) {
					// Mark the statistics of this issue as reported
					ContentValues values = new ContentValues();
					values.put("reported", Integer.valueOf(1));
					SQLiteDatabase database = ServiceLocator.getInstance().statsDbAdapter.getDatabase();
					// Without a database the update is skipped, but the library item's stats are
					// still refreshed.
					if (database != null) {
						try {
							database.update("my_library_stats", values, "issue_id=?", new String[]{issueId});
						} catch (SQLiteException e) {
							ju.a_2.a_3 logger = ju.a_2.a;
							logger.o("MyLibraryStatsDbAdapter");
							// Database failures are logged and do not stop the item refresh below.
							logger.e(e, "Updating statistics for issue " + issueId + " in DB failed");
						} catch (Exception e) {
							ju.a_2.a(e);
						}
					}
					LibraryItem item = pushManager.findItem(issueId);
					if (item != null) {
						item.stats = IdHelper.getStats(issueId);
					}
				}
			}
			return;
		}
		}
	}

	;

	public final int kind;
	public final Object target;
	public final Object extra;

	public SaxStartAttributesListener(Object target, Object extra, int kind) {
		this.kind = kind;
		this.target = target;
		this.extra = extra;
	}

}
