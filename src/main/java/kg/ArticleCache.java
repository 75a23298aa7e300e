package kg;

/** The cache of article texts the article manager reads before asking the server. */
public class ArticleCache {
}
