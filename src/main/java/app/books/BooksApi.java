package app.books;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evsanor.pressreader.android.core.catalog.books.model.Book;
import com.evsanor.pressreader.android.core.catalog.books.model.BookPagedResult;
import com.evsanor.pressreader.android.core.net.ApiRequest;

import java.util.ArrayList;
import java.util.List;

import app.auth2.ServiceManager;
import booklists.BookListType;
import endpoints.ApiEndpoints;
import kotlin.Pair;

/**
 * The books catalog of the books service (endpoint "books"): pages of books by query, filter and
 * list, the next page by its cursor, and single books. Answers are JSON:
 * {"items": [book...], "metadata": {"total": n, "next": cursor}}.
 */
public class BooksApi {
    public final ServiceManager serviceManager;

    public BooksApi(ServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }

    private ApiRequest request(String path) {
        String base = ApiEndpoints.booksCatalog.get();
        return new ApiRequest(base != null ? base : "", serviceManager.activeService(), path);
    }

    public co.v_2<BookPagedResult> getBooks(int size) {
        return getBooks(size, null);
    }

    public co.v_2<BookPagedResult> getBooks(int size, String query) {
        return getBooks(size, query, null, null, null, null, null, null);
    }

    /** One page of the catalog; every null or empty filter is left out of the query. */
    public co.v_2<BookPagedResult> getBooks(int size, String query, List<Integer> categoryIds, List<Integer> countryIds,
                                            List<Integer> regionIds, List<String> countryCodes,
                                            List<Pair<Integer, String>> keys, List<BookListType> lists) {
        ApiRequest request = request("v1/books");
        request.addQueryParam("limit", String.valueOf(size));
        if (query != null && !query.isEmpty()) {
            request.addQueryParam("q", query);
        }
        addAll(request, "categoryId", categoryIds);
        addAll(request, "countryId", countryIds);
        addAll(request, "regionId", regionIds);
        addAll(request, "countryCode", countryCodes);
        if (keys != null) {
            for (Pair<Integer, String> key : keys) {
                request.addQueryParam("key", key.getFirst() + ":" + key.getSecond());
            }
        }
        addAll(request, "list", lists);
        return request.get().t(this::parseResult);
    }

    /** The page after the one whose cursor is start. */
    public co.v_2<BookPagedResult> getBooksPage(int size, String start) {
        ApiRequest request = request("v1/books");
        request.addQueryParam("limit", String.valueOf(size));
        request.addQueryParam("start", start);
        return request.get().t(this::parseResult);
    }

    public co.v_2<Book> getBook(String uuid) {
        return request("v1/books/" + uuid).get().t(json -> parseBook(json.getAsJsonObject()));
    }

    private static void addAll(ApiRequest request, String name, List<?> values) {
        if (values != null) {
            for (Object value : values) {
                if (value != null) {
                    request.addQueryParam(name, value.toString());
                }
            }
        }
    }

    public BookPagedResult parseResult(JsonElement json) {
        List<Book> books = new ArrayList<>();
        String next = null;
        Integer total = null;
        if (json != null && json.isJsonObject()) {
            JsonObject object = json.getAsJsonObject();
            JsonElement items = object.get("items");
            if (items != null && items.isJsonArray()) {
                JsonArray array = items.getAsJsonArray();
                for (JsonElement item : array) {
                    if (item.isJsonObject()) {
                        books.add(parseBook(item.getAsJsonObject()));
                    }
                }
            }
            JsonElement metadata = object.get("metadata");
            if (metadata != null && metadata.isJsonObject()) {
                next = string(metadata.getAsJsonObject(), "next");
                JsonElement count = metadata.getAsJsonObject().get("total");
                total = count != null && !count.isJsonNull() ? count.getAsInt() : null;
            }
        }
        BookPagedResult result = new BookPagedResult(books, next);
        result.metadata = new BookPagedResult.Metadata(total);
        return result;
    }

    public static Book parseBook(JsonObject json) {
        Book book = new Book(string(json, "cid"), string(json, "prn"), string(json, "title"));
        book.id = string(json, "id");
        book.content = resource(json, "content");
        book.cover = resource(json, "cover");
        return book;
    }

    private static Book.Resource resource(JsonObject json, String name) {
        JsonElement value = json.get(name);
        if (value == null || !value.isJsonObject()) {
            return null;
        }
        String url = string(value.getAsJsonObject(), "url");
        return url != null ? new Book.Resource(url) : null;
    }

    static String string(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value != null && !value.isJsonNull() ? value.getAsString() : null;
    }
}
