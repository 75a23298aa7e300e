/*
 * Holds the library screen's state: the loaded editions, selection mode and the selected set, each
 * published on its own subject. The constructor subscribes to four event-bus streams whose
 * consumers update that state. loadItems stores the sizes and starts an asynchronous load.
 * setPreventCleanup and deleteSelected first write to the selected editions and then reload the
 * list through fetchItems. Every subscription goes into the inherited disposables, so clearing the
 * model ends them.
 */
package library;

import app.api.ImageUrls;
import app.auth2.ServiceManager;
import bus.EventBus;
import app.settings.AppConfig;
import app.dispatch2.CallbackDispatcher;
import dispatch.DispatchConsumer;
import app.dispatch2.LoadTask;
import app.download.Edition;
import app.download.PushManager;
import app.events.ItemSelectionEvent;
import app.events.MyLibraryEvent;
import app.functions.ZipFunctions;
import app.mapping.ItemMapper;
import app.presenters.CallbackConsumer;
import app.ui.listeners.ResultConsumer;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.createedition.item.ItemEventConsumer;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class MyLibraryViewModel extends DisposingViewModel {
    public int containerHeight;
    public boolean selectionMode;
    public int containerWidth;
    public final PushManager myLibraryCatalog;
    public final ServiceManager serviceManager;
    public final AppConfig appConfig;
    public final zo.a_2<Boolean> selectionModeSubject = new zo.a_2<>();
    public final zo.a_2<Set<Edition>> selectedItemsSubject = new zo.a_2<>();
    public final zo.a_2<List<Edition>> itemsSubject = new zo.a_2<>();
    public final zo.a_2<Integer> countSubject = new zo.a_2<>();
    public final ArrayList items = new ArrayList();
    /**
     * An insertion-ordered set of picked editions. LibraryUpdateConsumer adds to it and removes
     * from it, and setSelectionMode(false) empties it.
     */
    public final LinkedHashSet selectedItems = new LinkedHashSet();

    /** Hears the selection after it changed in bulk (select all). */
    public interface SelectionListener {
        void onSelectionChanged(java.util.Set selection);
    }

    /** By default the selection is published on selectedItemsSubject. */
    public SelectionListener selectionListener = selection -> selectedItemsSubject.c(new LinkedHashSet<Edition>(selection));
    /** The same objects under the names the merged lambdas use. */
    public final LinkedHashSet selectedIssues = selectedItems;
    public final zo.a_2<Boolean> selectionModeState = selectionModeSubject;
    public final zo.a_2<List<Edition>> issuesState = itemsSubject;
    /** The name the clear-selection click uses for selectedItemsSubject. */
    public final zo.a_2<Set<Edition>> selection = selectedItemsSubject;
    /** Issues waiting for a keep/delete decision; cleared on each reload. */
    public final LinkedHashSet pendingIssues = new LinkedHashSet();

    public MyLibraryViewModel(PushManager pushManager, ServiceManager serviceManager, AppConfig appConfig) {
        this.myLibraryCatalog = pushManager;
        this.serviceManager = serviceManager;
        this.appConfig = appConfig;
        // The numbers passed to each consumer choose which of its handlers runs for that stream.
        this.disposables.c(EventBus.instance.listen(MyLibraryEvent.class).k(new ItemEventConsumer(this, 24)));
        this.disposables.c(EventBus.instance.listen(ItemSelectionEvent.class).k(new LibraryUpdateConsumer(this, 0)));
        this.disposables.c(EventBus.instance.listen(PushManager.ChangeEvent.class).k(new CallbackDispatcher(this, 28)));
        this.disposables.c(EventBus.instance.listen(selection.IssueSelectionEvent.class).k(new CallbackConsumer(this, 24)));
    }

    public final co.p_2<List<Edition>> loadItems(int i2, int i3, int i4) {
        this.containerWidth = i3;
        this.containerHeight = i4;
        // The sizes are kept so that reload can repeat them. For example, i2 = 100 gives a
        // thumbnailHeight of (int)(100 * 1.29f) = 129.
        this.thumbnailWidth = i2;
        // thumbnails keep a fixed 1:1.29 aspect ratio
        this.thumbnailHeight = (int) (((float) i2) * 1.29f);
        Service service = this.serviceManager.getCurrentService();
        // Zips the current service's thumbnail URL with the item list, maps the pair through
        // ThumbnailUrlMapper and hands the result to DispatchConsumer. The subject is returned at
        // once, so the new list arrives on it later.
        this.disposables.c(co.v_2.J(ImageUrls.fetchThumbnailUrl(service), fetchItems(), ZipFunctions.INSTANCE).t(new ThumbnailUrlMapper()).F(yo.a_2.c).C(new DispatchConsumer(this, 24)));
        return this.itemsSubject;
    }

    public final void setPreventCleanup(boolean z) {
        // PreventCleanupTask's database write runs before fetchItems, so the reloaded list already
        // carries the new flags. The list then goes to ResultConsumer.
        this.disposables.c(co.b_2.m(new PreventCleanupTask(this, z)).d(fetchItems()).u(do_.a_2.a()).F(yo.a_2.c).C(new ResultConsumer(this, 28)));
    }

    /** Deletes the selected issues: their downloads and files go (ItemDownloader.deleteCachedFiles), their rows are marked removed. */
    public final void deleteSelected() {
        this.disposables.c(co.b_2.m(() -> {
            android.content.ContentValues removed = new android.content.ContentValues();
            removed.put("removed", 1);
            // Each edition's cached files are deleted before its row is marked removed. An empty
            // selection writes nothing and only reloads.
            for (Object item : dp.q_2.M1(selectedItems)) {
                new app.download.ItemDownloader((Edition) item, null).deleteCachedFiles();
                app.component2.AppContainer.getInstance().dbHelper.getDatabase().update("my_library_items", removed, "ROWID=?", new String[]{String.valueOf(((Edition) item).rowId)});
            }
        }).d(fetchItems()).u(do_.a_2.a()).F(yo.a_2.c).C(new ResultConsumer(this, 28)));
    }

    /** Loads the items again at the sizes of the last load; with clearPending the keep/delete queue is emptied first. */
    public final void reload(boolean clearPending) {
        if (clearPending) {
            this.pendingIssues.clear();
        }
        // Uses the sizes stored by the last loadItems. Before any load they are still zero, so the
        // thumbnail height comes out as 0.
        loadItems(this.thumbnailWidth, this.containerWidth, this.containerHeight);
    }

    /**
     * LoadTask and ItemMapper both get this model. Each call builds a new source for the item
     * list.
     */
    public final co.v_2<List<Edition>> fetchItems() {
        return co.v_2.r(new LoadTask(this, 2)).t(new ItemMapper(this, 4)).F(yo.a_2.c);
    }

    /**
     * Leaving selection mode empties the selection and publishes a new empty set. Entering it
     * keeps whatever was already selected.
     */
    public final void setSelectionMode(boolean z) {
        this.selectionMode = z;
        this.selectionModeSubject.c(Boolean.valueOf(z));
        if (!this.selectionMode) {
            this.selectedItems.clear();
            this.selectedItemsSubject.c(new LinkedHashSet<Edition>());
        }
    }
}
