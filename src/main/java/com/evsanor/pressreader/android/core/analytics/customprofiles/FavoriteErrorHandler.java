package com.evsanor.pressreader.android.core.analytics.customprofiles;

import com.evsanor.pressreader.android.publications.model.FavoriteStatus;

import io.reactivex.functions.Function;

/**
 * A failed favourite check becomes an unconfirmed status, so the stored flag of the title is
 * shown instead (see FavoriteStatusZipper).
 */
public final class FavoriteErrorHandler implements Function<Throwable, FavoriteStatus> {
    public static final FavoriteErrorHandler INSTANCE = new FavoriteErrorHandler();

    private FavoriteErrorHandler() {
    }

    @Override
    public FavoriteStatus apply(Throwable error) {
        ju.a_2.a(error);
        return new FavoriteStatus(false, null, false);
    }
}
