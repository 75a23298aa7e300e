package events;

import com.evsanor.pressreader.android.core.Service;

import app.auth2.ArticleInfo;

/** Posted when the data of one service (key) has been loaded. */
public final class ItemLoadedEvent {
    public final Service key;
    public final ArticleInfo data;

    public ItemLoadedEvent(Service key, ArticleInfo data) {
        this.key = key;
        this.data = data;
    }
}
