package reading;

import java.util.ArrayList;
import java.util.List;

import articlecontext.ArticleContext;
import content.IssuePage;

/**
 * The pages of the open issue and the article contexts (saved articles and pages) the reader
 * knows of; a new list of contexts replaces the old one as a whole.
 */
public final class PageStore {
    public List<ArticleContext> articleContexts = new ArrayList<>();
    public List<IssuePage> issuePages = new ArrayList<>();
}
