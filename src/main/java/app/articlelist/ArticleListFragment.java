package app.articlelist;

/** The article list of an issue of the library. */
public class ArticleListFragment extends ArticleListBase {
}
