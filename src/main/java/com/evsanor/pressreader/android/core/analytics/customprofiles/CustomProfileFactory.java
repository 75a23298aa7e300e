package com.evsanor.pressreader.android.core.analytics.customprofiles;

import javax.inject.Provider;

/**
 * The binding of AppComponent2 over the book source that the article manager takes as its
 * article store; the class it builds is not written yet, so get() fails.
 */
public final class CustomProfileFactory implements Provider {
    public final Provider bookDataSource;
    public final int kind;

    public CustomProfileFactory(Provider bookDataSource, int kind) {
        this.bookDataSource = bookDataSource;
        this.kind = kind;
    }

    @Override
    public Object get() {
        throw new IllegalStateException("CustomProfileFactory: no binding of kind " + kind);
    }
}
