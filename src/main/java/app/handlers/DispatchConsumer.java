/*
 * Packs ten small callbacks into one class: the constructor captures two objects and an integer
 * id, and accept(obj) switches on that id to cast the captured objects and the incoming value to
 * the types its branch needs, then runs that branch. The branches update a calendar view and its
 * model, catalog, article, hub and book search states, publication data after logout, comment
 * attachments, title text, order state and a library thumbnail. Nothing is checked until accept
 * runs, so the id must match the types and order of first and second; a mismatch surfaces as a
 * ClassCastException inside accept. Any id other than 0 to 9 runs the thumbnail branch.
 */
package app.handlers;

import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.v_2;

import app.auth2.LoadState;
import app.calendar.IssueCalendarPresenter;
import app.catalog2.ArticleSearchViewModel;
import model.CommentAttachment;
import app.component2.AppContainer;
import events.LogoutEvent;
import app.hub.PublicationViewModel;
import app.hub.SearchViewModel;
import app.hub.SearchViewModel2;
import app.model.CalendarModel;
import app.order.OrderState;
import app.order.OrderViewModel;
import app.reader.newspaper.IssueInfo;
import app.reading.ResultConsumer;
import app.thumbnails.ThumbnailItem;

import com.google.gson.JsonObject;
import com.evsanor.pressreader.android.core.catalog.books.model.Book;
import com.evsanor.pressreader.android.core.catalog.books.model.BookPagedResult;
import com.evsanor.pressreader.android.publications.model.ArticlesSearchResult;
import com.evsanor.pressreader.android.reading.nativeflow.comments.AddCommentView;
import com.evsanor.pressreader.android.v2.thumbnail.view.MyLibraryThumbnailView;
import com.evsanor.pressreader.android.v2.thumbnail.view.ThumbnailView;
import com.evsanor.pressreader.android.view.CalendarView;
import com.pacificmagazines.newidea.R;

import homefeed2.TitleBinder;

