/*
 * A dialog for choosing which collections an article is saved into, and for creating and deleting
 * collections. onCreate inflates the layout, binds views and listeners, starts loading collections
 * through the controller, then sizes the window; results are handled by consumer objects
 * constructed with this dialog. Every subscription the dialog starts is added to disposables. The
 * collectionsModel field is the selection source: getCollections reads it, updateSaveButton labels
 * and enables the done button from it, and save hands it to the controller's buildCollections. One
 * progress dialog at a time is shown during deletes and saves.
 */
package app.dialogs;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonElement;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;
import com.pacificmagazines.newidea.R;

import app.auth.CollectionCacheCall;
import app.auth.DialogListeners;
import app.auth.ErrorHandler;
import app.bundles.DispatchConsumer;
import app.catalog2.ReloadSuccess;
import app.component2.AppContainer;
import app.dispatch2.BuildResultConsumer;
import app.dispatch2.ClickListener;
import app.dispatch2.ListenClickListener;
import app.presenters.CancelListener;
import articles.Article;
import cache.CollectionsCache;
import collections.CollectionsModel;
import controllers.CollectionsController;
import controllers.CollectionsControllerImpl;
import util.Density;
import events.BookmarksChanged;
import events.CollectionsChanged;
import network.NetworkState;
import transforms.CollectionsTransformer;

import java.util.HashSet;
import java.util.Set;

public class CollectionEditDialog extends BaseDialog {
    /**
     * Upper bound on the window width: 450 multiplied by Density.scale, e.g. 900 when the scale is
     * 2.
     */
    public static final int MAX_WIDTH = (int)(450 * Density.scale);

    public Service service;
    public CollectionsController controller;
    /**
     * True only when the dialog is opened with a non-empty set of label ids; it shows the deletion
     * view and switches the done button between save and delete.
     */
    public boolean editMode;

    public View labelListView;
    public LinearLayout bookmarksContainer;
    public RecyclerView bookmarkList;
    public View createLabelView;
    public TextView doneButton;
    public TextView titleView;
    public View deletionView;
    public TextView createLabelButton;
    public TextView deleteLabelButton;
    public View backView;
    public TextInputLayout labelNameInput;
    public CheckBox makePublicCheckBox;

    /**
     * Null whenever no progress dialog is held; showProgress and dismissProgress keep it that way.
     */
    public volatile ProgressDialog progressDialog;

    public Collection selectedCollection;
    /**
     * Read by getCollections; while it is null the selection counts as empty.
     */
    public CollectionsModel collectionsModel;

    public eo.a_2 disposables = new eo.a_2();

    /**
     * Chains to the three-argument constructor first, so controller is assigned after editMode and
     * the dismiss listener are set. The controller must exist before onCreate, because loadLabels
     * reads it.
     */
    public CollectionEditDialog(Context context, Service service, JsonElement bookmarkLabel, Set<String> bookmarkLabelIds, Article article) {
        this(context, service, bookmarkLabelIds);

        controller = new CollectionsControllerImpl(service, article, bookmarkLabel, bookmarkLabelIds);
    }

    public CollectionEditDialog(Context context, Service service, Set<String> bookmarkLabelIds) {
        super(context);

        this.service = service;

        // A null or empty set leaves editMode false.
        editMode = bookmarkLabelIds != null && bookmarkLabelIds.size() > 0;

        setOnDismissListener(new DismissHandler(this, 0));
    }

    @Override
    public void sizeWindow() {
        Point size = Density.displaySize(getContext());
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        // 90% of the display width, capped at MAX_WIDTH: with MAX_WIDTH 900, a 1080 display gives
        // 972 and is clamped to 900, while a 720 display gives 648 and keeps it.
        lp.width = (int) (size.x * 0.9);
        lp.width = lp.width > MAX_WIDTH ? MAX_WIDTH : lp.width;
        getWindow().setAttributes(lp);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android requires window features to be requested
        // before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.edit_bookmark_layout, null));

        // Views are bound before loadLabels, because its result handlers work on them; sizing runs
        // last, after the content is set.
        bindViews();

        loadLabels();

        sizeWindow();
    }

