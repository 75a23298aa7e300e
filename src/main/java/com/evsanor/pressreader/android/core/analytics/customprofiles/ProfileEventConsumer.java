package com.evsanor.pressreader.android.core.analytics.customprofiles;

import app.catalog2.NewspaperFiltersRepository;

/** Kind 2: the services changed, so filter results of services that are gone are dropped. */
public final class ProfileEventConsumer implements fo.e_2<Object> {
    public final Object owner;
    public final int kind;

    public ProfileEventConsumer(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        ((NewspaperFiltersRepository) this.owner).retainServices();
    }
}
