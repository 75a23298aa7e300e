package com.evsanor.pressreader.android.core.analytics.customprofiles;

import com.google.gson.JsonElement;

import app.parsing.ArticleParser;
import articles.Article;
import io.reactivex.functions.Function;

/** Maps the JSON of one article (the v1/articles answer) to an {@link Article}. */
public final class ArticleJsonMapper implements Function<JsonElement, Article> {
    public static final ArticleJsonMapper INSTANCE = new ArticleJsonMapper();

    private ArticleJsonMapper() {
    }

    @Override
    public Article apply(JsonElement json) {
        return ArticleParser.parse(json);
    }
}