    public void bindViews() {
        labelListView = findViewById(R.id.label_list);
        createLabelView = findViewById(R.id.create_label);
        createLabelButton = (TextView) findViewById(R.id.create_label_button);
        deleteLabelButton = (TextView) findViewById(R.id.delete_label_button);
        backView = findViewById(R.id.dialog_back);
        doneButton = (TextView) findViewById(R.id.dialog_done);
        titleView = (TextView) findViewById(com.comscore.R.id.title);
        deletionView = findViewById(R.id.bookmark_deletetion_view);
        deletionView.setOnClickListener(new com.braze.ui.inappmessage.factories.b_2(this, 23));

        labelNameInput = (TextInputLayout) findViewById(R.id.label_name);
        makePublicCheckBox = (CheckBox) findViewById(R.id.label_make_public);
        bookmarkList = (RecyclerView) findViewById(R.id.bookmarks);
        bookmarksContainer = (LinearLayout) findViewById(R.id.bookmarks_container);

        bookmarkList.setLayoutManager(new LinearLayoutManager(getContext()));

        createLabelButton.setText(AppContainer.get().context.getString(R.string.collection_save).toUpperCase());
        deleteLabelButton.setText(AppContainer.get().context.getString(R.string.btn_delete).toUpperCase());
        backView.setOnClickListener(new com.braze.ui.inappmessage.views.c_2(this, 23));

        doneButton.setOnClickListener(new ClickListener(this, 16));
        createLabelButton.setOnClickListener(new ListenClickListener(this, 22));
        deleteLabelButton.setOnClickListener(new com.braze.ui.inappmessage.b_2(this, 22));

        // Registers BindingConsumer and ErrorCallback for CollectionsChanged and BookmarksChanged;
        // both go into disposables with the dialog's other subscriptions.
        disposables.c(gl.c_2.b.a(CollectionsChanged.class).k(
                new BindingConsumer(this, 1)));

        disposables.c(gl.c_2.b.a(BookmarksChanged.class).k(
                new ErrorCallback(this, 1)));
    }

    public void loadLabels() {
        // Fetches with false, passes the result through CollectionsTransformer, then sends it to
        // BindingConsumer kind 0 and errors to ErrorCallback kind 0.
        disposables.c(controller.fetchCollections(false)
                .o(new CollectionsTransformer(controller, 15))
                .u(do_.a_2.a())
                .D(new BindingConsumer(this, 0), new ErrorCallback(this, 0)));
    }

    public final void buildCollections(Set<Collection> collections) {
        // Hands the selection to the controller; success goes to BuildResultConsumer kind 8 and
        // failure to BuildErrorConsumer, both bound to this dialog.
        disposables.c(controller.buildCollections(collections)
                .p(do_.a_2.a())
                .w(yo.a_2.c)
                .u(new BuildResultConsumer(this, 8), new BuildErrorConsumer(this, 1)));
    }

    public void showContent(){
        findViewById(R.id.progressMessage).setVisibility(View.GONE);
        bookmarksContainer.setVisibility(View.VISIBLE);
        // The deletion view appears only in edit mode; the save button is refreshed each time
        // content is shown.
        if (editMode) {
            deletionView.setVisibility(View.VISIBLE);
        }

        updateSaveButton();
    }

    public void showBookmarks(){
        hideKeyboard();
        setViewState(View.VISIBLE, View.GONE, View.VISIBLE, R.string.bookmark);
    }

    public final void showCreateLabel(){
        setViewState(View.GONE, View.VISIBLE, View.GONE, R.string.collection_options);
        labelNameInput.getEditText().setText(null);
        labelNameInput.setError(null);
        deleteLabelButton.setVisibility(View.GONE);
    }

    public void dismissDialog() {
        dismiss();
    }

    public void reloadCollections() {
        disposables.c(controller.fetchCollections(false)
                .u(do_.a_2.a())
                .D(new ReloadSuccess(this, 10), new ErrorHandler(this, 13)));
    }

    public void setViewState(int labelListVisible, int createLabelVisible, int doneButtonVisible, int title){
        // Every view switch drops the current selectedCollection.
        selectedCollection = null;

        labelListView.setVisibility(labelListVisible);
        createLabelView.setVisibility(createLabelVisible);
        doneButton.setVisibility(doneButtonVisible);
        titleView.setText(title);
    }

    public final void deleteCollection(Collection item, Runnable runnable, boolean hideConfirmDlg) {
        // Without hideConfirmDlg only the confirmation alert is shown, and its delete button's
        // listener gets the item and runnable; with it the deletion starts at once.
        if (!hideConfirmDlg) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.Theme_Pressreader_Info_Dialog_Alert);

