package kg;

/** Loads the articles of an issue from the server for the article manager. */
public class ArticleLoader {
}
