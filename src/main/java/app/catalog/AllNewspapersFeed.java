/*
 * A newspapers feed fixed to the All filter mode. The caller's catalog source, subscription, base
 * URL, direction and article fields go straight to the parent constructor, unchanged.
 */
package app.catalog;

import android.content.Context;
import android.view.View;

import app.auth2.CatalogSource;
import app.publications.NewspapersFeed;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import pp.Intrinsics;

public final class AllNewspapersFeed extends NewspapersFeed {
    public AllNewspapersFeed(CatalogSource catalogSource, eo.a_2 subscription, String baseUrl, int direction, int articleFields) {
        super(catalogSource, subscription, baseUrl, direction, articleFields, NewspaperFilter.Mode.All);
        Intrinsics.f(subscription, "subscription");
        Intrinsics.f(baseUrl, "baseUrl");
    }

    @Override
    public final void bindView(Context context, View view, boolean z) {
        Intrinsics.f(view, "view");
    }
}
