package feed;

/** The audio feed under the name ArticleView injects (the reading component injects it as app.feed.AudioFeed). */
public class AudioData extends app.feed.AudioFeed {
}
