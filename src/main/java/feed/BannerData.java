package feed;

/** The banner feed under the name ArticleView injects (the reading component injects it as app.feed.BannerFeed). */
public class BannerData extends app.feed.BannerFeed {
}
