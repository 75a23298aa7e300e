/*
 * Handles the single value delivered to accept(Object) in one of nine branches chosen by the
 * integer id given at construction, with two captured objects cast to that branch's types.
 * Depending on the branch, the delivered value is a subscription list, article contexts, share
 * text, an error, a load state, a search result, a login event or a JSON reply. Branches write
 * into view-model LiveData, update views or start follow-up requests. str2 and z are shared
 * defaults that some branches overwrite.
 */
package app.reading;

import android.app.Activity;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import app.api.ArticleDirectLinks;

import article.ArticleFragment;

import app.catalog2.SearchViewModel;

import com.google.gson.JsonElement;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;
import com.evsanor.pressreader.android.publications.model.FavoriteStatus;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;
import com.evsanor.pressreader.android.reading.nativeflow.comments.BaseCommentsThreadView;
import com.evsanor.pressreader.android.view.CalendarView;
import com.pacificmagazines.newidea.R;

import articlecontext.ArticleContext;
import model.CommentsContext;

import threadview.CommentsConsumer;

import app.auth2.LoadState;

import dp.m_2;
import dp.n_2;

import app.dispatch2.ErrorConsumer;

import events.LoginEvent;

import id.Subscription;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import library.IssueDetailViewModel;

import app.reader.newspaper.IssueInfo;

import app.hub.PublicationViewModel;

import articles.Article;
import content.IssuePage;
import reading.PageStore;

import repository.CommentsRepository;

import sharing.ShareHelper;

import sorting.SortOrder;

