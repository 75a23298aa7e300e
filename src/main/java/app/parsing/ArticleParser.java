package app.parsing;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import articles.Article;
import articles.ArticleContent;
import articles.ArticleImage;
import articles.ArticlePage;
import articles.ArticleSection;
import articles.ArticleTitle;

/**
 * Reads an article from the server's article JSON. Keys are matched without regard to case
 * ("Id" and "id" alike); missing members leave the defaults of {@link Article}.
 */
public final class ArticleParser {
    private ArticleParser() {
    }

    public static Article parse(JsonElement element) {
        JsonObject json = element.getAsJsonObject();
        Article article = new Article();
        article.id = string(json, "Id");
        if (article.id == null) {
            article.id = string(json, "ArticleId");
        }
        article.baseLongArticleId = string(json, "BaseLongArticleId");
        article.key = string(json, "Key");
        if (article.key == null) {
            article.key = article.id;
        }
        article.title = title(json, "Title");
        article.subtitle = title(json, "Subtitle");
        article.byline = title(json, "Byline");
        article.author = title(json, "Author");
        article.slug = string(json, "Slug");
        article.date = string(json, "Date");
        article.language = string(json, "Language");
        article.originalLanguage = string(json, "OriginalLanguage");
        article.collectionName = string(json, "CollectionName");
        String section = string(json, "Section");
        if (section == null) {
            section = string(json, "SectionName");
        }
        if (section != null) {
            article.section = new ArticleSection(section);
            article.sectionName = section;
        }
        article.commentsCount = integer(json, "CommentsCount");
        article.commentsAllowed = bool(json, "CanComment") || bool(json, "CommentsEnabled");
        article.voteType = integer(json, "VoteType");
        article.likeCount = integer(json, "LikeCount");
        article.dislikeCount = integer(json, "DislikeCount");
        article.bookmarked = bool(json, "IsBookmarked");
        JsonElement accessible = member(json, "IsAccessible");
        if (accessible != null) {
            article.accessible = accessible.getAsBoolean();
        }

        String issueId = string(json, "Issue");
        if (issueId == null) {
            issueId = string(json, "IssueId");
        }
        if (issueId != null) {
            ArticleContent content = new ArticleContent();
            content.issueId = issueId;
            // No article text comes with the item ("" as for an issue known only by its id).
            content.text = "";
            content.issueTitle = string(json, "IssueTitle");
            content.issueDate = ArticleContent.parseIssueDate(issueId);
            article.content = content;
        }
        int page = integer(json, "Page");
        if (page > 0) {
            article.page = new ArticlePage(page);
            article.pageNumber = page;
        }

        JsonElement labels = member(json, "Labels");
        if (labels != null && labels.isJsonArray()) {
            for (JsonElement label : labels.getAsJsonArray()) {
                article.labels.add(label.getAsString());
            }
        }
        JsonElement collections = member(json, "Collections");
        if (collections != null && collections.isJsonArray()) {
            for (JsonElement collection : collections.getAsJsonArray()) {
                String id = collection.isJsonObject() ? string(collection.getAsJsonObject(), "Id") : collection.getAsString();
                if (id != null) {
                    article.collections.add(id);
                    article.collectionIds.add(id);
                }
            }
        }
        JsonElement body = member(json, "Blocks");
        if (body == null) {
            body = member(json, "Body");
        }
        if (body != null && body.isJsonArray()) {
            for (JsonElement line : body.getAsJsonArray()) {
                String text = line.isJsonObject() ? string(line.getAsJsonObject(), "Text") : line.getAsString();
                if (text != null) {
                    article.bodyLines.add(text);
                }
            }
        }
        JsonElement images = member(json, "Images");
        if (images != null && images.isJsonArray()) {
            JsonArray array = images.getAsJsonArray();
            for (JsonElement item : array) {
                if (!item.isJsonObject()) {
                    continue;
                }
                JsonObject image = item.getAsJsonObject();
                ArticleImage articleImage = new ArticleImage(string(image, "Id"), string(image, "Url"),
                        integer(image, "Width"), integer(image, "Height"));
                articleImage.caption = string(image, "Caption");
                article.imageList.add(articleImage);
            }
            article.images.addAll(article.imageList);
            if (!article.imageList.isEmpty()) {
                article.image = article.imageList.get(0);
                article.bestImage = article.image;
            }
        }
        return article;
    }

    static JsonElement member(JsonObject json, String name) {
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(name)) {
                JsonElement value = entry.getValue();
                return value == null || value.isJsonNull() ? null : value;
            }
        }
        return null;
    }

    static String string(JsonObject json, String name) {
        JsonElement value = member(json, name);
        if (value == null) {
            return null;
        }
        if (value.isJsonPrimitive()) {
            return value.getAsString();
        }
        return value.toString();
    }

    static int integer(JsonObject json, String name) {
        JsonElement value = member(json, name);
        try {
            return value != null && value.isJsonPrimitive() ? value.getAsInt() : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean bool(JsonObject json, String name) {
        JsonElement value = member(json, name);
        return value != null && value.isJsonPrimitive() && value.getAsBoolean();
    }

    /** A title member is either plain text or an object with a "Text" member. */
    static ArticleTitle title(JsonObject json, String name) {
        JsonElement value = member(json, name);
        if (value == null) {
            return null;
        }
        String text = value.isJsonObject() ? string(value.getAsJsonObject(), "Text") : value.getAsString();
        return text != null ? new ArticleTitle(text) : null;
    }
}