import library.CalendarDateListener;
import library.IssueDetailViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class DispatchConsumer implements fo.e_2 {
    // Selects which of the captured actions accept() runs.
    public final int id;

    /**
     * First captured value, typed by id and cast unchecked in accept: an IssueDetailViewModel for
     * 0, a List of books already shown for 6 (may be null), an AddCommentView for 7, and so on.
     */
    public final Object first;

    /**
     * Second captured value, typed by id in the same way: a CalendarView for 0, the
     * LoadStateLoading in effect when the search started for 2 and 3, the search query for 5, the
     * picked Uri for 7.
     */
    public final Object second;

    /**
     * The arguments come in the order first, second, id, so callers pass the selector last.
     */
    public DispatchConsumer(Object first, Object second, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object obj) {
        int id = this.id;
        switch (id) {
            case 0:
                IssueDetailViewModel vm = (IssueDetailViewModel) this.first;
                CalendarView view = (CalendarView) this.second;
                Boolean visible = (Boolean) obj;
                pp.i_2.f(vm, "$vm");
                pp.i_2.f(view, "$view");
                pp.i_2.e(visible, "it");
                // The refresh and the date listener are set up only when the calendar becomes
                // visible and the result has a newspaper with issue dates; otherwise only the
                // visibility below changes.
                if (visible.booleanValue() && vm.getResult().newspaper != null && vm.getResult().newspaper.issueDates != null) {
                    kotlin.Pair catalogKey = new kotlin.Pair<>(vm.getResult().service, vm.getResult().id);
                    co.p_2 request = vm.frequencyLimiter.observe(catalogKey);
                    vm.frequencyLimiter.update(catalogKey, null);
                    // Any earlier refresh is disposed and the field cleared before the new one is
                    // stored, so the view model holds at most one refresh handle at a time.
                    jo.k_2 disposable = vm.refreshDisposable;
                    if (disposable != null) {
                        go.b_2.dispose(disposable);
                        vm.refreshDisposable = null;
                    }
                    // The chained request delivers its result to a ResultConsumer built with view,
                    // vm and selector 4, and the returned handle is kept so the next visible event
                    // can dispose it.
                    vm.refreshDisposable = (jo.k_2) request.s(yo.a_2.c).n(do_.a_2.a()).o(new ResultConsumer(view, vm, 4));
                    view.setListener(new CalendarDateListener(vm, catalogKey));
                }
                // Visibility is applied on every event: true shows the calendar (VISIBLE, 0) and
                // false removes it from layout (GONE, 8).
                view.setVisibility(visible.booleanValue() ? 0 : 8);
                return;
            case 1:
                IssueCalendarPresenter calendarPresenter = (IssueCalendarPresenter) this.first;
                CalendarModel calendarModel = (CalendarModel) this.second;
                LoadState calendarState = (LoadState) obj;
                pp.i_2.f(calendarPresenter, "this$0");
                pp.i_2.f(calendarModel, "$model");
                // Only two states act: an error state still carries a list, which is pushed to the
                // calendar with the model's date and then redrawn; an idle state resets the model;
                // any other state is ignored.
                if (calendarState instanceof LoadState.LoadStateError) {
                    calendarPresenter.calendarView.setData((Date) calendarModel.date, (List) calendarState.getData(), "", false);
                    calendarPresenter.calendarView.refresh();
                    return;
                } else {
                    if (calendarState instanceof LoadState.LoadStateIdle) {
                        calendarModel.reset();
                        return;
                    }
                    return;
                }
            case 2:
                app.catalog2.SearchViewModel catalogSearchViewModel = (app.catalog2.SearchViewModel) this.first;
                LoadState.LoadStateLoading loadingState = (LoadState.LoadStateLoading) this.second;
                Throwable searchError = (Throwable) obj;
                pp.i_2.f(catalogSearchViewModel, "this$0");
                // The failure is applied only while items still holds the very loading state
                // captured for this search; once a newer state has replaced it, this error is
                // dropped and cannot overwrite newer results.
                if (pp.i_2.a(catalogSearchViewModel.items.d(), loadingState)) {
                    v_2 itemsLiveData = catalogSearchViewModel.items;
                    LoadState currentState = (LoadState) itemsLiveData.d();
                    // The current state becomes a failure with an empty message through
                    // LoadState.toFailure; a null current value is published again as null.
                    itemsLiveData.k(currentState != null ? LoadState.toFailure(currentState, "", true, null, false, 12, null) : null);
                    return;
                }
                return;
            case 3:
                ArticleSearchViewModel articleSearchViewModel = (ArticleSearchViewModel) this.first;
                LoadState.LoadStateLoading articleLoadingState = (LoadState.LoadStateLoading) this.second;
                Throwable articleError = (Throwable) obj;
                pp.i_2.f(articleSearchViewModel, "this$0");
                // Same guard as the catalog search: the error is ignored once searchResults has
                // moved on from the captured loading state.
                if (pp.i_2.a(articleSearchViewModel.searchResults.d(), articleLoadingState)) {
                    v_2<LoadState<ArticlesSearchResult>> searchResults = articleSearchViewModel.searchResults;
                    // The failure text is the localized error_contacting_server string, not the
                    // throwable's message.
                    String string = AppContainer.getInstance().context.getString(R.string.error_contacting_server);
                    pp.i_2.e(string, "getInstance().context.ge\u2026.error_contacting_server)");
                    searchResults.k(new LoadState.LoadStateFailure<>(string, true, null, false, 28));
                    return;
                }
                return;
            case 4:
                PublicationViewModel publicationViewModel = (PublicationViewModel) this.first;
                String cid = (String) this.second;
                LogoutEvent logoutEvent = (LogoutEvent) obj;
                pp.i_2.f(publicationViewModel, "this$0");
                pp.i_2.f(cid, "$cid");
                // On a logout event the edition for the captured cid is prepared again, then
                // newspapers reload and the subscribe state is refreshed, in that order.
                publicationViewModel.prepareEdition(cid);
                publicationViewModel.loadNewspapers();
                publicationViewModel.updateSubscribeState();
                return;
            case 5:
                SearchViewModel hubSearchViewModel = (SearchViewModel) this.first;
                String query = (String) this.second;
                Throwable hubError = (Throwable) obj;
                pp.i_2.f(hubSearchViewModel, "this$0");
                // A throwable without a message yields an empty failure text rather than null;
                // unlike cases 2 and 3 there is no check against a newer state, and the query is
                // kept in pendingQuery.
                String message = hubError.getMessage();
                hubSearchViewModel.resultsLiveData.setValue(new LoadState.LoadStateFailure<>(message == null ? "" : message, true, null, false, 28));
                hubSearchViewModel.pendingQuery = query;
                return;
            case 6:
                List previousPageList = (List) this.first;
                SearchViewModel2 viewModel = (SearchViewModel2) this.second;
                BookPagedResult bookPagedResult = (BookPagedResult) obj;
                pp.i_2.f(viewModel, "this$0");
                // Pages accumulate: with 20 books already shown and a page of 10, combinedResult
                // holds 30 with the earlier books first; a null previous list yields just the new
                // page.
                ArrayList combinedResult = new ArrayList();
                if (previousPageList != null) {
                    combinedResult.addAll(previousPageList);
                }
                combinedResult.addAll(bookPagedResult.getBooks());
                v_2<LoadState<List<Book>>> booksResult = viewModel.booksResult;
                // A new page is only published while a state is already present.
                LoadState booksState = null;
                if (booksResult.d() != null) {
                    // The second argument is true while the page reports a next page, so a last
                    // page (nextPage null) marks the end.
                    booksState = new LoadState.LoadStateError<>(combinedResult, bookPagedResult.getNextPage() != null);
                }
                // booksResult is written on every call, with null when it held no value before.
                booksResult.k(booksState);
                // currentQuery becomes the next page marker, null after the last page.
                viewModel.currentQuery = bookPagedResult.getNextPage();
                return;
            case 7:
                AddCommentView commentView = (AddCommentView) this.first;
                Uri uri = (Uri) this.second;
                JsonObject commentJson = (JsonObject) obj;
                // The progress indicator is hidden before the response is inspected, so a null
                // response, which adds nothing, still ends the progress display.
                commentView.progressView.setVisibility(8);
                if (commentJson != null) {
                    CommentAttachment attachment = new CommentAttachment(commentJson, uri);
                    commentView.attachments.add(attachment);
                    // The attachment was just added, so the size is at least 1 here and the layout
                    // becomes visible.
                    commentView.attachmentsLayout.setVisibility(commentView.attachments.size() > 0 ? 0 : 8);
                    // The preview is created inside attachmentsLayout, set up, and only then given
                    // the picked uri as its image.
                    ImageView imageView = commentView.createPreview(attachment, commentView.attachmentsLayout);
                    commentView.setupPreview(imageView);
                    imageView.setImageURI(uri);
                    return;
                }
                return;
            case 8:
                IssueInfo newspaper = (IssueInfo) this.first;
                TextView textView = (TextView) this.second;
                String text = (String) obj;
                TitleBinder titleBinder = TitleBinder.INSTANCE;
                pp.i_2.f(newspaper, "$newspaper");
                pp.i_2.f(textView, "$textView");
                // A null title leaves the TextView as it was.
                if (text != null) {
                    titleBinder.bind(newspaper.newspaperId, text, textView);
                    return;
                }
                return;
            case 9:
                OrderViewModel orderViewModel = (OrderViewModel) this.first;
                String title = (String) this.second;
                String value = (String) obj;
                pp.i_2.f(orderViewModel, "this$0");
                pp.i_2.f(title, "$title");
                // The current value is read from state, and the copy carrying the received value
                // and the captured title is written to mutableState.
                orderViewModel.mutableState.setValue(OrderState.copy((OrderState) orderViewModel.state.getValue(), null, null, false, false, value, title, null, null, null, null, false, false, false, false, false, null, null, false, false, false, null, null, null, null, false, false, false, null, false, false, false, 0, -49));
                return;
            default:
                // Every id outside 0 to 9 lands here; the thumbnail view is refreshed from the
                // captured item and the accepted value is not read.
                MyLibraryThumbnailView thumbnailView = (MyLibraryThumbnailView) this.first;
                ThumbnailItem thumbnailItem = (ThumbnailItem) this.second;
                pp.i_2.f(thumbnailView, "this$0");
                pp.i_2.f(thumbnailItem, "$model");
                thumbnailView.update(thumbnailItem);
                return;
        }
    }
}
