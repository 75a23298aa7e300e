/*
 * Handles one callback value in one of three ways, chosen by kind. Kind 0 reports a failed
 * sign-in, offering a retry dialog for connection errors. Kind 1 shares an article and logs the
 * share. Any other kind shows or hides the downloads list and sizes it. The five-argument
 * constructor stores its second to fourth arguments in text, adapter and model, in that order;
 * kind 0 relies on this mapping to read user name, password and service name.
 */
package app.auth;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertParams;
import androidx.appcompat.app.b_2;
import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pressreader.android.core.auth.AuthorizationException;
import com.evsanor.pressreader.android.oem.publications.view.DownloadedView;
import com.pacificmagazines.newidea.R;

import articles.ArticleContent;
import app.articles.ArticleXml;
import app.component2.AppContainer;
import app.downloads.DownloadsModel;
import sharing.ShareHelper;
import app.views.LayoutRunnable;

import java.io.IOException;
import java.util.List;

public final class ViewCallback implements fo.e_2 {
    public final int kind;
    public final Object target;
    public final Object adapter;
    public final Object model;
    public final Object text;

    @Override
    public final void accept(Object obj) {

        switch (this.kind) {
            case 0:
                DeviceAuthorizer authorizer = (DeviceAuthorizer) this.target;
                String username2 = (String) this.text;
                String password2 = (String) this.adapter;
                String serviceName = (String) this.model;
                Throwable e = (Throwable) obj;
                ju.a_2.a(e);
                authorizer.dismissProgress();
                // An IOException selects the connection error text; any other error selects the
                // authorization error text.
                boolean z = e instanceof IOException;
                String str;
                if (z) {
                    str = authorizer.context.getString(R.string.error_connection);
                } else {
                    str = authorizer.context.getString(R.string.error_user_authorization);
                }
                // Once the authorizer is closed, nothing is shown and the subscription is
                // disposed.
                if (authorizer.closed) {
                    new AuthorizationException(str, e);
                    authorizer.disposeSubscription();
                } else if (z) {
                    b_2.a_2 builder = new b_2.a_2(authorizer.context);
                    AlertParams params = builder.a;
                    params.f = str;
                    params.m = false;
                    builder.h(authorizer.context.getString(R.string.btn_retry), new RetryClickListener(authorizer, username2, password2, serviceName));
                    builder.e(authorizer.context.getString(R.string.btn_cancel), new CancelCallback(authorizer, 1));
                    builder.l();
                } else {
                    authorizer.showError(str);
                }
                return;
            case 1:
                Activity activity = (Activity) this.target;
                ArticleContent tail = (ArticleContent) this.adapter;
                ArticleXml article = (ArticleXml) this.model;
                // The received string and this.text both go into the shared text; the share is
                // then logged for the same content and article.
                ShareHelper.share(activity, tail, article, android.support.v4.media.b_2.f((String) this.text, "\n\n", (String) obj));
                ShareHelper.logShare(tail, article);
                return;
            default:
                DownloadedView downloadedView = (DownloadedView) this.target;
                View recyclerView = (RecyclerView) this.text;
                DownloadedView.DownloadsAdapter downloadsAdapter = (DownloadedView.DownloadsAdapter) this.adapter;
                DownloadsModel downloadsModel = (DownloadsModel) this.model;
                List list = (List) obj;
                int heightOffset = DownloadedView.DEFAULT_HEIGHT_OFFSET;
                boolean hasItems = !list.isEmpty();
                // The values 0 and 8 are View.VISIBLE and View.GONE, so the placeholder shows only
                // for an empty list and the list view only for a non-empty one.
                downloadedView.findViewById(R.id.downloads_placeholder).setVisibility(!hasItems ? 0 : 8);
                recyclerView.setVisibility(hasItems ? 0 : 8);
                if (hasItems) {
                    downloadsAdapter.items = list;
                    downloadsAdapter.notifyDataSetChanged();
                    // A stored height of 0 means none was calculated, so the layout height is left
                    // alone; otherwise the stored height plus the view's offset is used, for
                    // example 600 + 40 = 640.
                    int height = AppContainer.get().settings().preferences.getInt("publications_last_calculated_height", 0);
                    if (height != 0) {
                        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                        layoutParams.height = height + downloadedView.heightOffset;
                        recyclerView.setLayoutParams(layoutParams);
                    }
                    // Posting runs the layout step later on the view's message queue, after the
                    // new items and layout params have been applied.
                    recyclerView.post(new LayoutRunnable(recyclerView, downloadsModel, 1));
                }
                return;
        }
    }

    public ViewCallback(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.target = obj;
        this.text = obj2;
        this.adapter = obj3;
        this.model = obj4;
    }

    /**
     * Always builds a kind-1 callback for sharing an article.
     */
    public ViewCallback(Activity activity, ArticleContent articleContent, ArticleXml articleXml, String str) {
        this.kind = 1;
        this.target = activity;
        this.adapter = articleContent;
        this.model = articleXml;
        this.text = str;
    }
}
