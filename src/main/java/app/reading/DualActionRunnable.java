/*
 * Runs one of two callbacks chosen by the integer id given at construction, each using two
 * captured objects cast to the types its branch expects. Id 0 updates SubscriptionViewModel after
 * a subscription removal, and any other id opens an article through ArticleViewModel.
 */
package app.reading;

import androidx.lifecycle.MutableLiveData;

import article.ArticleViewModel;

import app.auth2.LoadState;

import id.Subscription;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import articles.Article;

public final /* synthetic */ class DualActionRunnable implements fo.a_2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;

    public /* synthetic */ DualActionRunnable(Object obj, Object obj2, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                SubscriptionViewModel subscriptionViewModel = (SubscriptionViewModel) this.f$0;
                Subscription subscription = (Subscription) this.f$1;
                Intrinsics.checkNotNullParameter(subscriptionViewModel, "this$0");
                Intrinsics.checkNotNullParameter(subscription, "$subscription");
                LoadState<List<Subscription>> value = ((SubscriptionViewModel) subscriptionViewModel).subscriptions.getValue();
                List<Subscription> data;
                ArrayList<Subscription> filter;
                // With no current state or no data, filter stays null and the state below is
                // rebuilt with null data.
                if (value == null || (data = value.getData()) == null) {
                    filter = null;
                } else {
                    // Drop the removed subscription from the current list
                    filter = new ArrayList<>();
                    for (Subscription item : data) {
                        // Keeps every entry whose id differs from the removed one: ids 1, 2 and 3
                        // with subscription 2 removed leave 1 and 3.
                        if (item.id != subscription.id) {
                            filter.add(item);
                        }
                    }
                }
                MutableLiveData<LoadState<List<Subscription>>> mutableLiveData = ((SubscriptionViewModel) subscriptionViewModel).subscriptions;
                LoadState value2 = mutableLiveData.getValue();
                LoadState updated = null;
                // When the LiveData holds no state, updated stays null and subscriptions is set to
                // null rather than to a new state.
                if (value2 != null) {
                    updated = value2.withData(filter);
                }
                mutableLiveData.setValue(updated);
                ((SubscriptionViewModel) subscriptionViewModel).loading.setValue(Boolean.FALSE);
                return;
            default:
                ArticleViewModel articleViewModel = (ArticleViewModel) this.f$0;
                Article article = (Article) this.f$1;
                ArticleViewModel.Companion companion = ArticleViewModel.Companion;
                Intrinsics.checkNotNullParameter(articleViewModel, "this$0");
                Intrinsics.checkNotNullParameter(article, "$article");
                // Opening the article is the whole branch; the checks above only guard against
                // null captures.
                articleViewModel.openArticle(article);
                return;
        }
    }
}
