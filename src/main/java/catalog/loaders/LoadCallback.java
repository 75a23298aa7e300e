/*
 * Callbacks with four captured values whose meaning depends on kind. Kind 0 finishes a bundle load
 * for a BundleRepository, and kind 1 starts an issue download once a newspaper's IssueInfo
 * arrives. Any other kind handles an article-preview failure by showing the page set without
 * preview data. The owner, listener, input and service fields are untyped and cast per kind, so
 * the constructor's arguments must follow the order the chosen kind reads them.
 */
package catalog.loaders;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.mylibrary.NewspaperInfo;

import java.util.Date;
import java.util.List;

import app.auth2.LoadState;
import app.auth2.ValueWrapper;
import app.component2.AppContainer;
import app.dispatch.DownloadCompletionListener;
import app.dispatch.IssueDownloader;
import app.dispatch2.BaseActivity;
import layout.ArticlePreviewLayoutManager;
import app.pages.PageSet;
import app.previews.PreviewListener;
import app.reader.newspaper.IssueInfo;

import homefeed2.ArticlePreviewLoader;

public final class LoadCallback implements fo.e_2 {
    /**
     * Third captured value: the loaded bundle list, the download callback or the preview listener,
     * depending on kind.
     */
    public final Object input;

    /**
     * Second captured value: the expected bundles state, the activity or the page set, depending
     * on kind.
     */
    public final Object listener;

    public final Object owner;

    public final int kind;
    /**
     * Fourth captured value: the Service, the completion Runnable or the layout manager, depending
     * on kind.
     */
    public final Object service;

    public LoadCallback(final Object owner, final Object listener, final Object input, final Object service, final int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
        this.listener = listener;
        this.input = input;
        this.service = service;
    }

    @Override
    public final void accept(final Object o) {
        switch (this.kind) {
            case 0: {
                final BundleRepository this$0 = (BundleRepository)this.owner;
                final LoadState expected = (LoadState)this.listener;
                final List $loadedBundles = (List)this.input;
                final Service $service = (Service)this.service;
                final Boolean isLoaded = (Boolean)o;
                pp.i_2.f(this$0, "this$0");
                pp.i_2.f($loadedBundles, "$loadedBundles");
                pp.i_2.f($service, "$service");
                // The callback acts only while bundlesState.v() passes pp.i_2.a against the state
                // captured at creation; otherwise the result is ignored and isLoading is left as
                // it is.
                if (pp.i_2.a(this$0.bundlesState.v(), expected)) {
                    this$0.isLoading = false;
                    pp.i_2.e(isLoaded, "isLoaded");
                    // true puts the loaded list in a LoadStateError with false as its second
                    // argument. false triggers refresh only when reloadWhenStale is set; otherwise
                    // nothing happens beyond clearing isLoading.
                    if (isLoaded) {
                        this$0.bundlesState.c(new LoadState.LoadStateError<>($loadedBundles, false));
                    } else if (this$0.reloadWhenStale) {
                        this$0.refresh($service, $loadedBundles);
                    }
                }
                return;
            }
            case 1: {
                final NewspaperInfo this$2 = (NewspaperInfo)this.owner;
                final BaseActivity $activity = (BaseActivity)this.listener;
                final IssueDownloader.Callback $callback = (IssueDownloader.Callback)this.input;
                final Runnable $onComplete = (Runnable)this.service;
                final IssueInfo $info = (IssueInfo)((ValueWrapper) o).value;
                // A wrapper holding no IssueInfo starts no download.
                if ($info != null) {
                    final Date current = this$2.issueDate;
                    Date issueDate;
                    // An issueDate already on the newspaper wins, and the IssueInfo's date fills
                    // it only when it is null. The result is stored back before the downloader
                    // reads it.
                    if (current == null) {
                        issueDate = $info.issueDate;
                    }
                    else {
                        issueDate = current;
                    }
                    this$2.issueDate = issueDate;
                    final IssueDownloader downloader = AppContainer.getInstance().createIssueDownloader($activity);
                    downloader.pages = $info.pages;
                    downloader.addCallback($callback);
                    downloader.issueDate = this$2.issueDate;
                    downloader.newspaper = AppContainer.getInstance().getCatalog().findNewspaper(this$2.cid);
                    // The completion listener gets the info, callback, activity, newspaper and
                    // onComplete, and it is set before start.
                    downloader.listener = new DownloadCompletionListener($info, $callback, $activity, this$2, $onComplete);
                    downloader.start();
                }
                return;
            }
            default: {
                final ArticlePreviewLoader this$3 = (ArticlePreviewLoader)this.owner;
                final PageSet $pageSet = (PageSet)this.listener;
                final PreviewListener $listener = (PreviewListener)this.input;
                final ArticlePreviewLayoutManager $articlePreviewLayoutManager = (ArticlePreviewLayoutManager)this.service;
                final Throwable throwable = (Throwable) o;
                final ArticlePreviewLoader.Companion companion = ArticlePreviewLoader.Companion;
                pp.i_2.f(this$3, "this$0");
                pp.i_2.f($listener, "$listener");
                pp.i_2.f($articlePreviewLayoutManager, "$articlePreviewLayoutManager");
                pp.i_2.f(throwable, "throwable");
                ju.a_2.a.d(throwable);
                pp.i_2.e($pageSet, "pageSet");
                // The page set is shown with two null arguments and false, so a failed preview
                // still displays the page set.
                this$3.showPageSet($pageSet, null, null, false, $listener, $articlePreviewLayoutManager);
                return;
            }
        }
    }
}
