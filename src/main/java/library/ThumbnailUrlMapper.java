package library;

import java.util.List;

import app.download.Edition;
import io.reactivex.functions.Function;
import kotlin.Pair;

/** Gives each library item the thumbnail server's url that was loaded with it, and hands the items on. */
public final class ThumbnailUrlMapper implements Function<Pair<Object, Object>, List<Edition>> {

    @Override
    @SuppressWarnings("unchecked")
    public List<Edition> apply(Pair<Object, Object> pair) {
        String url = (String) pair.getFirst();
        List<Edition> items = (List<Edition>) pair.getSecond();
        for (Edition item : items) {
            if (url != null && !item.thumbnailUrls.contains(url)) {
                item.thumbnailUrls.add(0, url);
            }
        }
        return items;
    }
}
