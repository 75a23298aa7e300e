package um;

import java.util.List;

/** Something that shows the pages of an issue (their image urls, in reading order). */
public interface PagesDisplay {
    void showPages(Pages pages);

    /** The page image urls, and whether the issue reads right to left. */
    final class Pages {
        public final List<String> urls;
        public final boolean rightToLeft;

        public Pages(List<String> urls, boolean rightToLeft) {
            this.urls = urls;
            this.rightToLeft = rightToLeft;
        }
    }
}
