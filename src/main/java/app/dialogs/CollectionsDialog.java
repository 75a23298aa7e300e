/*
 * A read-only variant of the collection dialog that lists a user's collections without an article
 * or label ids, so editMode stays false. It reuses the base layout and flow, but backs the
 * bookmark list with a CollectionsAdapter and keeps the done button invisible in every view state.
 * It fetches collections with true into its own consumers. The collection it was opened with is
 * kept in selectedCollection2, which UserCollectionFilter compares ids against.
 */
package app.dialogs;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.WindowManager;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.analytics.customprofiles.TaskDispatcher;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;
import com.pacificmagazines.newidea.R;

import app.catalog2.CallbackConsumer;
import app.radio.TaskCallback;
import util.Density;
import transforms.CollectionsTransformer;

import java.util.ArrayList;
import java.util.List;

public final class CollectionsDialog extends CollectionEditDialog {
    public Callback callback;

    public final String userName;

    /**
     * Kept apart from the base selectedCollection, which setViewState resets to null.
     */
    public Collection selectedCollection2;

    /** The dialog's only mode: the user's collections, read-only. */
    public static final int DEFAULT_MODE = 0;

    /** The list of the collections (the base dialog's bookmark list). */
    public androidx.recyclerview.widget.RecyclerView listView;

    /** The adapter of the visible collections, filled when they are loaded. */
    public final app.collections.ui.CollectionsAdapter adapter = new app.collections.ui.CollectionsAdapter();
    public UserCollectionFilter userFilter;

    public CollectionsDialog(Context context, Service service, String userName, Collection selectedCollection) {
        // Passes null for the label, the ids and the article, so the controller is built without
        // them and editMode is false.
        super(context, service, null, null, null);

        this.userName = userName;
        selectedCollection2 = selectedCollection;
    }

    @Override
    public final void sizeWindow() {
        Point size = Density.displaySize(getContext());
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        lp.width = (int) (size.x * 0.9);
        lp.width = lp.width > MAX_WIDTH ? MAX_WIDTH : lp.width;
        getWindow().setAttributes(lp);
    }

    @Override
    public final void setViewState(int labelListVisible, int createLabelVisible, int doneButtonVisible, int title){
        super.setViewState(labelListVisible, createLabelVisible, doneButtonVisible, title);

        // Hidden again after super made it visible or gone; INVISIBLE keeps its space in the
        // layout.
        doneButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void bindViews() {
        super.bindViews();
        // listView is the same RecyclerView as bookmarkList, now backed by adapter.
        listView = bookmarkList;
        listView.setAdapter(adapter);

        doneButton.setVisibility(View.INVISIBLE);

        titleView.setText(R.string.collections);
    }

    @Override
    public final void loadLabels() {
        // Fetches with true, where the base dialog uses false, and reports to CallbackConsumer
        // kind 6 and TaskDispatcher kind 8.
        disposables.c(controller.fetchCollections(true)
                .t(zc.a_2.n)
                .u(do_.a_2.a())
                .D(new CallbackConsumer(this, 6), new TaskDispatcher(this, 8)));
    }

    @Override
    public final void showContent(){
        // Unlike the base version, this never shows the deletion view.
        findViewById(R.id.progressMessage).setVisibility(View.GONE);
        bookmarksContainer.setVisibility(View.VISIBLE);

        updateSaveButton();
    }

    @Override
    public final void showBookmarks(){
        hideKeyboard();
        setViewState(View.VISIBLE, View.GONE, View.VISIBLE, R.string.collections);
    }

    @Override
    public final void reloadCollections() {
        disposables.c(controller.fetchCollections(true)
                .t(zc.a_2.n)
                .u(do_.a_2.a())
                .D(new TaskCallback(this, 10), new CollectionsTransformer(this, 5)));
    }

    /**
     * Returns a new list of the non-hidden items in their original order; e.g. [A, B hidden, C]
     * gives [A, C], and an empty list gives an empty list.
     */
    public final List<Collection> filterVisible(List<Collection> col){
        List<Collection> result = new ArrayList<>();
        for(Collection item : col){
            if (!item.isHidden()) {
                result.add(item);
            }
        }
        return result;
    }

    @Override
    public final void dismissDialog() {
        dismiss();
    }

    public interface Callback {
    }

    /** Told when the dialog created a collection (see DispatchingConsumer kind 3). */
    public Listener listener;

    /** Whoever opened the dialog to have a collection created (a ThreeArgCallback). */
    public interface Listener {
    }
}