public final /* synthetic */ class ResultConsumer implements fo.e_2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;

    public /* synthetic */ ResultConsumer(Object obj, Object obj2, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override
    public final void accept(Object obj) {
        int i3 = this.$r8$classId;
        // Fallback text for branches 2 and 7 when no section title or display name exists.
        String str2 = "";
        // Stays false unless branch 5 finds a full page; branch 0 always passes it as false.
        boolean z = false;
        switch (i3) {
            case 0:
                Iterable iterable = (List) obj;
                Service service = (Service) this.f$0;
                SubscriptionViewModel subscriptionViewModel = (SubscriptionViewModel) this.f$1;
                Intrinsics.checkNotNullParameter(service, "$service");
                Intrinsics.checkNotNullParameter(subscriptionViewModel, "this$0");
                Intrinsics.checkNotNullParameter(iterable, "ixnoTorSubscriptions");
                ArrayList arrayList = new ArrayList();
                // Keep only the subscriptions of this service
                for (Subscription subscription : (Iterable<Subscription>) iterable) {
                    // Keeps subscriptions whose serviceId equals the service name: with name "A"
                    // and serviceIds "A", "B" and "A", two remain.
                    if (Intrinsics.areEqual(service.getName(), subscription.serviceId)) {
                        arrayList.add(subscription);
                    }
                }
                // The filtered list is handed to n_2.b1 with SortOrder.DEFAULT and then published
                // in a LoadStateError wrapper with the flag false.
                n_2.b1(arrayList, SortOrder.DEFAULT);
                subscriptionViewModel.subscriptions.setValue(new LoadState.LoadStateError(arrayList, z));
                return;
            case 1:
                PageStore pageStore = (PageStore) this.f$0;
                Runnable runnable = (Runnable) this.f$1;
                // Replaces the stored article contexts with the delivered list before the optional
                // callback runs, so the callback sees the new list.
                pageStore.articleContexts = (List) obj;
                HashSet hashSet = new HashSet();
                for (ArticleContext articleContext : pageStore.articleContexts) {
                    hashSet.addAll(articleContext.ids);
                }
                for (IssuePage issuePage : pageStore.issuePages) {
                    hashSet.contains(issuePage.id);
                }
                // The callback is optional; a null runnable just ends the branch.
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            case 2:
                Article article = (Article) this.f$0;
                Activity activity = (Activity) this.f$1;
                String str3 = (String) obj;
                // Without section info, the share text starts with the empty fallback. The section
                // title, a blank-line separator and the delivered string are passed to b_2.f.
                if (article.getSectionInfo(true) != null) {
                    str2 = article.getSectionInfo(true).title;
                }
                ShareHelper.share(activity, article, article.page, android.support.v4.media.b_2.f(str2, "\n\n", str3));
                ShareHelper.markShared(article, article.page);
                return;
            case 3:
                ArticleFragment articleFragment = (ArticleFragment) this.f$0;
                Article article2 = (Article) this.f$1;
                Throwable th = (Throwable) obj;
                ArticleFragment.Companion companion = ArticleFragment.Companion;
                Intrinsics.checkNotNullParameter(articleFragment, "this$0");
                Intrinsics.checkNotNullParameter(article2, "$article");
                // On a failed article request, the fragment handles the error for that article and
                // shows a short network-error toast; duration 0 is Toast.LENGTH_SHORT.
                articleFragment.handleArticleError(article2);
                Toast.makeText(articleFragment.requireContext(), R.string.error_network_error, 0).show();
                return;
            case 4:
                CalendarView calendarView = (CalendarView) this.f$0;
                IssueDetailViewModel issueDetailViewModel = (IssueDetailViewModel) this.f$1;
                LoadState loadState2 = (LoadState) obj;
                Intrinsics.checkNotNullParameter(calendarView, "$view");
                Intrinsics.checkNotNullParameter(issueDetailViewModel, "this$0");
                // Only a LoadStateError state updates the calendar; any other state is ignored.
                if (loadState2 instanceof LoadState.LoadStateError) {
                    Iterable data = (Iterable) ((LoadState.LoadStateError) loadState2).data;
                    ArrayList arrayList2 = new ArrayList(m_2.Z0(data));
                    // Each IssueInfo becomes one IssueDateInfo, so three issues give three
                    // calendar entries; setData then receives them with the current result's issue
                    // date.
                    for (IssueInfo newspaper : (Iterable<IssueInfo>) data) {
                        arrayList2.add(new IssueDateInfo(newspaper));
                    }
                    calendarView.setData(issueDetailViewModel.getResult().issueDate.date, arrayList2, "", false);
                    calendarView.refresh();
                    return;
                }
                return;
            case 5:
                SearchViewModel searchViewModel = (SearchViewModel) this.f$0;
                LoadState.LoadStateLoading loadStateLoading = (LoadState.LoadStateLoading) this.f$1;
                PublicationsSearchResult publicationsSearchResult = (PublicationsSearchResult) obj;
                Intrinsics.checkNotNullParameter(searchViewModel, "this$0");
                // The result is applied only while resultsState still holds the loading state
                // captured with this consumer, so a late reply after a newer search or a reset is
                // dropped.
                if (Intrinsics.areEqual(((SearchViewModel) searchViewModel).resultsState.getValue(), loadStateLoading)) {
                    List list2 = (List) publicationsSearchResult.getNewspapers().getData();
                    // The flag is true only for a full page: with pageLimit 20, twenty newspapers
                    // give true, while fifteen newspapers or null data give false.
                    if (list2 != null && list2.size() == ((SearchViewModel) searchViewModel).pageLimit) {
                        z = true;
                    }
                    ((SearchViewModel) searchViewModel).resultsState.setValue(new LoadState.LoadStateError(publicationsSearchResult, z));
                    return;
                }
                return;
            case 6:
                PublicationViewModel publicationViewModel = (PublicationViewModel) this.f$0;
                String str4 = (String) this.f$1;
                LoginEvent loginEvent = (LoginEvent) obj;
                Intrinsics.checkNotNullParameter(publicationViewModel, "this$0");
                Intrinsics.checkNotNullParameter(str4, "$cid");
                // The login event's content is unused; the branch reloads edition, newspapers and
                // subscribe state for the captured cid, in that order.
                publicationViewModel.prepareEdition(str4);
                publicationViewModel.loadNewspapers();
                publicationViewModel.updateSubscribeState();
                return;
            case 7:
                PublicationViewModel publicationViewModel2 = (PublicationViewModel) this.f$0;
                IssueInfo issueInfo = (IssueInfo) this.f$1;
                Throwable th2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(publicationViewModel2, "this$0");
                Intrinsics.checkNotNullParameter(issueInfo, "$newspaper");
                MutableLiveData<FavoriteStatus> mutableLiveData = publicationViewModel2.favoriteStatus;
                // On failure, the favorite status is restored from the issue's own isFavorite and
                // display name (empty if null), with false as the third argument.
                boolean z2 = issueInfo.isFavorite;
                String str5 = issueInfo.displayName;
                if (str5 != null) {
                    str2 = str5;
                }
                mutableLiveData.postValue(new FavoriteStatus(z2, str2, false));
                ((PublicationViewModel) publicationViewModel2).titleText.postValue(publicationViewModel2.resourcesManager.getString(R.string.error_contacting_server));
                return;
            default:
                BaseCommentsThreadView baseCommentsThreadView = (BaseCommentsThreadView) this.f$0;
                CommentsContext commentsContext = (CommentsContext) this.f$1;
                JsonElement jsonElement = (JsonElement) obj;
                int i4 = BaseCommentsThreadView.PROGRESS_DIALOG_TASK_ID;
                // The progress dialog is dismissed first; the delivered JSON is never read.
                baseCommentsThreadView.dismissProgressDialog();
                eo.a_2 compositeDisposable = baseCommentsThreadView.disposables;
                CommentsRepository commentsRepository = baseCommentsThreadView.commentsRepository;
                Service service2 = baseCommentsThreadView.service;
                String str6 = baseCommentsThreadView.commentsThread.articleId;
                String str7 = commentsContext.cid;
                Objects.requireNonNull(commentsRepository);
                // Requests the direct link for the thread's article id and the comments context's
                // cid, using the view's service.
                co.v_2 u = ArticleDirectLinks.fetchDirectLink(service2, str6, str7).u(do_.a_2.a());
                CommentsConsumer commentsConsumer = new CommentsConsumer(baseCommentsThreadView, 1);
                ErrorConsumer errorConsumer = ErrorConsumer.showErrorToast;
                jo.g_2 consumerObserver = new jo.g_2<>(commentsConsumer, errorConsumer);
                u.d(consumerObserver);
                // The observer pairs CommentsConsumer id 1 with ErrorConsumer.showErrorToast and
                // is passed to c() on the view's disposables.
                compositeDisposable.c(consumerObserver);
                return;
        }
    }
}
