package kg;

/** The store the article manager keeps the opened issue's articles in (a dependency it is given). */
public class ArticleStore {
}
