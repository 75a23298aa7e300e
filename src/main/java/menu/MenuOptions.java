package menu;

import com.evsanor.pressreader.android.core.Service;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.download.Edition;
import articles.Article;

/**
 * Which article and page actions the reader offers for an issue. Each is allowed unless the
 * issue's restrictions (from the server) set it to false.
 */
public class MenuOptions {
    public boolean comments = true;
    public boolean copy = true;
    public boolean fontSize = true;
    public boolean listen = true;
    public boolean pageView = true;
    public boolean saveToCollection = true;
    public boolean share = true;
    public boolean textView = true;
    public boolean translate = true;
    public boolean voteControl = true;

    /** The options of an issue from its "restrictions" object, e.g. {"share": false}. */
    public static MenuOptions create(JsonObject restrictions, Edition edition, Service service) {
        MenuOptions options = new MenuOptions();
        if (restrictions == null) {
            return options;
        }
        options.comments = allowed(restrictions, "comments");
        options.copy = allowed(restrictions, "copy");
        options.fontSize = allowed(restrictions, "fontSize");
        options.listen = allowed(restrictions, "listen") && (edition == null || edition.isRadioSupported());
        options.pageView = allowed(restrictions, "pageView");
        options.saveToCollection = allowed(restrictions, "saveToCollection") && (service == null || !service.isAnonymous());
        options.share = allowed(restrictions, "share");
        options.textView = allowed(restrictions, "textView");
        options.translate = allowed(restrictions, "translate");
        options.voteControl = allowed(restrictions, "voteControl");
        return options;
    }

    private static boolean allowed(JsonObject restrictions, String name) {
        JsonElement value = restrictions.get(name);
        if (value == null || value.isJsonNull() || !value.isJsonPrimitive()) {
            return true;
        }
        return value.getAsJsonPrimitive().isBoolean() ? value.getAsBoolean() : !"0".equals(value.getAsString());
    }

    public MenuOptions() {
    }

    /** The options for a service without issue restrictions: saving needs a signed-in user. */
    public MenuOptions(Service service) {
        saveToCollection = service == null || !service.isAnonymous();
    }

    /** The options of a downloaded issue, which carries no restrictions of its own. */
    public static MenuOptions create(Edition edition, Service service) {
        MenuOptions options = create(null, edition, service);
        options.listen = edition == null || edition.isRadioSupported();
        options.saveToCollection = service == null || !service.isAnonymous();
        return options;
    }

    /** The options for an article of an issue (its edition). */
    public static MenuOptions fromContent(Edition edition, Service service) {
        return create(edition, service);
    }

    /**
     * The options for a feed article without an issue: there is no page to view or switch to,
     * and votes and comments follow the article.
     */
    public static MenuOptions fromArticle(Service service, Article article) {
        MenuOptions options = new MenuOptions(service);
        options.pageView = false;
        options.textView = false;
        options.comments = article != null && article.canComment();
        return options;
    }

    /** The tool bar's bookmark button: saving to a collection. */
    public boolean getBookmark() {
        return saveToCollection;
    }

    public boolean getComment() {
        return comments;
    }

    public boolean getFont() {
        return fontSize;
    }

    /** The script that hands these options to the popup page (PopupDialog runs it as it is). */
    @Override
    public String toString() {
        return String.format(java.util.Locale.US, "TextViewAPI.ActionsConfig({config: {actions: {comments:%b, copy:%b, fontSize:%b, listen:%b, "
                + "pageView:%b, saveToCollection:%b, share:%b, textView:%b, translate:%b, voteControl:%b}}})",
                comments, copy, fontSize, listen, pageView, saveToCollection, share, textView, translate, voteControl);
    }

    /** The tool bar's more button, for the entries only the menu has. */
    public boolean getMore() {
        return copy || translate || pageView || textView;
    }
}
