/*
 * A Callable that performs one of six loads chosen by type, casting target to the matching object.
 * The loads are a newspaper controller load, an activation refresh, a library reload, feed items,
 * page loading, or parsing a JSON file from app storage. Each branch returns whatever the called
 * method returns.
 */
package app.dispatch2;

import com.google.gson.JsonParser;
import com.evsanor.pressreader.android.NewspaperView;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

import app.component2.AppContainer;
import app.download.ItemDownloader;
import app.download.PushManager;
import blocks.ArticleBlock;
import app.pagestore.PageStore;
import feed.FeedViewModel;
import library.IssueDateComparator;
import library.MyLibraryViewModel;
import util.Streams;

public final class LoadTask implements Callable {
    public final int type;
    public final Object target;

    @Override
    public final Object call() throws IOException {

        switch (this.type){
            case 0:
                return ((NewspaperView) this.target).controller.load();

            case 1:
                return ((ItemDownloader) this.target).refreshActivation();

            case 2:
                MyLibraryViewModel myLibraryViewModel = (MyLibraryViewModel) this.target;
                // Selections and pending issues are cleared and the catalog invalidated before the
                // issues are read and sorted with IssueDateComparator.
                myLibraryViewModel.selectedIssues.clear();
                myLibraryViewModel.pendingIssues.clear();
                PushManager pushManager = myLibraryViewModel.myLibraryCatalog;
                pushManager.invalidate();

                return kotlin.collections.CollectionsKt.sortedWith(myLibraryViewModel.myLibraryCatalog.getIssues(), new IssueDateComparator<>());

            case 3:
                FeedViewModel feedViewModel = (FeedViewModel) this.target;
                List<ArticleBlock> list = feedViewModel.provider.getLoadedData();
                return feedViewModel.toItems(list);
            case 4:
                return ((PageStore) this.target).loadPages();
            default:
                // Every type above 4 treats target as a file name in the app's private files;
                // openFileInput throws FileNotFoundException when the file is absent.
                String fileName = (String) this.target;
                return (new JsonParser()).parse(Streams.read(AppContainer.get().context.openFileInput(fileName)).toString());


        }

    }

    public LoadTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
