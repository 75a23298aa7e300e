/*
 * Implements a single RxJava Consumer whose behaviour is chosen by caseId. It holds three captured
 * objects (target, first, second) that each case casts to its own types, and it reads the
 * delivered value as that case's data. Case 0 handles a failed bundle purchase, case 1 shares an
 * article with a URL and records the share, and any other id removes a collection from an edit
 * dialog's list. Callers must pass objects of the types the chosen case expects, or the casts
 * throw ClassCastException.
 */
package app.bundles;

import android.app.Activity;

import analytics.AnalyticsTracker2;
import articles.Article;
import articles.ArticleContent;
import com.evsanor.pressreader.android.core.purchase.BundleProduct;
import app.dialogs.CollectionsAdapter;
import com.google.gson.JsonElement;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;
import app.component2.AppContainer;
import app.dialogs.CollectionEditDialog;
import app.reader.newspaper.IssueInfo;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import sharing.ShareHelper;

public final class DispatchConsumer
        implements Consumer {
    public final int caseId;
    public final Object target;
    public final Object first;
    public final Object second;

    @Override
    public final void accept(Object data) {
        switch (this.caseId) {
            case 0: {
                BundlePurchaseViewModel viewModel = (BundlePurchaseViewModel)this.target;
                BundleProduct product = (BundleProduct)this.first;
                BundlePurchaseViewModel.CompositeState model = (BundlePurchaseViewModel.CompositeState)this.second;
                Throwable error = (Throwable)data;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(product, "$product");
                Intrinsics.checkNotNullParameter(model, "$model");
                // The error itself is not read; null is passed as the message, so the dialog shows
                // the generic server-contact text.
                viewModel.isLoading.k(false);
                viewModel.showErrorDialog(null, new com.braze.ui.inappmessage.views.b_2(viewModel, product, model, 1));
                return;
            }
            case 1: {
                Activity activity = (Activity)this.target;
                Article article = (Article)this.first;
                ArticleContent articleContent = (ArticleContent)this.second;
                String url = (String)data;
                ShareHelper.share(activity, article, articleContent, url);
                // A known article is tracked directly. Otherwise the content's issue id is used:
                // it is looked up to report the issue's cid when found, and sent as is when not.
                // If both are null, no share is tracked.
                if (article != null) {
                    ShareHelper.trackShare(article, articleContent);
                    return;
                }
                if (articleContent != null) {
                    IssueInfo issue = AppContainer.getInstance().issueRepository().find(null, articleContent.getIssueId());
                    if (issue != null) {
                        AppContainer.getInstance().analytics.trackShare(AnalyticsTracker2.ShareContent.Issue, issue.getCid());
                        return;
                    }
                    AppContainer.getInstance().analytics.trackShare(AnalyticsTracker2.ShareContent.Issue, articleContent.getIssueId());
                }
                return;
            }
            default: 
        }
        CollectionEditDialog dialog = (CollectionEditDialog)this.target;
        Collection collection = (Collection)this.first;
        Runnable finishCallback = (Runnable)this.second;
        JsonElement response = (JsonElement)data;
        int maxWidth = CollectionEditDialog.MAX_WIDTH;
        dialog.hideProgress();
        CollectionsAdapter adapter = (CollectionsAdapter)dialog.bookmarkList.getAdapter();
        // After the removal, positions are renumbered from 1, or from 2 when the adapter has a
        // header. Example: a header and three remaining items give positions 2, 3 and 4.
        adapter.items.remove(collection);
        int order = (adapter.hasHeader ? 1 : 0) + 1;
        for (Collection item : adapter.items) {
            item.position = order++;
        }
        // The removed collection left the list before the loop, so its position still holds its
        // old slot.
        adapter.notifyItemRemoved(collection.position);
        // The callback is optional; when it is null, nothing more runs.
        if (finishCallback != null) {
            finishCallback.run();
            return;
        }
    }

    public DispatchConsumer(Object object, Object object2, Object object3, int caseId) {
        this.caseId = caseId;
        this.target = object;
        this.first = object2;
        this.second = object3;
    }
}
