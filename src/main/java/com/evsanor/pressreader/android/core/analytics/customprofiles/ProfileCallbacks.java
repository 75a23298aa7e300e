package com.evsanor.pressreader.android.core.analytics.customprofiles;

import com.google.gson.JsonElement;

import app.articlemenu.ArticleMenuPopup;
import io.reactivex.functions.Consumer;

/**
 * Kind 6: offline, the article menu takes the user's collection list from the cache, so the save
 * dialog can offer it.
 */
public final class ProfileCallbacks implements Consumer<Object>, fo.b_2<Object, Throwable> {
    public final Object target;
    public final int kind;

    public ProfileCallbacks(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** As a single's callback: a value goes to accept; a failure leaves the target as it is and is logged. */
    @Override
    public void o(Object value, Throwable error) {
        if (error != null) {
            timber.log.Timber.e(error);
            return;
        }
        accept(value);
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 6:
                ((ArticleMenuPopup) target).collectionsJson = (JsonElement) value;
                break;
            case 10:
                // The client config fetched for the account manager's settings.
                ((app.books.AccountManager) target).settingsSubject.c((JsonElement) value);
                break;
            default:
                throw new IllegalStateException("No consumer for kind " + kind);
        }
    }
}
