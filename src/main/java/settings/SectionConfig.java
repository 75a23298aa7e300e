package settings;

/** A home section as the feed loaders see it: its slug and the home layout (AppConfig.HomeLayoutMode value) it is shown in. */
public final class SectionConfig {
    public final String slug;
    public final int layoutMode;

    public SectionConfig(String slug, int layoutMode) {
        this.slug = slug;
        this.layoutMode = layoutMode;
    }

    public static final class HomeLayoutMode {
        public static final Factory Companion = new Factory();

        private HomeLayoutMode() {
        }

        public static final class Factory {
            /**
             * The layouts with several feeds (MULTIPLE_RSS 2, MULTIPLE_RSS_ONLY_TABS 3,
             * MULTIPLE_RSS_ONLY_HAMBURGER 4) show every collection as its own feed.
             */
            public boolean isCollectionsMode(int layoutMode) {
                return layoutMode == 2 || layoutMode == 3 || layoutMode == 4;
            }
        }
    }
}
