package app.pagestore;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import app.download.Edition;
import app.layout.PagesParser;
import je.PageSize;

/**
 * The page list of one issue (number and size of each page), kept in the file "pages" of the
 * issue's directory: one line "number width height" per page.
 */
public final class PageStore {
    public final Edition issue;

    public PageStore(Edition issue) {
        this.issue = issue;
    }

    private File file() {
        return new File(issue.getDirectory(true), "pages");
    }

    /** Replaces the stored pages with these. */
    public synchronized void save(List<PagesParser.Page> pages) throws IOException {
        File file = file();
        File temp = new File(file.getPath() + ".tmp");
        try (Writer out = new FileWriter(temp)) {
            for (PagesParser.Page page : pages) {
                out.write(page.number + " " + page.size.width + " " + page.size.height + "\n");
            }
        }
        if (!temp.renameTo(file)) {
            throw new IOException("Cannot write " + file);
        }
    }

    /** The stored pages in order; empty while the issue's page list hasn't been received. */
    public synchronized List<PagesParser.Page> loadPages() throws IOException {
        List<PagesParser.Page> pages = new ArrayList<>();
        File file = file();
        if (!file.exists()) {
            return pages;
        }
        try (BufferedReader in = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = in.readLine()) != null) {
                String[] parts = line.trim().split(" ");
                if (parts.length == 3) {
                    pages.add(new PagesParser.Page(Integer.parseInt(parts[0]),
                            new PageSize(Float.parseFloat(parts[1]), Float.parseFloat(parts[2]))));
                }
            }
        }
        return pages;
    }

    /** The page store of an issue. */
    public static PageStore create(Edition issue) {
        return new PageStore(issue);
    }

    /**
     * The stored pages as issue pages (position, number, name and size, with the articles known to
     * this store that are on each page, and the section of its first one). A page list that can't be
     * read gives an empty list, and so does one not received yet unless allowEmpty is false, which
     * then gives null.
     */
    public List<content.IssuePage> loadPages(boolean allowEmpty) {
        List<PagesParser.Page> pages;
        try {
            pages = loadPages();
        } catch (IOException e) {
            ju.a_2.a.d(e);
            pages = new ArrayList<>();
        }
        if (pages.isEmpty() && !allowEmpty) {
            return null;
        }
        List<content.IssuePage> result = new ArrayList<>(pages.size());
        for (int i = 0; i < pages.size(); i++) {
            PagesParser.Page page = pages.get(i);
            content.IssuePage issuePage = new content.IssuePage(i, page.number);
            issuePage.name = String.valueOf(page.number);
            issuePage.size = page.size;
            synchronized (this) {
                for (articles.Article article : articles.values()) {
                    if (article.pageNumber == page.number) {
                        issuePage.articles.add(article);
                    }
                }
            }
            if (!issuePage.articles.isEmpty()) {
                issuePage.section = issuePage.articles.get(0).sectionName;
            }
            result.add(issuePage);
        }
        return result;
    }

    /**
     * True when the issue's pages run right to left (its language is written right to left, as
     * Arabic, Hebrew, Persian or Urdu): the next page is then the one on the left.
     */
    public boolean isRightToLeft() {
        String language = issue.languageCode;
        if (language == null) {
            return false;
        }
        String code = language.toLowerCase(java.util.Locale.US);
        int dash = code.indexOf('-');
        if (dash > 0) {
            code = code.substring(0, dash);
        }
        return code.equals("ar") || code.equals("he") || code.equals("iw") || code.equals("fa")
                || code.equals("ur") || code.equals("yi");
    }
    /** The issue's articles by id (lowercase UUID text), as they become known for this store. */
    public final java.util.Map<String, articles.Article> articles = new java.util.HashMap<>();
    /** The pages read last, kept for getPage; null until read or after close. */
    private List<content.IssuePage> cachedPages;

    /** The page store of an issue (as create). */
    public static PageStore forEdition(Edition issue) {
        return create(issue);
    }

    /**
     * Asks the service for the metadata of the stored pages and keeps the articles it names (the
     * app's article format, under "Articles"). Runs on the caller's thread.
     */
    public void loadArticles(com.evsanor.pressreader.android.core.Service service) throws IOException {
        List<PagesParser.Page> pages = loadPages();
        int[] numbers = new int[pages.size()];
        for (int i = 0; i < numbers.length; i++) {
            numbers[i] = pages.get(i).number;
        }
        com.google.gson.JsonElement metadata = app.api.IssueRequests.getPagesMetadata(service, issue.getIssue().getIssueId(), numbers).blockingGet();
        for (com.google.gson.JsonElement item : metadata.getAsJsonObject().getAsJsonArray("Articles")) {
            articles.Article article = app.parsing.ArticleParser.parse(item);
            if (issue.languageCode == null) {
                // the issue's language is its articles' (no answer about the issue or its title names one)
                issue.languageCode = article.language;
            }
            synchronized (this) {
                articles.put(article.getArticleId().toLowerCase(java.util.Locale.US), article);
                cachedPages = null;
            }
        }
    }

    /** The article with that id, or null when the store doesn't hold it. */
    public synchronized articles.Article findArticle(String articleId) {
        return articleId == null ? null : articles.get(articleId.toLowerCase(java.util.Locale.US));
    }

    /** The stored page at index, or an empty page of that number when the store has none there. */
    public synchronized content.IssuePage getPage(int index) {
        if (cachedPages == null || cachedPages.isEmpty()) {
            cachedPages = loadPages(true);
        }
        if (index >= 0 && index < cachedPages.size()) {
            return cachedPages.get(index);
        }
        content.IssuePage page = new content.IssuePage(index, index + 1);
        page.size = new PageSize(0f, 0f);
        return page;
    }

    /** True once the page list of every page of the issue has been stored. */
    public boolean isComplete() {
        List<content.IssuePage> pages = loadPages(true);
        return !pages.isEmpty() && pages.size() >= issue.getPageCount();
    }

    /** Drops the pages and articles held in memory; they are read again when next asked for. */
    public synchronized void close() {
        cachedPages = null;
        articles.clear();
    }
}
