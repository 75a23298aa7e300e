/*
 * Takes a JSON element, reads Newspaper.IsRightToLeft from it, and has the NewspaperPagesHolder
 * bind its pages. It passes that direction along with the service, issue listener and UI state
 * given at construction.
 */
package homefeed2;

import com.google.gson.JsonElement;

import listeners.IssueListener;
import newspapers.NewspaperService;
import ui.UiStateController;

public final class NewspaperDirectionConsumer implements fo.e_2 {

    public final NewspaperPagesHolder holder;
    public final NewspaperService service;
    public final IssueListener listener;
    public final UiStateController uiStateController;

    public NewspaperDirectionConsumer(NewspaperPagesHolder holder, NewspaperService service, IssueListener onArticleTap,
                                      UiStateController callback) {
        this.holder = holder;
        this.service = service;
        listener = onArticleTap;
        uiStateController = callback;
    }

    @Override
    public final void accept(Object o) {
        JsonElement jsonElement = (JsonElement) o;
        // With Gson, a missing Newspaper or IsRightToLeft member yields null and then a
        // NullPointerException, and a value of the wrong kind throws IllegalStateException.
        holder.bindPages(service, jsonElement.getAsJsonObject().get("Newspaper").getAsJsonObject().get(
                "IsRightToLeft").getAsBoolean(), listener, uiStateController);
    }
}
