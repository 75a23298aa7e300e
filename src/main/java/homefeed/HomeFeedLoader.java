package homefeed;

import com.evsanor.pressreader.android.publications.model.Section;
import com.google.gson.JsonElement;

import app.api.HomeFeedApi;
import app.auth.DialogCallback;
import feeds.FeedRequest;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;
import paging.PageCursor;

/**
 * Loads the pages of the home feed from the server and hands each to {@link #pages}. A failed
 * page is logged and asked for again (DialogCallback kind 3).
 */
public class HomeFeedLoader {
    /** Each loaded page, with the section it belongs to. */
    public final PublishSubject<Page> pages = PublishSubject.create();
    public final CompositeDisposable disposables = new CompositeDisposable();

    public static final class Page {
        public final Section section;
        public final PageCursor cursor;
        public final JsonElement items;
        public final boolean refresh;

        public Page(Section section, PageCursor cursor, JsonElement items, boolean refresh) {
            this.section = section;
            this.cursor = cursor;
            this.items = items;
            this.refresh = refresh;
        }
    }

    public void load(FeedRequest request, boolean refresh, Section section, PageCursor cursor) {
        disposables.add(HomeFeedApi.fetchHomeFeedItems(cursor.direction, cursor.token, request.injectArticleId, request.limit, request.include)
                .subscribe(items -> pages.onNext(new Page(section, cursor, items, refresh)),
                        new DialogCallback(this, request, section, cursor, 3)));
    }

    public void clear() {
        disposables.clear();
    }
}
