package details;

import java.util.concurrent.atomic.AtomicInteger;

/** Counts the article details views open now (the reader's session shows at most a few at once). */
public final class ArticleDetailsController {
    private final AtomicInteger open = new AtomicInteger();

    public void onViewBound() {
        open.incrementAndGet();
    }

    public void onViewReleased() {
        open.updateAndGet(count -> Math.max(0, count - 1));
    }

    public int openViews() {
        return open.get();
    }
}
