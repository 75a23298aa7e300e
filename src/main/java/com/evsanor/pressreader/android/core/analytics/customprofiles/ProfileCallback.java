package com.evsanor.pressreader.android.core.analytics.customprofiles;

import com.google.gson.JsonElement;

import app.books.AccountManager;
import app.books.AccountSettingsStore;
import logging.Log2;

/** Ends of the profile and configuration requests, by kind. */
public final class ProfileCallback implements fo.b_2<Object, Throwable>, io.reactivex.functions.Function<Object, Object> {
    public final Object target;
    public final int kind;

    public ProfileCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Mappings of answers, by kind. */
    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 3:
                // A page of interests: its items (or the array itself) as interests.
                return parseInterests((JsonElement) value);
            case 12:
                // An article read with its related stories (target: the "relatedStories" array).
                return relatedStoryBlocks((com.google.gson.JsonArray) target, (holder.ResultHolder) value);
            default:
                throw new IllegalStateException("No profile mapping of kind " + kind);
        }
    }

    /** The article's card, then a group of up to holder.limit cards of its related stories. */
    private static java.util.List<blocks.ArticleBlock> relatedStoryBlocks(com.google.gson.JsonArray stories, holder.ResultHolder holder) {
        java.util.List<blocks.ArticleBlock> result = new java.util.ArrayList<>();
        result.add(new blocks.ArticleCardBlock(holder.article));
        java.util.List<blocks.ArticleCardBlock> related = new java.util.ArrayList<>();
        for (JsonElement story : stories) {
            if (related.size() >= holder.limit) {
                break;
            }
            try {
                articles.Article article = app.parsing.ArticleParser.parse(story);
                article.service = holder.article.service;
                related.add(new blocks.ArticleCardBlock(article));
            } catch (RuntimeException e) {
                Log2.error(e);
            }
        }
        if (!related.isEmpty()) {
            result.add(new blocks.CompositeArticlesBlock(related));
        }
        return result;
    }

    private static java.util.List<interests.Interest> parseInterests(JsonElement json) {
        java.util.List<interests.Interest> result = new java.util.ArrayList<>();
        JsonElement items = json != null && json.isJsonObject() && json.getAsJsonObject().has("items")
                ? json.getAsJsonObject().get("items") : json;
        if (items == null || !items.isJsonArray()) {
            return result;
        }
        for (JsonElement item : items.getAsJsonArray()) {
            if (!item.isJsonObject()) {
                continue;
            }
            com.google.gson.JsonObject object = item.getAsJsonObject();
            String id = string(object, "id");
            String name = string(object, "name");
            if (id != null && name != null) {
                result.add(new interests.Interest(id, name, string(object, "description"), string(object, "imageUrl")));
            }
        }
        return result;
    }

    private static String string(com.google.gson.JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value != null && !value.isJsonNull() ? value.getAsString() : null;
    }

    @Override
    public void o(Object value, Throwable error) {
        switch (kind) {
            case 10: {
                // The client configuration: kept for the next start and published to the providers.
                AccountManager manager = (AccountManager) target;
                if (value != null) {
                    JsonElement config = (JsonElement) value;
                    AccountSettingsStore.save(manager.context, config);
                    manager.settingsSubject.c(config);
                    for (com.evsanor.pressreader.android.core.Service service : app.auth2.ServiceManager.instance.getServices()) {
                        manager.setSocialEnabled(service);
                    }
                } else if (error != null) {
                    Log2.Logger.error(error);
                }
                break;
            }
            default:
                throw new IllegalStateException("No profile callback of kind " + kind);
        }
    }
}
