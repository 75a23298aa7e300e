package com.evsanor.pressreader.android.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evsanor.pressreader.android.core.Service;

import java.util.ArrayList;
import java.util.List;
import java.util.HashSet;
import java.util.Set;

import articlecontext.ArticleContext;
import articles.ArticleContent;
import menu.MenuAdapter;
import menu.MenuItem2;
import menuitems.CollectionMenuItem;

/**
 * The article menu when page sets (collections of pages) can be made: the menu's entries for the
 * content at a location of a page. Without collections allowed, the save-to-collection entries are
 * left out.
 */
public class CreatePageSetContextView extends LinearLayout {

    /** The owner of the view (the article menu that shows it). */
    public interface Listener {
        /** The save-to-collection entry was tapped: the pages picked go into collections. */
        void onSaveToCollection(Set pages, ArticleContext context);
    }

    public final ArticleContent source;
    public final int location;
    public final ArticleContext articleContext;
    public final Listener listener;
    public final Service service;
    public final boolean allowCollections;
    public final ListView list;

    public CreatePageSetContextView(Context context, List<? extends MenuItem2> items, ArticleContent source, int location,
                                    ArticleContext articleContext, Listener listener, Service service, boolean allowCollections) {
        super(context);
        this.source = source;
        this.location = location;
        this.articleContext = articleContext;
        this.listener = listener;
        this.service = service;
        this.allowCollections = allowCollections;
        setOrientation(VERTICAL);
        List<MenuItem2> shown = new ArrayList<>();
        for (MenuItem2 item : items) {
            if (allowCollections || !(item instanceof CollectionMenuItem)) {
                shown.add(item);
            }
        }
        if (allowCollections) {
            // the pages picked (the selection listener keeps this entry's ids) are saved as a page set
            shown.add(new CollectionMenuItem(context.getString(com.pacificmagazines.newidea.R.string.save_to_collection), "",
                    new menuactions.ActionCallback(null, articleContext, new app.articlemenu.SaveCollectionIds(location)) {
                        @Override
                        public void execute() {
                            listener.onSaveToCollection((Set) collectionIds, (ArticleContext) this.context);
                        }
                    }));
        }
        selectionLabel = new TextView(context);
        addView(selectionLabel, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        list = new ListView(context);
        menuAdapter = new MenuAdapter(context, shown);
        list.setAdapter(menuAdapter);
        addView(list, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        pageSetView = new PagesView(context, null);
        addView(pageSetView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // the issue's pages to pick from (the page the menu was opened on is picked); a pick enables the entries
        pageSetView.selectionListener = new app.dispatch3.DispatchCallback(this, shown, 0);
        if (source != null && service != null) {
            pageSetView.setIssueId(source.getIssueId());
            pageSetView.setSelectedPages(java.util.Collections.singleton(location));
            app.api.IssueRequests.getIssueInfo(service, source.getIssueId()).F(yo.a_2.c)
                    .D(new account.details.CallbackDispatcher(new tm.PagesPresenter(pageSetView), source.getIssueId(), 17), error -> logging.Log2.error((Throwable) error));
        }
    }

    /** Says how many pages are selected. */
    public final TextView selectionLabel;
    /** The entries of the menu; they are enabled only while pages are selected. */
    public final MenuAdapter menuAdapter;
    /** The pages selected for the page set. */
    public Set selection = new HashSet();

    /** Keeps the selected pages. */
    public void updateSelection(Set selection) {
        this.selection = selection;
    }

    /** The pages of the issue to pick the page set's pages from. */
    public final PagesView pageSetView;

    /** The width-to-height ratio of a page set's preview before its pages are known (a portrait page). */
    public static final float DEFAULT_RATIO = 0.75f;

    /** Runs an update of the view's entries on the view's thread. */
    public void runUpdate(Runnable update) {
        post(update);
    }
}
