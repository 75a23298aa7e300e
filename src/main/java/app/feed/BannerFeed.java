package app.feed;

/** The banner feed of an article flow; the reading component injects the tag images its articles fall back on. */
public class BannerFeed {
    public tips.TipsSource alerts;
}
