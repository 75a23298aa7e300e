/*
 * Eight shared mapping functions, picked by kind, that turn JSON responses and errors into the
 * values later steps take. Kinds 0, 3 and 6 turn any Throwable into a fallback value: s_2.b, an
 * empty JsonArray and an empty HashMap. Kind 5 replaces an HTTP 429 JsonException with a
 * download-limit exception before passing it to co.v_2.n. The remaining kinds parse an article, a
 * titled page set or an id, or pair a library book with its license. toArticles is a static helper
 * that does not depend on kind.
 */
package catalog.loaders;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.evsanor.pressreader.android.core.catalog.books.exception.BookDownloadingLimitException;
import com.evsanor.pressreader.android.core.net.exception.JsonException;

import dp.s_2;

import java.util.ArrayList;
import java.util.HashMap;

import app.api.ArticleRequests;
import app.dispatch.BookLicensing;
import app.library.MyLibraryBookItem;
import app.pages.PageSetList;
import app.parsing.ArticleParser;

public final class JsonMappers implements fo.i_2 {
    public static final JsonMappers ARTICLE_FROM_JSON;
    public static final JsonMappers DOWNLOAD_LIMIT_ERROR;
    public static final JsonMappers EMPTY_JSON_ARRAY;
    public static final JsonMappers EMPTY_MAP;
    public static final JsonMappers ID_FROM_JSON;
    public static final JsonMappers IGNORE_ERROR;
    public static final JsonMappers LICENSE_PAIR;
    public static final JsonMappers PAGE_SET_FROM_JSON;

    /**
     * This selects the branch in apply. Values 0 to 6 match the static instances above; any other
     * value behaves like LICENSE_PAIR through the default branch.
     */
    public final int kind;

    static {
        IGNORE_ERROR = new JsonMappers(0);
        ARTICLE_FROM_JSON = new JsonMappers(1);
        PAGE_SET_FROM_JSON = new JsonMappers(2);
        EMPTY_JSON_ARRAY = new JsonMappers(3);
        ID_FROM_JSON = new JsonMappers(4);
        DOWNLOAD_LIMIT_ERROR = new JsonMappers(5);
        EMPTY_MAP = new JsonMappers(6);
        LICENSE_PAIR = new JsonMappers(7);
    }

    public JsonMappers(final int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object apply(final Object o) {
        switch (this.kind) {
            case 0: {
                pp.i_2.f(((Throwable)o), "it");
                return s_2.b;
            }
            case 1: {
                final ArrayList pendingArticles = ArticleRequests.pendingArticles;
                // Only the first element of "Articles" is parsed. An empty array makes get(0)
                // throw IndexOutOfBoundsException, and a missing one makes getAsJsonArray return
                // null, so the chain throws NullPointerException.
                return ArticleParser.parse(((JsonElement)o).getAsJsonObject().getAsJsonArray("Articles").get(0).getAsJsonObject());
            }
            case 2: {
                final kotlin.Pair catalogKey = (kotlin.Pair)o;
                pp.i_2.f(catalogKey, "it");
                // The pair's second value must be a JSON array, and its first value, a String,
                // becomes the title once the page set is parsed.
                final PageSetList d = PageSetList.fromJson(((JsonElement)catalogKey.getSecond()).getAsJsonArray());
                d.title = (String)catalogKey.getFirst();
                return d;
            }
            case 3: {
                final Throwable t = (Throwable)o;
                return new JsonArray();
            }
            case 4: {
                // A missing "id" member makes get return null and the chain throws
                // NullPointerException; a non-primitive value fails in getAsString.
                return ((JsonElement)o).getAsJsonObject().get("id").getAsString();
            }
            case 5: {
                Throwable t = (Throwable)o;
                pp.i_2.f(t, "it");
                // Only a JsonException with errorCode 429 is replaced by a
                // BookDownloadingLimitException; any other error or code passes through unchanged.
                if (t instanceof JsonException && ((JsonException)t).errorCode == 429) {
                    t = new BookDownloadingLimitException();
                }
                return co.v_2.n(t);
            }
            case 6: {
                pp.i_2.f(((Throwable)o), "it");
                return new HashMap<>();
            }
            default: {
                final kotlin.Pair catalogKey2 = (kotlin.Pair)o;
                pp.i_2.f(catalogKey2, "<name for destructuring parameter 0>");
                // The pair is read as book item first and license second, and both go unchanged
                // into the LicensedBook.
                final MyLibraryBookItem $myLibraryBookItem = (MyLibraryBookItem)catalogKey2.getFirst();
                final BookLicensing.LicenseWithMessage $licenseWithMessage = (BookLicensing.LicenseWithMessage)catalogKey2.getSecond();
                pp.i_2.e($myLibraryBookItem, "myLibraryBookItem");
                pp.i_2.e($licenseWithMessage, "licenseWithMessage");
                return new BookLicensing.LicensedBook($myLibraryBookItem, $licenseWithMessage);
            }
        }
    }

    /** Every entry of the response's "Articles" array, parsed; an absent array gives an empty list. */
    public static java.util.List<Object> toArticles(final JsonElement json) {
        final java.util.List<Object> articles = new ArrayList<>();
        final JsonArray array = json.getAsJsonObject().getAsJsonArray("Articles");
        if (array != null) {
            // Each element must be a JSON object; otherwise getAsJsonObject throws
            // IllegalStateException and no partial list is returned.
            for (final JsonElement element : array) {
                articles.add(ArticleParser.parse(element.getAsJsonObject()));
            }
        }
        return articles;
    }
}
