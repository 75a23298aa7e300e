package articles;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * One article of the reading feeds: its ids, the issue content it belongs to, titles and body,
 * images, collection membership, votes and comment state. Parsed from the server's article JSON
 * by {@link app.parsing.ArticleParser}.
 */
public class Article implements Serializable {
    /** The article id as the server gives it. */
    public String id;
    /** The service the article was read from (not saved with it). */
    public transient com.evsanor.pressreader.android.core.Service service;
    /** The id of the base article when this one is a translation or a copy. */
    public String baseLongArticleId;
    /** A key unique among the loaded articles; article views are tagged with it. */
    public String key;
    public ArticleContent content;
    public ArticlePage page;
    public int pageNumber;
    public int position;

    public ArticleTitle title;
    public ArticleTitle subtitle;
    public ArticleTitle byline;
    public ArticleTitle author;
    public String slug;
    public String date;
    public String sectionName;
    public ArticleSection section;
    public ArrayList<String> bodyLines = new ArrayList<>();

    public String language;
    public String ttsLanguage;
    public String originalLanguage;
    public HashSet<String> labels = new HashSet<>();

    public ArticleImage image;
    public ArticleImage bestImage;
    public List<ArticleImage> imageList = new ArrayList<>();
    public List<ArticleImage> images = new ArrayList<>();

    /** Ids of the collections the article is saved in, and their names. */
    public HashSet<String> collections = new HashSet<>();
    public HashSet<String> mCollectionNames = new HashSet<>();
    public HashSet<String> collectionIds = new HashSet<>();
    public String collectionName;
    public String syncToken;
    public Object bookmark;
    public boolean bookmarked;

    public boolean commentsAllowed;
    public int commentsCount;
    public int voteType;
    public int likeCount;
    public int dislikeCount;
    public int voteBaseCount;
    public boolean accessible = true;
    /** The article can be read aloud (offered by the Listen entries). */
    public boolean listenable = true;

    /** The reader's display settings the article's view was laid out with; null for the defaults. */
    public transient Object displaySettings;

    public List<Article> relatedArticles = new ArrayList<>();

    /** The issue content the article belongs to; null when unknown. */
    public ArticleContent getIssue() {
        return this.content;
    }

    public String getId() {
        return id;
    }
    public ArrayList relatedRefs = new ArrayList();

    /** How this article relates to the one it is listed under (from the reference's type); null when not related. */
    public String relationType;

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }

    public Article() {
    }

    public Article(String id) {
        this.id = id;
    }

    /** The page list of the downloaded issue the article is in; null for articles read online. */
    public app.pagestore.PageStore getPageStore() {
        app.download.Edition edition = content != null ? content.edition : null;
        return edition != null ? new app.pagestore.PageStore(edition) : null;
    }

    public String getArticleId() {
        return id;
    }

    /** The key the article's states are kept under (its id). */
    public String getKey() {
        return id;
    }

    /** The article id (the same as getArticleId()). */
    public String articleId() {
        return id;
    }

    /** How far the user has read the article, from 0 to 1. */
    public float readingProgress;

    public void setBookmarked(boolean bookmarked) {
        this.bookmarked = bookmarked;
    }

    /** The body text, line by line (bodyLines). */
    public List<String> bodyContent() {
        return bodyLines;
    }

    public List<String> getBody() {
        return bodyLines;
    }

    public void setBody(List<String> lines) {
        this.bodyLines = lines != null ? new ArrayList<>(lines) : new ArrayList<>();
    }

    public String getBaseLongArticleId() {
        return baseLongArticleId != null ? baseLongArticleId : id;
    }

    public String getSlug() {
        if (slug != null) {
            return slug;
        }
        return title != null ? title.text : null;
    }

    public ArticleTitle getTitle(boolean original) {
        return title;
    }

    public ArticleTitle getHeadline(boolean original) {
        return title;
    }

    public ArticleTitle getSubhead() {
        return subtitle;
    }

    public ArticleTitle getByline() {
        return byline;
    }

    public ArticleTitle getAuthor() {
        return author != null ? author : byline;
    }

    public List<String> getBodyLines() {
        return bodyLines;
    }

    public String getDate() {
        return date;
    }

    public ArticleSection getSectionInfo(boolean original) {
        return section;
    }

    public String getSectionName() {
        if (sectionName != null) {
            return sectionName;
        }
        return section != null ? section.title : null;
    }

    public String getCollectionName() {
        return collectionName;
    }

    public HashSet<String> getCollectionIds() {
        return collectionIds;
    }

    public boolean canComment() {
        return commentsAllowed;
    }

    public boolean hasComments() {
        return commentsAllowed || commentsCount > 0;
    }

    public boolean isBookmarked() {
        return bookmarked || !collectionIds.isEmpty();
    }

    public boolean isAccessible() {
        return accessible;
    }

    /** Stores the reader's vote (1 like, other dislike, 0 none) and the counts the server returned. */
    public void setVotes(int baseCount, int likes, int dislikes) {
        this.voteBaseCount = baseCount;
        this.voteType = baseCount;
        this.likeCount = likes;
        this.dislikeCount = dislikes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Article)) {
            return false;
        }
        String other = ((Article) o).id;
        return id != null ? id.equals(other) : other == null;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}
