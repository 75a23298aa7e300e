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
