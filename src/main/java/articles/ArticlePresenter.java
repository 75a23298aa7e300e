package articles;

import android.view.View;
import android.widget.CompoundButton;

import requests.RequestFactory;

/**
 * The "utils" DI module of the components (ModuleFactory, DependencyFactory, TrackingFactory,
 * CatalogProviderFactory, ContextSwitchProvider take it). Its provide methods live in those
 * factories; the module itself has no state.
 *
 * The class also holds the small view helpers that screens share (the files name it from several
 * packages: views, app.view, ui, presenters).
 */
public final class ArticlePresenter implements RequestFactory {

    /**
     * Asks the service whether the title (cid) is among the account's favourites
     * (v1/favorites/?cid=..); the answer is a JSON boolean or an object with "isFavorite".
     */
    public static co.v_2<Boolean> checkFavorite(com.evsanor.pressreader.android.core.Service service, String cid) {
        com.evsanor.pressreader.android.core.net.ApiRequest request =
                new com.evsanor.pressreader.android.core.net.ApiRequest(service, "v1/favorites/");
        request.addQueryParam("cid", cid);
        return request.get().t(json -> json.isJsonPrimitive()
                ? json.getAsBoolean()
                : json.getAsJsonObject().get("isFavorite").getAsBoolean());
    }

    /**
     * The issue dates of the title cid, as the server lists them (get-issue-dates), on the io
     * scheduler.
     */
    public static co.v_2<java.util.List<com.evsanor.pressreader.android.core.catalog.IssueDateInfo>> getIssues(
            final com.evsanor.pressreader.android.core.Service service, final String cid) {
        return co.v_2.r(() -> {
            java.util.List<com.evsanor.pressreader.android.core.catalog.IssueDateInfo> dates = new java.util.ArrayList<>();
            final app.auth2.BooleanFlag<com.evsanor.pressreader.android.core.catalog.IssueDateInfo> holder = new app.auth2.BooleanFlag<>();
            app.api.ApiRequest request = new app.api.ApiRequest("get-issue-dates", false);
            request.body = "<CID>" + android.text.TextUtils.htmlEncode(cid) + "</CID><format>simple</format>";
            android.sax.Element date = request.root.getChild("date");
            date.setStartElementListener(new parsing.IssueDateStartListener(holder, dates, 2));
            date.setEndTextElementListener(text -> {
                try {
                    holder.value.date = app.api.IssueRequests.getIssueDateFormat().parse(text);
                } catch (java.text.ParseException e) {
                    ju.a_2.a(e);
                }
            });
            request.execute(service, null);
            return dates;
        }).F(yo.a_2.c);
    }

    /** Takes the view out of the layout. */
    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    /** The radio toolbar's title gives its place to the masthead. */
    public static void hideView(View view) {
        hide(view);
    }

    /** The radio toolbar's masthead is taken out while the title shows. */
    public static void hideMasthead(View view) {
        hide(view);
    }

    /** A switch that has nothing to switch (no translation offered) can't be used. */
    public static void disable(CompoundButton button) {
        button.setEnabled(false);
    }

    /** Shows the view (the balance after an order was placed). */
    public static void showBalance(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** The home feed's content view shows once the feed's adapter is set. */
    public static void setupFeedContentView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** The home feed's header shows once the search view in it is set up. */
    public static void setupHeaderView(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