            builder.setTitle(R.string.btn_delete);
            builder.setMessage(R.string.dialogs_dlg_confirm_delete_collection);
            builder.setPositiveButton(R.string.btn_delete, new DialogChoiceListener(this, item, runnable, 0));

            builder.setNegativeButton(R.string.btn_cancel, DialogListeners.CANCEL);
            builder.create().show();
        } else {
            showProgress();
            CollectionsCache cache = controller.collectionsCache;
            Service controllerService = controller.service;
            // Delete through the server API when available, otherwise through the local cache
            co.v_2 request;
            // Online, a delete request goes to collections/<id>/; offline, CollectionCacheCall
            // kind 3 runs against the controller's cache. Either way success goes to
            // DispatchConsumer with the item and runnable, and errors go to ErrorCallback kind 2.
            if (NetworkState.isAvailable()) {
                request = new ApiRequest(controllerService, String.format("collections/%s/", item.id)).delete();
            } else {
                request = co.v_2.r(new CollectionCacheCall(cache, item, 3));
            }
            disposables.c(request
                    .u(do_.a_2.a())
                    .D(new DispatchConsumer(this, item, runnable, 2), new ErrorCallback(this, 2)));
        }
    }

    /** As dismissProgress. */
    public final void hideProgress() {
        dismissProgress();
    }

    public final void dismissProgress() {
        // The field is cleared even when the dialog was no longer showing, so the next
        // showProgress creates a new one.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /** A failed load of the dialog's collections: shown like any other error. */
    public final void onLoadError(Throwable error) {
        showError(error);
    }

    public final void showError(Throwable error) {
        AppContainer.get().dialogs().errorAlert(getContext(), AppContainer.get().context.getResources().getString(R.string.error_connection), error.getMessage()).show();
    }

    public final Set<Collection> getCollections() {
        CollectionsModel collectionsModel = this.collectionsModel;
        // Returns a new empty set when no model is loaded; changes made to that set are not kept.
        return collectionsModel != null ? collectionsModel.collections : new HashSet<>();
    }

    /** The selection the done button saves. */
    public final Set<Collection> getResult() {
        return getCollections();
    }

    /** The done button ends text entry and shows the progress while the selection is saved. */
    public final void applyChanges() {
        hideKeyboard();
        showProgress();
    }

    /** Saves the selection as the done button does: progress shown, then the chosen collections saved. */
    public final void save() {
        applyChanges();
        close(getResult());
    }

    /** Saves the article into the chosen collections; the dialog closes once saved (BuildResultConsumer kind 8). */
    public final void close(Set<Collection> result) {
        buildCollections(result);
    }

    public final void updateSaveButton() {
        final boolean hasSelectedLabels = getCollections().size() > 0;

        // Outside edit mode an empty selection gives a disabled Save in grey_1. In edit mode, an
        // empty, unlocked, editable selection gives an enabled Delete in red, and a locked
        // selection is disabled and grey whatever its size.
        if (!editMode) {
            doneButton.setText(R.string.collection_save);
            doneButton.setEnabled(hasSelectedLabels);
            doneButton.setTextColor(getContext().getResources().getColor(hasSelectedLabels ? R.color.pressreader_main_green : R.color.grey_1));
        } else {
            final boolean isLocked = controller.isSelectionLocked(getCollections());

            doneButton.setText(hasSelectedLabels ? R.string.collection_save : R.string.btn_delete);
            doneButton.setEnabled(!isLocked && controller.canEdit() );
            doneButton.setTextColor(getContext().getResources().getColor( !isLocked && controller.canEdit() ? (hasSelectedLabels ? R.color.pressreader_main_green : R.color.red) : R.color.grey_1 ));

        }

    }

    public final void hideKeyboard(){
        ((InputMethodManager) AppContainer.get().context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(bookmarkList.getWindowToken(), 0);
    }

    public final void showProgress() {
        // Returns early while one is showing, so repeated calls keep a single progress dialog.
        if (progressDialog != null && progressDialog.isShowing()) return;
        progressDialog = AppContainer.get().dialogs().progress(getContext(), AppContainer.get().context.getResources().getString(R.string.dlg_processing), true, null);
        // Touching outside cancels it, and CancelListener kind 2 handles that cancel.
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.setOnCancelListener(new CancelListener(this, 2));
    }
}
