package main;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import articles.Article;

/** Reports to analytics each article opened from the main screen. */
public final class ArticleTracker {
    public final Activity activity;

    public ArticleTracker(Activity activity) {
        this.activity = activity;
    }

    public void apply(Article article) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "article");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, article.getArticleId());
        FirebaseAnalytics.getInstance(activity).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }
}
